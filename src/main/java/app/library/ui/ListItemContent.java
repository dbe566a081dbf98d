/*
 * Draws one lazy-list row for the item at the given index, with kind choosing among five layouts:
 * a playlist row with name and count, a selectable ScreenTarget entry, a track row with a selected
 * flag, an artist row, and a playlist row with icon tile, song count and menu button. Each call
 * first folds scope and index checks into the flag bits and may skip drawing. When drawing, each
 * branch builds its click handler once and reuses it from the composer until a value it depends on
 * changes. Handlers come from PlaylistClickHandler, ConnectionReaderTask, TrackClickAction and
 * PlaylistInvoker, each given a number picking its behaviour.
 */
package app.library.ui;

import I.D1_2;
import I.H_2;
import I.I_2;
import I.K_2;
import I.L0_2;
import I.Z_2;

import M.a0_2;
import M.l0_2;

import com.welrolia.music.data.local.TrackEntity;
import com.welrolia.music.data.remote.CatalogArtistDto;
import com.welrolia.music.data.remote.PlaylistDto;

import app.library.LibraryViewModel;

import app.ui.library.CatalogComponents;
import app.ui.library.ComposableSingletons;
import app.ui.library.ConnectionReaderTask;
import app.ui.library.PlaylistInvoker;
import app.ui.library.TextContentComposable;
import app.ui.library.TrackClickAction;

import java.util.ArrayList;
import java.util.List;

import t.N_2;
import t.O_2;
import t.P_2;

import v0.G;

/** Item content for the lazy lists; {@code kind} selects which row is drawn. */
public final class ListItemContent extends G3.m_2 implements F3.g_2 {
    /**
     * Selects the branch in i: 0 to 3 pick a specific row, and any other value draws the default
     * playlist row.
     */
    public final int kind;
    /**
     * Element type must match the branch or the cast fails: PlaylistDto for kind 0 and the
     * default, ScreenTarget for 1, TrackEntity for 2, CatalogArtistDto for 3; the default branch
     * also needs the list itself to be an ArrayList.
     */
    public final List items;
    /**
     * Branch-specific: the callback run after a kind 0 click, the selected ScreenTarget for kind
     * 1, the current track id for kind 2, the artist click function for kind 3, and the value
     * captured by the menu handler in the default branch.
     */
    public final Object extra;
    /**
     * Branch-specific: the click function for kinds 0, 1, 2 and the default, or the
     * LibraryViewModel handed to the artist row for kind 3.
     */
    public final Object renderer;

    /**
     * The argument after the list becomes extra here, whereas the other constructor puts renderer
     * there, so callers must pick the overload that matches their argument order.
     */
    public ListItemContent(List items, Object extra, F3.c_2 actionCallback, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.extra = extra;
        this.renderer = actionCallback;
    }

    /**
     * Takes renderer before extra; unlike the first overload it accepts any Object as renderer,
     * while the other types that parameter as F3.c_2.
     */
    public ListItemContent(List items, Object renderer, Object extra, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.renderer = renderer;
        this.extra = extra;
    }

    /**
     * Called with the item scope, the index, the composer and a flags int; every branch returns
     * t3.z_2.a whether the row was drawn or skipped.
     */
    @Override
    public final Object i(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0: {
                u.c_2 lazyItemScope = (u.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                M.p_2 composer = (M.p_2) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty = flags;
                // When the bits of 6 are clear, the scope's status is recorded as 4 if
                // composer.f(scope) returns true and as 2 otherwise.
                if ((flags & 6) == 0) {
                    dirty |= composer.f(lazyItemScope) ? 4 : 2;
                }
                // Skip the item when nothing it depends on has changed
                if ((((flags & 48) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 147) == 146 && composer.y()) {
                    // Reached only when the masked bits equal 146 and composer.y() is true: flags
                    // 128 with composer.f and composer.d both false gives 128|2|16 = 146, and 146
                    // & 147 = 146; had composer.f returned true, dirty would be 148 and 148 & 147
                    // = 144, so the body runs.
                    composer.M();
                } else {
                    // The index is assumed valid for items, and the element is cast to
                    // PlaylistDto.
                    PlaylistDto playlistDto = (PlaylistDto) items.get(index);
                    composer.R(-1113030476);
                    Y.q_2 fillWidth = androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0f);
                    composer.R(-35900271);
                    F3.c_2 actionCallback = (F3.c_2) renderer;
                    // The handler depends on the action, the playlist and the after-click
                    // callback; if any changed, or the stored slot holds the M.l_2.a marker, a new
                    // kind 0 PlaylistClickHandler replaces the stored one, otherwise the earlier
                    // one is reused.
                    boolean callbackChanged = composer.f(actionCallback) | composer.f(playlistDto);
                    F3.a_2 callback = (F3.a_2) extra;
                    boolean changed = callbackChanged | composer.f(callback);
                    Object remembered = composer.H();
                    if (changed || remembered == M.l_2.a) {
                        remembered = new PlaylistClickHandler((t3.e_2) actionCallback, playlistDto, callback, 0);
                        composer.b0(remembered);
                    }
                    F3.a_2 onClick = (F3.a_2) remembered;
                    composer.p(false);
                    Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.e(fillWidth, false, null, onClick, 7), 0.0f, 12, 1);
                    Y.h_2 biasAlignment = Y.b_2.s;
                    O_2 rowPolicy = N_2.a(t.j_2.a, biasAlignment, composer, 48);
                    int keyHash = composer.P;
                    l0_2 locals = composer.m();
                    Y.q_2 materialized = Y.a_2.d(composer, rowModifier);
                    x0.j_2.h.getClass();
                    x0.n_2 nodeFactory = x0.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(x0.i_2.e, composer, rowPolicy);
                    M.d_2.Q(x0.i_2.d, composer, locals);
                    x0.h_2 setKeyHash = x0.i_2.f;
                    // The key hash is written through d.b_2.k only when composer.O is set or
                    // G3.l_2.a rejects the stored value against keyHash; otherwise the stored
                    // value stays.
                    if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                        d.b_2.k(keyHash, composer, keyHash, setKeyHash);
                    }
                    M.d_2.Q(x0.i_2.c, composer, materialized);
                    String name = playlistDto.getName();
                    // Title colour is read through composer.k(K_2.a), while the count line below
                    // uses the fixed ColorTokens.secondaryText.
                    long titleColor = ((I_2) composer.k(K_2.a)).o;
                    long titleSize = android.support.v4.media.session.b_2.z(15);
                    D1_2.b(name, P_2.a(), titleColor, titleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120816);
                    // The track count is shown as the bare number, e.g. 12 becomes "12", unlike
                    // the default branch, which appends " songs".
                    D1_2.b(String.valueOf(playlistDto.getTrackCount()), null, app.theme.ColorTokens.secondaryText, android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // Each R call in this branch is later matched by p(false), and the V call by
                    // p(true), so edits should add or remove these in pairs.
                    composer.p(true);
                    composer.p(false);
                }
                return t3.z_2.a;
            }
            case 1: {
                u.c_2 lazyItemScope = (u.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                M.p_2 composer = (M.p_2) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty = flags;
                if ((flags & 6) == 0) {
                    dirty |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if ((((flags & 48) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    app.library.ScreenTarget screenTarget = (app.library.ScreenTarget) items.get(index);
                    composer.R(-1399961404);
                    // Selection compares references with ==, so only the very ScreenTarget object
                    // held in extra is marked.
                    boolean selected = ((app.library.ScreenTarget) extra) == screenTarget;
                    composer.R(370484560);
                    F3.c_2 actionCallback = (F3.c_2) renderer;
                    // The handler tracks only the action and the target; a change of extra alters
                    // selected but keeps the stored ConnectionReaderTask.
                    boolean changed = composer.f(actionCallback) | composer.f(screenTarget);
                    Object remembered = composer.H();
                    if (changed || remembered == M.l_2.a) {
                        remembered = new ConnectionReaderTask(actionCallback, 0, screenTarget);
                        composer.b0(remembered);
                    }
                    F3.a_2 onClick = (F3.a_2) remembered;
                    composer.p(false);
                    H_2.a(selected, onClick, U.f_2.b(-1673835905, new TextContentComposable(0, screenTarget), composer), null, false, null, null, null, null, null, null, null, composer, 384, 0);
                    composer.p(false);
                }
                return t3.z_2.a;
            }
            case 2: {
                u.c_2 lazyItemScope = (u.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                M.p_2 composer = (M.p_2) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty = flags;
                if ((flags & 6) == 0) {
                    dirty |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if ((((flags & 48) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    TrackEntity trackEntity = (TrackEntity) items.get(index);
                    composer.R(-956049814);
                    long id = trackEntity.getId();
                    Long currentId = (Long) extra;
                    // A null current id marks no track; otherwise the track is selected when its
                    // id equals the boxed value, e.g. id 42 with extra 42L.
                    boolean selected = currentId != null && id == currentId.longValue();
                    composer.R(1770276458);
                    F3.c_2 actionCallback = (F3.c_2) renderer;
                    boolean changed = composer.f(actionCallback) | composer.f(trackEntity);
                    Object remembered = composer.H();
                    if (changed || remembered == M.l_2.a) {
                        // TrackClickAction is built with number 3 and is rebuilt only when the
                        // action or the track changes.
                        remembered = new TrackClickAction(actionCallback, trackEntity, 3);
                        composer.b0(remembered);
                    }
                    F3.a_2 onClick = (F3.a_2) remembered;
                    composer.p(false);
                    r4.SelectionSections.TrackRow(trackEntity, selected, onClick, composer, 0);
                    composer.p(false);
                }
                return t3.z_2.a;
            }
            case 3: {
                u.c_2 lazyItemScope = (u.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                M.p_2 composer = (M.p_2) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty = flags;
                if ((flags & 6) == 0) {
                    dirty |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if ((((flags & 48) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    CatalogArtistDto catalogArtistDto = (CatalogArtistDto) items.get(index);
                    composer.R(1778923660);
                    composer.R(1027216703);
                    // Here extra holds the click function and renderer the view model, the reverse
                    // of the other branches.
                    F3.e_2 onArtistClick = (F3.e_2) extra;
                    boolean changed = composer.f(onArtistClick) | composer.f(catalogArtistDto);
                    Object remembered = composer.H();
                    if (changed || remembered == M.l_2.a) {
                        remembered = new ConnectionReaderTask(onArtistClick, 3, catalogArtistDto);
                        composer.b0(remembered);
                    }
                    F3.a_2 onClick = (F3.a_2) remembered;
                    composer.p(false);
                    // The view model is cast from renderer, so a renderer of any other type fails
                    // here with ClassCastException.
                    CatalogComponents.ArtistRow((LibraryViewModel) renderer, catalogArtistDto, onClick, composer, 8);
                    composer.p(false);
                }
                return t3.z_2.a;
            }
            default: {
                u.c_2 lazyItemScope = (u.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                M.p_2 composer = (M.p_2) composerArg;
                int flags = ((Number) flagsArg).intValue();
                int dirty = flags;
                if ((flags & 6) == 0) {
                    dirty |= composer.f(lazyItemScope) ? 4 : 2;
                }
                if ((((flags & 48) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    // Items is cast to ArrayList before the read, so a List of another class fails
                    // here even for a valid index.
                    PlaylistDto playlistDto = (PlaylistDto) ((ArrayList) items).get(index);
                    composer.R(-408888747);
                    Y.q_2 fillWidth = androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0f);
                    composer.R(1787927551);
                    F3.c_2 actionCallback = (F3.c_2) renderer;
                    boolean changed = composer.f(actionCallback) | composer.f(playlistDto);
                    Object remembered = composer.H();
                    if (changed || remembered == M.l_2.a) {
                        // PlaylistInvoker is built with number 1 and depends only on the action
                        // and the playlist.
                        remembered = new PlaylistInvoker((functions.ActionCallback) actionCallback, playlistDto, 1);
                        composer.b0(remembered);
                    }
                    F3.a_2 onClick = (F3.a_2) remembered;
                    composer.p(false);
                    Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(fillWidth, false, null, onClick, 7), 20, 12);
                    Y.h_2 biasAlignment = Y.b_2.s;
                    O_2 rowPolicy = N_2.a(t.j_2.a, biasAlignment, composer, 48);
                    // The outer row follows the same setup sequence as kind 0; nodeFactory and the
                    // setters read here are reused for the nested box and column below.
                    int keyHash = composer.P;
                    l0_2 locals = composer.m();
                    Y.q_2 materialized = Y.a_2.d(composer, rowModifier);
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
                    M.d_2.Q(setLocals, composer, locals);
                    x0.h_2 setKeyHash = x0.i_2.f;
                    if (composer.O || !G3.l_2.a(composer.H(), keyHash)) {
                        d.b_2.k(keyHash, composer, keyHash, setKeyHash);
                    }
                    x0.h_2 setModifier = x0.i_2.c;
                    M.d_2.Q(setModifier, composer, materialized);
                    Y.q_2 clipped = T2.v_2.x(androidx.compose.foundation.layout.c_2.i(Y.n_2.a, 46), z.e_2.a(6));
                    long tileColor = app.theme.ColorTokens.iconBackground;
                    Y.q_2 boxModifier = androidx.compose.foundation.a_2.b(clipped, tileColor, f0.K_2.a_3);
                    G boxPolicy = t.o_2.e(Y.b_2.m, false);
                    int boxKeyHash = composer.P;
                    l0_2 boxLocals = composer.m();
                    Y.q_2 boxMaterialized = Y.a_2.d(composer, boxModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(setPolicy, composer, boxPolicy);
                    M.d_2.Q(setLocals, composer, boxLocals);
                    if (composer.O || !G3.l_2.a(composer.H(), boxKeyHash)) {
                        d.b_2.k(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    M.d_2.Q(setModifier, composer, boxMaterialized);
                    l0.f_2 queueMusicIcon = b3.f_2.H();
                    long secondaryColor = app.theme.ColorTokens.secondaryText;
                    Z_2.a(queueMusicIcon, null, androidx.compose.foundation.layout.c_2.i(Y.n_2.a, 20), secondaryColor, composer, 432, 0);
                    // This p(true) pairs with the box's V call, so the column that follows sits
                    // beside the box rather than inside it.
                    composer.p(true);
                    Y.q_2 columnModifier = androidx.compose.foundation.layout.a_2.n(P_2.a(), 14, 0.0f, 0.0f, 0.0f, 14);
                    t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
                    int columnKeyHash = composer.P;
                    l0_2 columnLocals = composer.m();
                    Y.q_2 columnMaterialized = Y.a_2.d(composer, columnModifier);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(setPolicy, composer, columnPolicy);
                    M.d_2.Q(setLocals, composer, columnLocals);
                    if (composer.O || !G3.l_2.a(composer.H(), columnKeyHash)) {
                        d.b_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    M.d_2.Q(setModifier, composer, columnMaterialized);
                    D1_2.b(playlistDto.getName(), null, ((I_2) composer.k(K_2.a)).o, android.support.v4.media.session.b_2.z(15), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    // The count text is built by concatenation, e.g. a track count of 12 gives "12
                    // songs".
                    D1_2.b(playlistDto.getTrackCount() + " songs", null, secondaryColor, android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    composer.p(true);
                    composer.R(-1540697818);
                    // The menu handler depends only on the playlist, so a new extra with the same
                    // playlist keeps the earlier ConnectionReaderTask and the extra it captured.
                    boolean playlistChanged = composer.f(playlistDto);
                    Object rememberedMenu = composer.H();
                    if (playlistChanged || rememberedMenu == M.l_2.a) {
                        rememberedMenu = new ConnectionReaderTask(playlistDto, 4, (a0_2) extra);
                        composer.b0(rememberedMenu);
                    }
                    F3.a_2 onMenuClick = (F3.a_2) rememberedMenu;
                    composer.p(false);
                    L0_2.d(onMenuClick, null, false, null, null, ComposableSingletons.emptyStateContent, composer, 196608, 30);
                    // Closes the column and then the outer row; the final p(false) matches the R
                    // call made at the start of this branch.
                    composer.p(true);
                    composer.p(false);
                }
                return t3.z_2.a;
            }
        }
    }
}
