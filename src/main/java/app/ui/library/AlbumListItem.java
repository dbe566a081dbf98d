/*
 * Renders one of two list header items, picked by kind: an artist header from a LibraryViewModel
 * and ArtistInfo, or a playlist header from a song List and a name. The two constructors store
 * different types in the shared data and header fields, and c casts them back by kind, so each
 * pairing must match its branch. Each branch nests containers, passes onClick to I.L0_2.d, passes
 * name and count strings to I.D1_2.b, then adds Play and Shuffle entries whose callbacks wrap
 * onAction in BooleanCallbackAction with a distinct integer. The playlist branch leaves out both
 * entries when its list is empty.
 */
package app.ui.library;

import java.util.List;
import app.library.ArtistInfo;
import artwork.ArtworkKt;
import components.SelectionSupport;
import app.library.LibraryViewModel;
import app.library.ui.BooleanCallbackAction;
import app.theme.ColorTokens;

public final class AlbumListItem implements F3.f_2 {
    public final int kind; // 0: artist header, 1: playlist header
    /**
     * Set to a LibraryViewModel by the artist constructor and to a List of songs by the playlist
     * one; c casts it to match kind, so any other pairing fails with ClassCastException.
     */
    public final Object data;
    /**
     * ArtistInfo for kind 0 and a String name for kind 1, read only through casts in c.
     */
    public final Object header;
    public final F3.a_2 onClick;
    /**
     * Not called directly here; each branch wraps it in BooleanCallbackAction, with 5 and 6 for
     * the artist entries and 7 and 8 for the playlist ones.
     */
    public final F3.c_2 onAction;

    /**
     * Artist form: kind 0 sends c to case 0, which reads header as ArtistInfo and data as
     * LibraryViewModel.
     */
    public AlbumListItem(LibraryViewModel vm, ArtistInfo artist, F3.a_2 onPlayArtist, F3.c_2 onAddArtist) {
        this.kind = 0;
        this.data = vm;
        this.header = artist;
        this.onClick = onPlayArtist;
        this.onAction = onAddArtist;
    }

    /**
     * Playlist form takes its name third, unlike the artist form's order; kind 1 reaches the
     * default branch, which casts header to String and data to List.
     */
    public AlbumListItem(List songs, F3.a_2 onPlayPlaylist, String playlistName, F3.c_2 onAddPlaylist) {
        this.kind = 1;
        this.data = songs;
        this.onClick = onPlayPlaylist;
        this.header = playlistName;
        this.onAction = onAddPlaylist;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        // kind is final and only set to 0 or 1 by the constructors, so the default branch handles
        // exactly the playlist case.
        switch (kind) {
            case 0: {
                u.c_2 item = (u.c_2) obj;
                M.p_2 composer = (M.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                G3.l_2.e(item, "$this$item");
                // Only flags whose bits 0 and 4 mask to 16, such as 16 or 18, can reach
                // composer.M(), and only when composer.y() is true; 17 always builds the item.
                if ((intValue & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    Y.n_2 modifierCompanion = Y.n_2.a;
                    Y.q_2 fillMaxWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f);
                    // Two-stop gradient: the fixed ColorTokens.headerGradient first, then the
                    // theme's n color read through themeLocal.
                    f0.t_2[] gradientColors = new f0.t_2[2];
                    gradientColors[0] = new f0.t_2(ColorTokens.headerGradient);
                    M.R0_2 themeLocal = (M.R0_2) I.K_2.a;
                    gradientColors[1] = new f0.t_2(((I.I_2) composer.k(themeLocal)).n);
                    // The gradient from gradientColors goes onto the full-width modifier before
                    // a_2.n wraps it, and the result is the modifier for the outer container set
                    // up below.
                    Y.q_2 modifierN = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.a(fillMaxWidth,
                            T0.c_2.r(u3.m_2.q0(gradientColors))), 0.0f, 0.0f, 0.0f, 18, 7);
                    t.u_2 measurePolicyA = t.s_2.a(t.j_2.c, Y.b_2.v, composer, 48);
                    int i = composer.P;
                    M.l0_2 CurrentComposition = composer.m();
                    Y.q_2 modifierD = Y.a_2.d(composer, modifierN);
                    x0.j_2.h.getClass();
                    x0.n_2 factory = x0.i_2.b;
                    // The steps from here through setter4 repeat in this same order for every
                    // container in this class, and each run is balanced by a later
                    // composer.p(true).
                    composer.V();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    x0.h_2 setter = x0.i_2.e;
                    M.d_2.Q(setter, composer, measurePolicyA);
                    x0.h_2 setter2 = x0.i_2.d;
                    M.d_2.Q(setter2, composer, CurrentComposition);
                    x0.h_2 setter3 = x0.i_2.f;
                    // Unlike the other three setters, which are applied every time, setter3 runs
                    // only when composer.O is true or the stored value differs from i.
                    if (composer.O || !G3.l_2.a(composer.H(), Integer.valueOf(i))) {
                        d.b_2.k(i, composer, i, setter3);
                    }
                    x0.h_2 setter4 = x0.i_2.c;
                    M.d_2.Q(setter4, composer, modifierD);
                    Y.q_2 fillMaxWidth2 = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f);
                    Y.h_2 horizontal = Y.b_2.r;
                    t.O_2 measurePolicyN = t.N_2.a(t.j_2.a, horizontal, composer, 0);
                    int i2 = composer.P;
                    M.l0_2 CurrentComposition2 = composer.m();
                    Y.q_2 modifierD2 = Y.a_2.d(composer, fillMaxWidth2);
                    composer.V();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(setter, composer, measurePolicyN);
                    M.d_2.Q(setter2, composer, CurrentComposition2);
                    if (composer.O || !G3.l_2.a(composer.H(), Integer.valueOf(i2))) {
                        d.b_2.k(i2, composer, i2, setter3);
                    }
                    M.d_2.Q(setter4, composer, modifierD2);
                    I.L0_2.d(onClick, null, false, null, null, HomeComposables.homeBanner$lambda$25, composer, 196608, 30);
                    t.c_2.a(composer, t.P_2.a());
                    // These casts hold because only the artist constructor sets kind 0.
                    ArtistInfo info = (ArtistInfo) header;
                    LibraryViewModel vm = (LibraryViewModel) data;
                    SelectionSupport.showSelection(vm, info.name, null, null, composer, 8, 12);
                    composer.p(true);
                    ArtworkKt.Artwork(vm, info.artTrackId, T2.v_2.x(androidx.compose.foundation.layout.c_2.i(modifierCompanion, 150), z.e_2.a), 75, 40, null, composer, 27656, 32);
                    // The name's color comes from the theme's o field, whereas the count line
                    // below uses the fixed ColorTokens.secondaryText.
                    long j = ((I.I_2) composer.k(themeLocal)).o;
                    long jB = android.support.v4.media.session.b_2.z(24);
                    TextKtCompat.none();
                    I.D1_2.b(info.name, androidx.compose.foundation.layout.a_2.n(modifierCompanion, 24.0f, 16, 24.0f, 0.0f, 8), j, jB, null, L0.k_2.n, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 199680, 3120, 120784);
                    // Counts are joined as written, e.g. albumCount 3 and trackCount 27 give "3
                    // albums · 27 songs".
                    I.D1_2.b(info.albumCount + " albums \u00b7 " + info.trackCount + " songs", androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 4, 0.0f, 0.0f, 13), ColorTokens.secondaryText, android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                    Y.q_2 modifierN1 = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 16, 0.0f, 0.0f, 13);
                    t.O_2 measurePolicyN2 = t.N_2.a(new t.g_2(12), horizontal, composer, 6);
                    int i3 = composer.P;
                    M.l0_2 CurrentComposition3 = composer.m();
                    Y.q_2 modifierD3 = Y.a_2.d(composer, modifierN1);
                    composer.V();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(setter, composer, measurePolicyN2);
                    M.d_2.Q(setter2, composer, CurrentComposition3);
                    if (composer.O || !G3.l_2.a(composer.H(), Integer.valueOf(i3))) {
                        d.b_2.k(i3, composer, i3, setter3);
                    }
                    M.d_2.Q(setter4, composer, modifierD3);
                    l0.f_2 iconHolderM = p0.c_2.M();
                    composer.R(-283543231);
                    // The Play callback is rebuilt only when composer.f(onAction) is true or the
                    // stored object equals M.l_2.a; otherwise the earlier one is reused. Code 5 is
                    // all that separates it from the Shuffle callback, which wraps the same
                    // onAction with 6.
                    boolean zF = composer.f(onAction);
                    Object objH = composer.H();
                    if (zF || objH == M.l_2.a) {
                        objH = new BooleanCallbackAction(5, onAction);
                        composer.b0(objH);
                    }
                    composer.p(false);
                    // Artist entries go through r4.l_2.l, while the playlist branch uses p0.c_2.b
                    // for the same labels.
                    r4.l_2.l("Play", iconHolderM, (F3.a_2) objH, composer, 6);
                    l0.f_2 iconHolderW = R2.a_2.w();
                    composer.R(-283540544);
                    boolean zF2 = composer.f(onAction);
                    Object objH2 = composer.H();
                    if (zF2 || objH2 == M.l_2.a) {
                        objH2 = new BooleanCallbackAction(6, onAction);
                        composer.b0(objH2);
                    }
                    composer.p(false);
                    r4.l_2.l("Shuffle", iconHolderW, (F3.a_2) objH2, composer, 6);
                    // These two calls balance the third container and then the outer one, in
                    // reverse order of setup.
                    composer.p(true);
                    composer.p(true);
                }
                return t3.z_2.a;
            }
            default: {
                u.c_2 item2 = (u.c_2) obj;
                M.p_2 composer2 = (M.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                G3.l_2.e(item2, "$this$item");
                // Same skip test as the artist branch.
                if ((intValue2 & 17) == 16 && composer2.y()) {
                    composer2.M();
                } else {
                    Y.n_2 modifierCompanion2 = Y.n_2.a;
                    Y.q_2 modifierN2 = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.c(modifierCompanion2, 1.0f), 0.0f, 6, 16, 0.0f, 9);
                    t.O_2 measurePolicyN3 = t.N_2.a(t.j_2.a, Y.b_2.s, composer2, 48);
                    int i4 = composer2.P;
                    M.l0_2 CurrentComposition4 = composer2.m();
                    Y.q_2 modifierD4 = Y.a_2.d(composer2, modifierN2);
                    x0.j_2.h.getClass();
                    x0.n_2 factory2 = x0.i_2.b;
                    composer2.V();
                    if (composer2.O) {
                        composer2.l(factory2);
                    } else {
                        composer2.e0();
                    }
                    x0.h_2 setter5 = x0.i_2.e;
                    M.d_2.Q(setter5, composer2, measurePolicyN3);
                    x0.h_2 setter6 = x0.i_2.d;
                    M.d_2.Q(setter6, composer2, CurrentComposition4);
                    x0.h_2 setter7 = x0.i_2.f;
                    if (composer2.O || !G3.l_2.a(composer2.H(), Integer.valueOf(i4))) {
                        d.b_2.k(i4, composer2, i4, setter7);
                    }
                    x0.h_2 setter8 = x0.i_2.c;
                    M.d_2.Q(setter8, composer2, modifierD4);
                    // The playlist branch passes onClick with QueueComposables.queueRow$lambda$26,
                    // not the HomeComposables lambda used for artists.
                    I.L0_2.d(onClick, null, false, null, null, QueueComposables.queueRow$lambda$26, composer2, 196608, 30);
                    Y.q_2 modifierA2 = t.P_2.a();
                    t.u_2 measurePolicyA2 = t.s_2.a(t.j_2.c, Y.b_2.u, composer2, 0);
                    int i5 = composer2.P;
                    M.l0_2 CurrentComposition5 = composer2.m();
                    Y.q_2 modifierD5 = Y.a_2.d(composer2, modifierA2);
                    composer2.V();
                    if (composer2.O) {
                        composer2.l(factory2);
                    } else {
                        composer2.e0();
                    }
                    M.d_2.Q(setter5, composer2, measurePolicyA2);
                    M.d_2.Q(setter6, composer2, CurrentComposition5);
                    if (composer2.O || !G3.l_2.a(composer2.H(), Integer.valueOf(i5))) {
                        d.b_2.k(i5, composer2, i5, setter7);
                    }
                    M.d_2.Q(setter8, composer2, modifierD5);
                    long j2 = ((I.I_2) composer2.k(I.K_2.a)).o;
                    long jB2 = android.support.v4.media.session.b_2.z(22);
                    // header is a String only for kind 1, as set by the playlist constructor.
                    I.D1_2.b((String) header, null, j2, jB2, null, L0.k_2.n, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 199680, 3120, 120786);
                    List list = (List) data;
                    // The count is list.size() at this call, so an empty list still gets "0 songs"
                    // even though the entries below are skipped.
                    I.D1_2.b(list.size() + " songs", null, ColorTokens.secondaryText, android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                    // Both containers are balanced here, before the size check, so the count of
                    // p(true) calls is the same whether or not the entries are added.
                    composer2.p(true);
                    composer2.p(true);
                    // An empty list skips this whole block, so no extra container is set up and no
                    // extra p(true) is needed.
                    if (!list.isEmpty()) {
                        Y.q_2 modifierN3 = androidx.compose.foundation.layout.a_2.n(modifierCompanion2, 20, 12, 0.0f, 8, 4);
                        t.O_2 measurePolicyN4 = t.N_2.a(new t.g_2(12), Y.b_2.r, composer2, 6);
                        int i6 = composer2.P;
                        M.l0_2 CurrentComposition6 = composer2.m();
                        Y.q_2 modifierD6 = Y.a_2.d(composer2, modifierN3);
                        composer2.V();
                        if (composer2.O) {
                            composer2.l(factory2);
                        } else {
                            composer2.e0();
                        }
                        M.d_2.Q(setter5, composer2, measurePolicyN4);
                        M.d_2.Q(setter6, composer2, CurrentComposition6);
                        if (composer2.O || !G3.l_2.a(composer2.H(), Integer.valueOf(i6))) {
                            d.b_2.k(i6, composer2, i6, setter7);
                        }
                        M.d_2.Q(setter8, composer2, modifierD6);
                        l0.f_2 iconHolderM2 = p0.c_2.M();
                        composer2.R(-2033253395);
                        boolean zF3 = composer2.f(onAction);
                        Object objH2 = composer2.H();
                        if (zF3 || objH2 == M.l_2.a) {
                            // Codes 7 and 8 keep the playlist callbacks apart from each other and
                            // from the artist codes 5 and 6.
                            objH2 = new BooleanCallbackAction(7, onAction);
                            composer2.b0(objH2);
                        }
                        composer2.p(false);
                        p0.c_2.b("Play", iconHolderM2, (F3.a_2) objH2, composer2, 6);
                        l0.f_2 iconHolderW2 = R2.a_2.w();
                        composer2.R(-2033250612);
                        boolean zF4 = composer2.f(onAction);
                        Object objH3 = composer2.H();
                        if (zF4 || objH3 == M.l_2.a) {
                            objH3 = new BooleanCallbackAction(8, onAction);
                            composer2.b0(objH3);
                        }
                        composer2.p(false);
                        p0.c_2.b("Shuffle", iconHolderW2, (F3.a_2) objH3, composer2, 6);
                        // Balances the container set up at the start of this block.
                        composer2.p(true);
                    }
                }
                return t3.z_2.a;
            }
        }
    }
}
