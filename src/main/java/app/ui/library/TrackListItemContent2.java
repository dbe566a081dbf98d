/*
 * Emits composable content for an item receiver, which is checked under the label $this$item,
 * using the composer and change flags passed to c. Branch 0 draws a "Top result" header above a
 * rounded card row holding the track cover, a column with the title and a "Song · artist" line,
 * and an acquisition status control whose click handler is remembered per track. Any other branch
 * draws a clickable "Favorites" row followed by the size of the captured list. The viewModel and
 * item fields change type with the branch: a LibraryViewModel and a CatalogTrackDto for branch 0,
 * a click callback and an ArrayList otherwise.
 */
package app.ui.library;

import com.welrolia.music.data.remote.CatalogTrackDto;

import java.util.ArrayList;

import app.theme.ColorTokens;
import app.library.LibraryViewModel;

public final class TrackListItemContent2 implements F3.f_2 {
    public final int branch;
    public final Object viewModel;
    public final Object item;

    public TrackListItemContent2(Object viewModel, int branch, Object item) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        switch (this.branch) {
            case 0:
                u.c_2 itemScope = (u.c_2) obj;
                M.p_2 composer = (M.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                G3.l_2.e(itemScope, "$this$item");
                // Masking with 0x11 keeps bits 0 and 4; only when the result is 16 (bit 4 set, bit
                // 0 clear, as with flags 0x12) and composer.y() is true does it call composer.M()
                // and emit nothing.
                if ((intValue & 0x11) == 16 && composer.y()) {
                    composer.M();
                } else {
                    CatalogComponents.SectionHeader("Top result", composer, 6);
                    Y.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(Y.n_2.a,
                            1.0F), 16, 4);
                    // The same value 14 sets the card's shape, the spacing passed to j for the
                    // card, and the first numeric argument of the column modifier.
                    float cornerRadius = 14;
                    Y.q_2 cardModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(T2.v_2.x(paddedModifier,
                            z.e_2.a(cornerRadius)), ColorTokens.cardBackground, app.graphics.K_2.a_3), cornerRadius);
                    Y.h_2 verticalAlignment = Y.b_2.s;
                    t.O_2 rowPolicy = t.N_2.a(t.j_2.a, verticalAlignment, composer, 48);
                    int rowKeyHash = composer.P;
                    M.l0_2 rowLocals = composer.m();
                    Y.q_2 rowModifier = Y.a_2.d(composer, cardModifier);
                    x0.j_2.h.getClass();
                    x0.n_2 nodeFactory = x0.i_2.b;
                    // Node setup runs in this order: V, then l with the factory when composer.O is
                    // true or e0 otherwise, then measure policy, locals, key hash and modifier;
                    // the column below repeats the same sequence.
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    x0.h_2 setMeasurePolicy = x0.i_2.e;
                    M.d_2.Q(setMeasurePolicy, composer, rowPolicy);
                    x0.h_2 setLocals = x0.i_2.d;
                    M.d_2.Q(setLocals, composer, rowLocals);
                    x0.h_2 setKeyHash = x0.i_2.f;
                    // The key hash is written only when composer.O is true or when H() differs
                    // from the value of P read before V.
                    if (composer.O || !G3.l_2.a(composer.H(), rowKeyHash)) {
                        d.b_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    x0.h_2 setModifier = x0.i_2.c;
                    M.d_2.Q(setModifier, composer, rowModifier);
                    CatalogTrackDto data = (CatalogTrackDto) this.item;
                    String coverUrl = data.getCoverUrl();
                    LibraryViewModel libraryViewModel = (LibraryViewModel) this.viewModel;
                    CatalogComponents.CoverImage(libraryViewModel, coverUrl, true, false, composer, 392, 8);
                    Y.q_2 columnModifier = androidx.compose.foundation.layout.a_2.n(t.P_2.a(), cornerRadius, 0.0F, 0.0F, 0.0F, 14);
                    t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
                    int columnKeyHash = composer.P;
                    M.l0_2 columnLocals = composer.m();
                    Y.q_2 columnNodeModifier = Y.a_2.d(composer, columnModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(setMeasurePolicy, composer, columnPolicy);
                    M.d_2.Q(setLocals, composer, columnLocals);
                    if (composer.O || !G3.l_2.a(composer.H(), columnKeyHash)) {
                        d.b_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    M.d_2.Q(setModifier, composer, columnNodeModifier);
                    // Title text at size 19 in the color read through composer.k(I.K_2.a); the
                    // artist line below uses size 13 and ColorTokens.secondaryText.
                    I.D1_2.b(data.getTitle(), null, ((I.I_2) composer.k(I.K_2.a)).o,
                            android.support.v4.media.session.b_2.z(19), null, L0.k_2.n, null, 0L, null, null, 0L, 0,
                            false, 1, 0, null, null, composer, 199680, 3072, 122834);
                    I.D1_2.b(A.Z_2.g("Song \u00b7 ", data.getArtist()), null, ColorTokens.secondaryText,
                            android.support.v4.media.session.b_2.z(13), null, null, null, 0L, null, null, 0L, 0,
                            false, 1, 0, null, null, composer, 3072, 3072, 122866);
                    // Each V call is matched by one p(true): this one follows the two texts, and
                    // the last one ends the branch.
                    composer.p(true);
                    long deezerId = data.getDeezerId();
                    String state = data.getState();
                    // R here and the p(false) after the lookup bracket the remembered click
                    // handler.
                    composer.R(2055073036);
                    boolean trackChanged = composer.f(data);
                    Object remembered = composer.H();
                    // A new TrackRequestBodyFactory is built and stored with b0 only when f
                    // reports a changed track or H() still holds the M.l_2.a marker; otherwise the
                    // stored one is reused, so the same track keeps the same handler object across
                    // calls.
                    if (trackChanged || remembered == M.l_2.a) {
                        remembered = new TrackRequestBodyFactory(data, 1);
                        composer.b0(remembered);
                    }
                    F3.a_2 onClick = (F3.a_2) remembered;
                    composer.p(false);
                    CatalogComponents.AcquisitionStatus(libraryViewModel, deezerId, state, onClick, composer, 8);
                    composer.p(true);
                }
                return t3.z_2.a;
            default:
                u.c_2 itemScope2 = (u.c_2) obj;
                M.p_2 composer2 = (M.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                G3.l_2.e(itemScope2, "$this$item");
                if ((intValue2 & 0x11) == 16 && composer2.y()) {
                    composer2.M();
                } else {
                    // The click callback comes from the viewModel field, which in this branch
                    // holds an F3.a_2 rather than a view model.
                    Y.q_2 headerModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.c(Y.n_2.a,
                            1.0F), false, null, (F3.a_2) this.viewModel, 7), 20, 12);
                    Y.h_2 verticalAlignment2 = Y.b_2.s;
                    t.O_2 rowPolicy2 = t.N_2.a(t.j_2.a, verticalAlignment2, composer2, 48);
                    int rowKeyHash2 = composer2.P;
                    M.l0_2 rowLocals2 = composer2.m();
                    Y.q_2 rowModifier2 = Y.a_2.d(composer2, headerModifier);
                    x0.j_2.h.getClass();
                    x0.n_2 nodeFactory2 = x0.i_2.b;
                    composer2.V();
                    if (composer2.O) {
                        composer2.l(nodeFactory2);
                    } else {
                        composer2.e0();
                    }
                    M.d_2.Q(x0.i_2.e, composer2, rowPolicy2);
                    M.d_2.Q(x0.i_2.d, composer2, rowLocals2);
                    x0.h_2 setKeyHash2 = x0.i_2.f;
                    if (composer2.O || !G3.l_2.a(composer2.H(), rowKeyHash2)) {
                        d.b_2.k(rowKeyHash2, composer2, rowKeyHash2, setKeyHash2);
                    }
                    M.d_2.Q(x0.i_2.c, composer2, rowModifier2);
                    long titleColor = ((I.I_2) composer2.k(I.K_2.a)).o;
                    long titleSize = android.support.v4.media.session.b_2.z(18);
                    L0.k_2 titleWeight = L0.k_2.m;
                    I.D1_2.b("Favorites", t.P_2.a(), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer2, 199686, 0, 131024);
                    // Shows the list size with a trailing arrow, so three entries give "3 ›".
                    I.D1_2.b(((ArrayList) this.item).size() + " \u203a", null, ColorTokens.secondaryText,
                            android.support.v4.media.session.b_2.z(13), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer2, 3072, 0, 131058);
                    composer2.p(true);
                }
                return t3.z_2.a;
        }
    }
}
