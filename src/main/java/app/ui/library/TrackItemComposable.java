/*
 * Renders one list row for a given index. Kind 0 shows a TrackEntity with artwork, title, artist
 * and a control built by I.L0_2.d around a remembered TrackClickAction. Kind 1 shows an AlbumInfo
 * with artwork, album name and a year-and-count subtitle, and makes the whole row clickable. The
 * four arguments of i are the item scope, the index, the composer and a changed mask. The index
 * goes straight into tracks.get, so it must lie within the list. Both kinds build a row holding a
 * column, opening the two nodes in the same order.
 */
package app.ui.library;

import artwork.ArtworkKt;
import app.theme.ColorTokens;
import app.library.AlbumInfo;
import app.library.ArtworkSize;
import app.library.LibraryViewModel;
import com.welrolia.music.data.local.TrackEntity;

import java.util.ArrayList;

public final class TrackItemComposable extends G3.m_2 implements F3.g_2 {
    public final int kind;
    /**
     * Despite the name, kind 1 reads AlbumInfo entries from this list, while kind 0 reads
     * TrackEntity entries.
     */
    public final ArrayList tracks;
    public final F3.c_2 onSelect;
    public final LibraryViewModel viewModel;

    // kind 0
    public TrackItemComposable(ArrayList tracks, LibraryViewModel viewModel, F3.c_2 onSelect) {
        // The two constructors differ only in parameter order, and that order alone selects kind.
        // The 4 passed to the superclass equals the number of arguments i takes.
        super(4);
        this.kind = 0;
        this.tracks = tracks;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    // kind 1
    public TrackItemComposable(ArrayList tracks, F3.c_2 onSelect, LibraryViewModel viewModel) {
        super(4);
        this.kind = 1;
        this.tracks = tracks;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                u.c_2 itemScope = (u.c_2) obj;
                int index = ((Number) obj2).intValue();
                M.p_2 composer = (M.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                // Mask fill-in: when neither bit of 6 is set, 4 is added if composer.f(itemScope)
                // is true and 2 otherwise. The index likewise adds 32 or 16 depending on
                // composer.d(index).
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                // Drawing is replaced by composer.M() only when changed & 147 is exactly 146 and
                // composer.y() is true. For example, changed 128 with both checks false becomes
                // 128 | 2 | 16 = 146, which meets the first test.
                if ((changed & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    // tracks.get throws IndexOutOfBoundsException for an index outside the list,
                    // and the cast fails if the entry is not a TrackEntity.
                    TrackEntity track = (TrackEntity) this.tracks.get(index);
                    // This group is matched by the last composer.p(false) of the branch, which
                    // comes after the row and the remembered callback.
                    composer.R(-1185458318);
                    Y.n_2 companion = Y.n_2.a;
                    Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 20, 7);
                    Y.h_2 vertical = Y.b_2.s;
                    t.O_2 rowPolicy = t.N_2.a(t.j_2.a, vertical, composer, 48);
                    int rowKey = composer.P;
                    M.l0_2 rowLocals = composer.m();
                    Y.q_2 rowContent = Y.a_2.d(composer, rowModifier);
                    x0.j_2.h.getClass();
                    x0.n_2 nodeFactory = x0.i_2.b;
                    // Opens the row node. The column below opens a second node inside it with the
                    // same steps, and each is later matched by its own composer.p(true), column
                    // first.
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    x0.h_2 setPolicy = x0.i_2.e;
                    M.d_2.Q(setPolicy, composer, rowPolicy);
                    x0.h_2 setLocals = x0.i_2.d;
                    M.d_2.Q(setLocals, composer, rowLocals);
                    x0.h_2 setKey = x0.i_2.f;
                    if (composer.O || !G3.l_2.a(composer.H(), Integer.valueOf(rowKey))) {
                        d.b_2.k(rowKey, composer, rowKey, setKey);
                    }
                    x0.h_2 setModifier = x0.i_2.c;
                    M.d_2.Q(setModifier, composer, rowContent);
                    Long id = track.getId();
                    Y.q_2 artworkModifier = androidx.compose.foundation.layout.c_2.i(companion, 46);
                    ArtworkSize artworkSize = ArtworkSize.THUMB;
                    // Artwork is drawn from the track id at ArtworkSize.THUMB in a 46-unit box.
                    ArtworkKt.Artwork(this.viewModel, id, artworkModifier, 6, 18, artworkSize, composer, 224640, 0);
                    Y.q_2 columnModifier = androidx.compose.foundation.layout.a_2.n(t.P_2.a(), 12, 0.0f, 0.0f, 0.0f, 14);
                    t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
                    int columnKey = composer.P;
                    M.l0_2 columnLocals = composer.m();
                    Y.q_2 columnContent = Y.a_2.d(composer, columnModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(setPolicy, composer, columnPolicy);
                    M.d_2.Q(setLocals, composer, columnLocals);
                    if (composer.O || !G3.l_2.a(composer.H(), Integer.valueOf(columnKey))) {
                        d.b_2.k(columnKey, composer, columnKey, setKey);
                    }
                    M.d_2.Q(setModifier, composer, columnContent);
                    I.D1_2.b(track.getTitle(), null, ColorTokens.secondaryText, android.support.v4.media.session.b_2.z(15), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    I.D1_2.b(track.getArtist(), null, ColorTokens.tertiaryText, android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    composer.p(true);
                    composer.R(489779797);
                    // The code uses | rather than || so both composer.f calls run on every pass. A
                    // new TrackClickAction is built only when either call returns true or the
                    // stored value is M.l_2.a; otherwise the one from composer.H() is reused.
                    boolean invalid = composer.f(this.onSelect) | composer.f(track);
                    Object remembered = composer.H();
                    if (invalid || remembered == M.l_2.a) {
                        remembered = new TrackClickAction(this.onSelect, track, 0);
                        composer.b0(remembered);
                    }
                    composer.p(false);
                    // The remembered action is passed to I.L0_2.d along with
                    // ListComposables.loadingIndicator$lambda$98.
                    I.L0_2.d((F3.a_2) remembered, null, false, null, null, ListComposables.loadingIndicator$lambda$98, composer, 196608, 30);
                    // composer.p(true) matches the row's composer.V(), then composer.p(false)
                    // matches composer.R(-1185458318).
                    composer.p(true);
                    composer.p(false);
                }
                return t3.z_2.a;
            }
            default: {
                u.c_2 itemScope = (u.c_2) obj;
                int index = ((Number) obj2).intValue();
                M.p_2 composer = (M.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    // The click callback is remembered before the row is built because the row
                    // modifier needs it.
                    AlbumInfo albumInfo = (AlbumInfo) this.tracks.get(index);
                    composer.R(947835220);
                    Y.q_2 fillModifier = androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0f);
                    composer.R(1554598081);
                    boolean invalid = composer.f(this.onSelect) | composer.f(albumInfo);
                    Object remembered = composer.H();
                    if (invalid || remembered == M.l_2.a) {
                        // onSelect must also be a functions.ActionCallback here, or the cast
                        // throws. InvokeRunnable receives the album and kind 2.
                        remembered = new InvokeRunnable((functions.ActionCallback) this.onSelect, albumInfo, 2);
                        composer.b0(remembered);
                    }
                    composer.p(false);
                    // The click handler is attached before the padding, so the padded area
                    // responds to clicks too.
                    Y.q_2 clickableModifier = androidx.compose.foundation.a_2.e(fillModifier, false, null, (F3.a_2) remembered, 7);
                    // The value 20 serves both as the row padding and as the fifth Artwork
                    // argument.
                    int padding = 20;
                    Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(clickableModifier, (float) padding, 7);
                    Y.h_2 vertical = Y.b_2.s;
                    t.O_2 rowPolicy = t.N_2.a(t.j_2.a, vertical, composer, 48);
                    int rowKey = composer.P;
                    M.l0_2 rowLocals = composer.m();
                    Y.q_2 rowContent = Y.a_2.d(composer, rowModifier);
                    x0.j_2.h.getClass();
                    x0.n_2 nodeFactory = x0.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    x0.h_2 setPolicy = x0.i_2.e;
                    M.d_2.Q(setPolicy, composer, rowPolicy);
                    x0.h_2 setLocals = x0.i_2.d;
                    M.d_2.Q(setLocals, composer, rowLocals);
                    x0.h_2 setKey = x0.i_2.f;
                    if (composer.O || !G3.l_2.a(composer.H(), Integer.valueOf(rowKey))) {
                        d.b_2.k(rowKey, composer, rowKey, setKey);
                    }
                    x0.h_2 setModifier = x0.i_2.c;
                    M.d_2.Q(setModifier, composer, rowContent);
                    // Album artwork is looked up by albumInfo.artTrackId at THUMB size in a
                    // 54-unit box, larger than the 46 units used for track rows.
                    Long artworkId = albumInfo.artTrackId;
                    int trackCount = albumInfo.trackCount;
                    Y.q_2 artworkModifier = androidx.compose.foundation.layout.c_2.i(Y.n_2.a, 54);
                    ArtworkSize artworkSize = ArtworkSize.THUMB;
                    ArtworkKt.Artwork(this.viewModel, artworkId, artworkModifier, 6, padding, artworkSize, composer, 224648, 0);
                    Y.q_2 columnModifier = androidx.compose.foundation.layout.a_2.n(t.P_2.a(), 12, 0.0f, 0.0f, 0.0f, 14);
                    t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
                    int columnKey = composer.P;
                    M.l0_2 columnLocals = composer.m();
                    Y.q_2 columnContent = Y.a_2.d(composer, columnModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(setPolicy, composer, columnPolicy);
                    M.d_2.Q(setLocals, composer, columnLocals);
                    if (composer.O || !G3.l_2.a(composer.H(), Integer.valueOf(columnKey))) {
                        d.b_2.k(columnKey, composer, columnKey, setKey);
                    }
                    M.d_2.Q(setModifier, composer, columnContent);
                    // The album name takes colour o from the scheme returned by
                    // composer.k(I.K_2.a), not a fixed ColorTokens value.
                    I.D1_2.b(albumInfo.album, null, ((I.I_2) composer.k(I.K_2.a)).o, android.support.v4.media.session.b_2.z(15), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    Integer year = albumInfo.year;
                    String subtitle;
                    // The assignment inside the condition always yields a non-null string, so only
                    // year decides the text. Year 2019 with 12 tracks gives "2019 · 12 songs", and
                    // a null year gives "12 songs".
                    if (year == null || (subtitle = year + " \u00b7 " + trackCount + " songs") == null) {
                        subtitle = trackCount + " songs";
                    }
                    I.D1_2.b(subtitle, null, ColorTokens.secondaryText, android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // The two composer.p(true) calls match the column and row composer.V() calls,
                    // and composer.p(false) then matches composer.R(947835220).
                    // composer.R(1554598081) was already matched right after the callback was
                    // remembered.
                    composer.p(true);
                    composer.p(true);
                    composer.p(false);
                }
                return t3.z_2.a;
            }
        }
    }
}
