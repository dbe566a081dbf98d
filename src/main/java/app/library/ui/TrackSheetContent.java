package app.library.ui;

import I.D1_2;
import I.L0_2;

import M.U_2;
import M.a0_2;
import M.l0_2;

import app.library.StateSetter;

import com.welrolia.music.data.local.TrackActionFactory;
import com.welrolia.music.data.local.TrackEntity;

import r4.ComposeSupport;

import download.DownloadSection;

import app.graphics.S_2;

import java.util.List;

import l0.G;

import app.ops.ui.OpsUi;

import t.N_2;
import t.O_2;

import app.theme.ColorTokens;

/**
 * Composable content with two variants: 0 is the playlist picker list, 1 is the action list of the track sheet.
 */
public final class TrackSheetContent implements F3.e_2 {
    /**
     * Selects which constructor built this instance. 0 is the playlist picker; any other value
     * takes the track sheet branch in invoke.
     */
    public final int variant;
    public final F3.a_2 primaryAction;
    /**
     * What firstValue, secondValue and extra hold depends on variant. For 0 they are the title,
     * the playlist List and the dialog state; for 1 they are onDismiss, the TrackEntity and
     * onDownload. The casts in invoke depend on this pairing.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final F3.c_2 itemAction;
    public final Object extra;

    /**
     * Track sheet variant. itemAction receives the favorite and dislike toggles, and every action
     * below also captures onDismiss.
     */
    public TrackSheetContent(F3.a_2 primaryAction, F3.a_2 onDismiss, TrackEntity track, F3.c_2 itemAction, F3.a_2 onDownload) {
        this.variant = 1;
        this.primaryAction = primaryAction;
        this.firstValue = onDismiss;
        this.secondValue = track;
        this.itemAction = itemAction;
        this.extra = onDownload;
    }

    /**
     * Playlist picker variant. Every field is assigned, so both variants share the same six
     * fields.
     */
    public TrackSheetContent(String title, List playlists, F3.c_2 itemAction, F3.a_2 primaryAction, a0_2 dialogState) {
        this.variant = 0;
        this.firstValue = title;
        this.secondValue = playlists;
        this.itemAction = itemAction;
        this.primaryAction = primaryAction;
        this.extra = dialogState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        t3.z_2 unit = t3.z_2.a;
        U_2 emptyValue = M.l_2.a;
        switch (this.variant) {
            case 0:
                M.p_2 composer = (M.p_2) o;
                // The body runs unless the low two bits of the flags equal 2 and composer.y() is
                // true. In that case only composer.M() is called.
                if ((((Number) o1).intValue() & 3) != 2 || !composer.y()) {
                    Y.n_2 modifierCompanion = Y.n_2.a;
                    t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
                    int columnKeyHash = composer.P;
                    l0_2 columnLocals = composer.m();
                    Y.q_2 columnModifier = Y.a_2.d(composer, modifierCompanion);
                    x0.n_2 nodeFactory = x0.i_2.b;
                    // The node is created with composer.l(nodeFactory) only when composer.O is
                    // set; otherwise composer.e0() is used. Both paths then apply the same policy,
                    // locals and modifier. The composer.p(true) at the end of the branch closes
                    // this column.
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(x0.i_2.e, composer, columnPolicy);
                    M.d_2.Q(x0.i_2.d, composer, columnLocals);
                    x0.h_2 setKeyHash = x0.i_2.f;
                    // The key hash is written only when composer.O is set or the stored value does
                    // not match columnKeyHash.
                    if (composer.O || !G3.l_2.a(composer.H(), Integer.valueOf(columnKeyHash))) {
                        d.b_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    M.d_2.Q(x0.i_2.c, composer, columnModifier);
                    long mutedColor = ColorTokens.mutedText;
                    long titleSize = android.support.v4.media.session.b_2.z(13);
                    Y.q_2 titleModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 0.0f, 0.0f, 10, 7);
                    D1_2.b((String) this.firstValue, titleModifier, mutedColor, titleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3504, 3120, 120816);
                    Y.q_2 fillWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f);
                    // Each composer.R(key) here is closed by the composer.p(false) a few lines
                    // down. Keep the pairs balanced when moving code.
                    composer.R(-1133505017);
                    Object showDialog = composer.H();
                    // The StateSetter is built only while the slot still holds emptyValue, so
                    // later passes reuse the same instance.
                    if (showDialog == emptyValue) {
                        showDialog = new StateSetter((a0_2) this.extra, 3);
                        composer.b0(showDialog);
                    }
                    F3.a_2 onShowDialog = (F3.a_2) showDialog;
                    composer.p(false);
                    // The full-width row is the click target and calls onShowDialog.
                    Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.e(fillWidth, false, null, onShowDialog, 7), 0.0f, 12, 1);
                    Y.h_2 vertical = Y.b_2.s;
                    O_2 rowPolicy = N_2.a(t.j_2.a, vertical, composer, 48);
                    int rowKeyHash = composer.P;
                    l0_2 rowLocals = composer.m();
                    Y.q_2 rowMaterialized = Y.a_2.d(composer, rowModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(x0.i_2.e, composer, rowPolicy);
                    M.d_2.Q(x0.i_2.d, composer, rowLocals);
                    if (composer.O || !G3.l_2.a(composer.H(), Integer.valueOf(rowKeyHash))) {
                        d.b_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    M.d_2.Q(x0.i_2.c, composer, rowMaterialized);
                    D1_2.b("+  New playlist", null, ColorTokens.primary(composer), android.support.v4.media.session.b_2.z(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    // Closes the row opened above. The next p(true) closes the column.
                    composer.p(true);
                    L0_2.c(null, 0.0f, ColorTokens.divider, composer, 384, 3);
                    List list = (List) this.secondValue;
                    // With no playlists, a muted "No playlists yet." line replaces the list, so no
                    // TrackActionFactory is created for an empty list.
                    if (list.isEmpty()) {
                        composer.R(-778566206);
                        long emptyTextSize = android.support.v4.media.session.b_2.z(13);
                        D1_2.b("No playlists yet.", androidx.compose.foundation.layout.a_2.l(modifierCompanion, 0.0f, 14, 1), mutedColor, emptyTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
                        composer.p(false);
                    } else {
                        composer.R(-778261786);
                        Y.q_2 listModifier = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 0.0f, 280, 1);
                        composer.R(-1133481848);
                        // Uses | instead of || so all three composer checks run on every pass. The
                        // sequence of composer calls then stays the same whether or not an earlier
                        // check reports a change.
                        boolean listChanged = composer.h(list) | composer.f(this.itemAction) | composer.f(this.primaryAction);
                        Object listContent = composer.H();
                        // TrackActionFactory is rebuilt when the list, itemAction or primaryAction
                        // reports a change, and on the first pass while the slot is empty.
                        if (listChanged || listContent == emptyValue) {
                            listContent = new TrackActionFactory(list, this.itemAction, this.primaryAction);
                            composer.b0(listContent);
                        }
                        F3.c_2 content = (F3.c_2) listContent;
                        composer.p(false);
                        a.a_2.h(listModifier, null, null, false, null, null, null, false, content, composer, 6, 254);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.M();
                }
                return unit;
            // Any variant other than 0 renders the track sheet.
            default:
                M.p_2 sheetComposer = (M.p_2) o;
                if ((((Number) o1).intValue() & 3) != 2 || !sheetComposer.y()) {
                    Y.n_2 sheetModifierCompanion = Y.n_2.a;
                    t.u_2 sheetColumnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, sheetComposer, 0);
                    int sheetKeyHash = sheetComposer.P;
                    l0_2 sheetLocals = sheetComposer.m();
                    Y.q_2 sheetModifier = Y.a_2.d(sheetComposer, sheetModifierCompanion);
                    x0.n_2 sheetNodeFactory = x0.i_2.b;
                    sheetComposer.V();
                    if (sheetComposer.O) {
                        sheetComposer.l(sheetNodeFactory);
                    } else {
                        sheetComposer.e0();
                    }
                    M.d_2.Q(x0.i_2.e, sheetComposer, sheetColumnPolicy);
                    M.d_2.Q(x0.i_2.d, sheetComposer, sheetLocals);
                    x0.h_2 setSheetKeyHash = x0.i_2.f;
                    if (sheetComposer.O || !G3.l_2.a(sheetComposer.H(), Integer.valueOf(sheetKeyHash))) {
                        d.b_2.k(sheetKeyHash, sheetComposer, sheetKeyHash, setSheetKeyHash);
                    }
                    M.d_2.Q(x0.i_2.c, sheetComposer, sheetModifier);
                    // Lazily builds and caches the "playlist add" icon
                    l0.f_2 playlistAddIcon = android.support.v4.media.session.b_2.a_3;
                    // The icon is kept in a static field, so it is built on first use and reused
                    // by every later sheet in the process.
                    if (playlistAddIcon == null) {
                        l0.e_2 iconBuilder = new l0.e_2("AutoMirrored.Filled.PlaylistAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int defaultFillType = G.a;
                        S_2 fill = new S_2(f0.t_2.b);
                        // Four subpaths, each ended by path.k(), form the icon before it is added
                        // to iconBuilder with the fill.
                        I2.O_2 path = new I2.O_2(5);
                        path.t(14.0f, 10.0f);
                        path.p(3.0f);
                        path.y(2.0f);
                        path.q(11.0f);
                        path.x(10.0f);
                        path.k();
                        path.t(14.0f, 6.0f);
                        path.p(3.0f);
                        path.y(2.0f);
                        path.q(11.0f);
                        path.x(6.0f);
                        path.k();
                        path.t(18.0f, 14.0f);
                        path.y(-4.0f);
                        path.q(-2.0f);
                        path.y(4.0f);
                        path.q(-4.0f);
                        path.y(2.0f);
                        path.q(4.0f);
                        path.y(4.0f);
                        path.q(2.0f);
                        path.y(-4.0f);
                        path.q(4.0f);
                        path.y(-2.0f);
                        path.p(18.0f);
                        path.k();
                        path.t(3.0f, 16.0f);
                        path.q(7.0f);
                        path.y(-2.0f);
                        path.p(3.0f);
                        path.x(16.0f);
                        path.k();
                        l0.e_2.a(iconBuilder, path.j, fill);
                        playlistAddIcon = iconBuilder.b();
                        android.support.v4.media.session.b_2.a_3 = playlistAddIcon;
                    }
                    sheetComposer.R(1979262122);
                    boolean primaryChanged = sheetComposer.f(this.primaryAction);
                    F3.a_2 onDismiss = (F3.a_2) this.firstValue;
                    // The add action is rebuilt whenever primaryAction or onDismiss changes, so it
                    // always captures the current pair.
                    boolean addChanged = primaryChanged | sheetComposer.f(onDismiss);
                    Object addAction = sheetComposer.H();
                    if (addChanged || addAction == emptyValue) {
                        addAction = new PairedActionRunner(this.primaryAction, onDismiss, 0);
                        sheetComposer.b0(addAction);
                    }
                    F3.a_2 onAddToPlaylist = (F3.a_2) addAction;
                    sheetComposer.p(false);
                    ComposeSupport.SheetAction(playlistAddIcon, "Add to playlist", null, onAddToPlaylist, sheetComposer, 48, 4);
                    l0.f_2 favoriteIcon = OpsUi.favoriteIcon();
                    TrackEntity trackEntity = (TrackEntity) this.secondValue;
                    // Label and tint come from the same getState() check. Any state other than
                    // "favorited" shows "Add to Favorites" with no tint.
                    String favoriteLabel = G3.l_2.a(trackEntity.getState(), "favorited") ? "Remove from Favorites" : "Add to Favorites";
                    f0.t_2 favoriteTint = G3.l_2.a(trackEntity.getState(), "favorited") ? new f0.t_2(ColorTokens.favorite) : null;
                    sheetComposer.R(1979271794);
                    boolean favoriteChanged = sheetComposer.f(this.itemAction) | sheetComposer.f(trackEntity) | sheetComposer.f(onDismiss);
                    Object favoriteAction = sheetComposer.H();
                    if (favoriteChanged || favoriteAction == emptyValue) {
                        // Favorite and dislike both use FavoriteToggleAction with the same
                        // captures. Only the last argument, 0 or 1, tells them apart.
                        favoriteAction = new FavoriteToggleAction(this.itemAction, trackEntity, onDismiss, 0);
                        sheetComposer.b0(favoriteAction);
                    }
                    F3.a_2 onToggleFavorite = (F3.a_2) favoriteAction;
                    sheetComposer.p(false);
                    ComposeSupport.SheetAction(favoriteIcon, favoriteLabel, favoriteTint, onToggleFavorite, sheetComposer, 0, 0);
                    l0.f_2 dislikeIcon = android.support.v4.media.session.b_2.A();
                    // "disliked" switches the label to "Undo dislike" and applies the dislike
                    // tint. Because getState() returns a single value, both active labels never
                    // show at once.
                    String dislikeLabel = G3.l_2.a(trackEntity.getState(), "disliked") ? "Undo dislike" : "Dislike";
                    f0.t_2 dislikeTint = G3.l_2.a(trackEntity.getState(), "disliked") ? new f0.t_2(ColorTokens.dislike) : null;
                    sheetComposer.R(1979284080);
                    boolean dislikeChanged = sheetComposer.f(this.itemAction) | sheetComposer.f(trackEntity) | sheetComposer.f(onDismiss);
                    Object dislikeAction = sheetComposer.H();
                    if (dislikeChanged || dislikeAction == emptyValue) {
                        dislikeAction = new FavoriteToggleAction(this.itemAction, trackEntity, onDismiss, 1);
                        sheetComposer.b0(dislikeAction);
                    }
                    F3.a_2 onToggleDislike = (F3.a_2) dislikeAction;
                    sheetComposer.p(false);
                    ComposeSupport.SheetAction(dislikeIcon, dislikeLabel, dislikeTint, onToggleDislike, sheetComposer, 0, 0);
                    l0.f_2 downloadIcon = DownloadSection.downloadIcon();
                    sheetComposer.R(1979290341);
                    F3.a_2 onDownload = (F3.a_2) this.extra;
                    boolean downloadChanged = sheetComposer.f(onDownload) | sheetComposer.f(onDismiss);
                    Object downloadAction = sheetComposer.H();
                    if (downloadChanged || downloadAction == emptyValue) {
                        // Same PairedActionRunner as the add action, with variant 1 and onDownload
                        // in place of primaryAction.
                        downloadAction = new PairedActionRunner(onDownload, onDismiss, 1);
                        sheetComposer.b0(downloadAction);
                    }
                    F3.a_2 onDownloadClick = (F3.a_2) downloadAction;
                    sheetComposer.p(false);
                    ComposeSupport.SheetAction(downloadIcon, "Download", null, onDownloadClick, sheetComposer, 48, 4);
                    sheetComposer.p(true);
                } else {
                    sheetComposer.M();
                }
                return unit;
        }
    }
}
