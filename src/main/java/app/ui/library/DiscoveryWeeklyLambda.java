/*
 * Draws two library-screen pieces behind one F3.f_2 entry point, chosen by the index given at
 * construction. Index 0 reads the player state and the current track from a PlaybackController and
 * hands them, with two remembered callbacks, to DownloadSection.show. Any other index draws a
 * "Discovery Weekly" banner row, but only once the view model's current discovery is non-null. It
 * looks up the matching playlist in the given list and routes the row's click through
 * ClickActionHandler, using the state object as its callback. Both paths return t3.z_2.a.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.library.PlaybackController;
import app.library.StateSetter;
import app.ops.ui.OpsUi;
import app.ui.actions.ActionLambda;
import app.ui.downloads.DownloadSection;
import app.theme.ColorTokens;
import com.welrolia.music.data.local.TrackEntity;
import com.welrolia.music.data.remote.DiscoveryCurrentDto;
import com.welrolia.music.data.remote.PlaylistDto;
import java.util.Iterator;
import java.util.List;

/**
 * Holds two composable bodies chosen by index. With index 0, playlists must be a PlaybackController
 * and state an M.a0_2. With any other index, playlists must be a List of PlaylistDto and state an
 * F3.c_2. Mixing these up fails with ClassCastException.
 */
public final class DiscoveryWeeklyLambda implements F3.f_2 {
    /**
     * Picks the branch in c: 0 selects the DownloadSection path and every other value selects the
     * banner path.
     */
    public final int index;
    /**
     * Used by both branches: it is passed to DownloadSection.show, read for the current discovery
     * in the banner, and given to ClickActionHandler.
     */
    public final LibraryViewModel viewModel;
    public final Object playlists;
    public final Object state;

    public DiscoveryWeeklyLambda(LibraryViewModel viewModel, Object playlists, Object state, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.playlists = playlists;
        this.state = state;
    }

    @Override
    public final Object c(Object object, Object object2, Object object3) {
        t3.z_2 unit = t3.z_2.a;
        M.U_2 companion = M.l_2.a;
        // Copied into locals without casting, so each branch casts them only to the type its own
        // index expects.
        Object obj = this.state;
        Object playlists = this.playlists;
        switch (index) {
            case 0:
                {
                    m.s_2 animatedVisibilityScope = (m.s_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    ((Number) object3).intValue();
                    G3.l_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
                    PlaybackController playerViewModel = (PlaybackController) playlists;
                    // The playerState value must be a List, otherwise the cast throws
                    // ClassCastException. currentTrackId stays null when there is no current
                    // track, so DownloadSection.show then receives null instead of an id.
                    List list = (List) playerViewModel.playerState.getValue();
                    TrackEntity currentTrack = playerViewModel.getCurrentTrack();
                    Long currentTrackId = currentTrack != null ? Long.valueOf(currentTrack.getId()) : null;
                    // A new StateSetter is built only when composer.H() yields M.l_2.a. Otherwise
                    // the value H() returned is used as the callback. The state object is not part
                    // of this check, so passing a different state does not by itself rebuild the
                    // setter.
                    composer.R(-1717784639);
                    Object rememberedValue = composer.H();
                    if (rememberedValue == companion) {
                        rememberedValue = new StateSetter((M.a0_2) obj, 12);
                        composer.b0(rememberedValue);
                    }
                    F3.a_2 callback = (F3.a_2) rememberedValue;
                    composer.p(false);
                    composer.R(-1717783219);
                    // Unlike the first callback, this one is also rebuilt whenever composer.h
                    // returns true for playerViewModel, so a different controller instance gets
                    // its own ActionLambda.
                    boolean changedInstance = composer.h(playerViewModel);
                    Object rememberedValue2 = composer.H();
                    if (changedInstance || rememberedValue2 == companion) {
                        rememberedValue2 = new ActionLambda(5, playerViewModel);
                        composer.b0(rememberedValue2);
                    }
                    F3.c_2 actionCallback = (F3.c_2) rememberedValue2;
                    composer.p(false);
                    DownloadSection.show(this.viewModel, list, currentTrackId, callback, actionCallback, composer, 3072);
                    return unit;
                }
            default:
                {
                    u.c_2 itemScope = (u.c_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(itemScope, "$this$item");
                    // Masking with 0x11 keeps bits 0x10 and 0x01, and equality with 16 needs 0x10
                    // set and 0x01 clear. For example, flags 16 gives 16 and takes the
                    // composer.M() path when composer.y() is true, while flags 17 gives 17 and
                    // goes to the drawing branch.
                    if ((flags & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        LibraryViewModel viewModel = this.viewModel;
                        // When the current discovery is null nothing is emitted and control falls
                        // through to return unit, so the banner appears only once a discovery
                        // value exists.
                        DiscoveryCurrentDto discovery = (DiscoveryCurrentDto) a.a_2.z(viewModel.getDiscoveryCurrent(), composer).getValue();
                        if (discovery != null) {
                            // Look up the playlist named "Discovery Weekly", if it is loaded
                            Iterator iterator = ((List) playlists).iterator();
                            // The loop stops at the first element for which G3.l_2.a returns true,
                            // so with duplicate names the earliest playlist wins. An empty list or
                            // no match leaves candidate null.
                            Object candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (!G3.l_2.a(((PlaylistDto) candidate).getName(), "Discovery Weekly"));
                            PlaylistDto playlist = (PlaylistDto) candidate;
                            Y.n_2 modifier = Y.n_2.a;
                            // The modifier is built in layers: fill and the 20 and 6 padding
                            // values first, then the clip with the inset shape, then the gradient
                            // background, then the click modifier and a final padding of 16.
                            // Reordering the layers changes which area the clip, background and
                            // click cover.
                            Y.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(modifier,
                                    1.0F), 20, 6);
                            // inset sizes both the clip shape here and the first padding value of
                            // the column below, so changing it moves both together.
                            float inset = 14;
                            Y.q_2 clippedModifier = T2.v_2.x(paddedModifier, z.e_2.a(inset));
                            f0.t_2[] gradientColors = new f0.t_2[2];
                            // The first gradient stop is the accent colour passed through f0.t_2.b
                            // with 0.3, and the second is ColorTokens.surface. The array order
                            // decides which colour sits at the start point.
                            long fadedAccent = f0.t_2.b(0.3F, ColorTokens.accent(composer));
                            gradientColors[0] = new f0.t_2(fadedAccent);
                            long endColor = ColorTokens.surface;
                            gradientColors[1] = new f0.t_2(endColor);
                            List colorList = u3.m_2.q0(gradientColors);
                            // Both points have y 0 and the end x is positive infinity, so the
                            // gradient varies along x only, starting at x 0.
                            long gradientStart = OpsUi.packCoordinates(0.0F, 0.0F);
                            long gradientEnd = OpsUi.packCoordinates(Float.POSITIVE_INFINITY, 0.0F);
                            Y.q_2 backgroundModifier = androidx.compose.foundation.a_2.a(clippedModifier, new app.graphics.C_2(colorList, gradientStart, gradientEnd, 0));
                            // hasPlaylist goes into the click modifier next to onClick. A null
                            // playlist is still handed to ClickActionHandler, so that lambda can
                            // receive null.
                            boolean hasPlaylist = playlist != null;
                            // The click handler is rebuilt when viewModel, playlist or onOpen is
                            // reported changed, or when composer.H() yields M.l_2.a. The checks
                            // are joined with non-short-circuit |, so all three run on every pass.
                            composer.R(864072305);
                            boolean changed = composer.h(viewModel) | composer.f(playlist);
                            F3.c_2 onOpen = (F3.c_2) obj;
                            boolean changedAny = changed | composer.f(onOpen);
                            Object rememberedClick = composer.H();
                            if (changedAny || rememberedClick == companion) {
                                rememberedClick = new ClickActionHandler(viewModel, playlist, onOpen, 1);
                                composer.b0(rememberedClick);
                            }
                            F3.a_2 onClick = (F3.a_2) rememberedClick;
                            composer.p(false);
                            Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.e(backgroundModifier,
                                    hasPlaylist, null, onClick, 6), 16);
                            Y.h_2 centerVertically = Y.b_2.s;
                            t.O_2 rowPolicy = t.N_2.a(t.j_2.a, centerVertically, composer, 48);
                            // The row node is emitted in a fixed sequence. The hash, locals and
                            // materialized modifier are read first, then composer.V() is called. A
                            // node is created from nodeFactory when composer.O is true; otherwise
                            // composer.e0() is called. Policy, locals, hash and modifier are then
                            // written in that order, and the column below repeats the same
                            // sequence.
                            int rowHash = composer.P;
                            M.l0_2 rowLocals = composer.m();
                            Y.q_2 rowMaterialized = Y.a_2.d(composer, rowModifier);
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
                            x0.h_2 setHash = x0.i_2.f;
                            // The hash is written only when composer.O is true or the stored value
                            // differs from rowHash.
                            if (composer.O || !G3.l_2.a(composer.H(), rowHash)) {
                                d.b_2.k(rowHash, composer, rowHash, setHash);
                            }
                            x0.h_2 setModifier = x0.i_2.c;
                            M.d_2.Q(setModifier, composer, rowMaterialized);
                            // Build the AutoAwesome icon once and cache it
                            l0.f_2 icon = R2.a_2.d_3;
                            if (icon == null) {
                                l0.e_2 iconBuilder = new l0.e_2("Filled.AutoAwesome", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                        96);
                                int defaultFillType = l0.G.a;
                                app.graphics.S_2 fill = new app.graphics.S_2(f0.t_2.b);
                                I2.O_2 path = new I2.O_2(5);
                                path.t(19.0F, 9.0F);
                                path.s(1.25F, -2.75F);
                                path.r(23.0F, 5.0F);
                                path.s(-2.75F, -1.25F);
                                path.r(19.0F, 1.0F);
                                path.s(-1.25F, 2.75F);
                                path.r(15.0F, 5.0F);
                                path.s(2.75F, 1.25F);
                                path.r(19.0F, 9.0F);
                                path.k();
                                path.t(11.5F, 9.5F);
                                path.r(9.0F, 4.0F);
                                path.r(6.5F, 9.5F);
                                path.r(1.0F, 12.0F);
                                path.s(5.5F, 2.5F);
                                path.r(9.0F, 20.0F);
                                path.s(2.5F, -5.5F);
                                path.r(17.0F, 12.0F);
                                path.s(-5.5F, -2.5F);
                                path.k();
                                path.t(19.0F, 15.0F);
                                path.s(-1.25F, 2.75F);
                                path.r(15.0F, 19.0F);
                                path.s(2.75F, 1.25F);
                                path.r(19.0F, 23.0F);
                                path.s(1.25F, -2.75F);
                                path.r(23.0F, 19.0F);
                                path.s(-2.75F, -1.25F);
                                path.r(19.0F, 15.0F);
                                path.k();
                                l0.e_2.a(iconBuilder, path.j, fill);
                                icon = iconBuilder.b();
                                R2.a_2.d_3 = icon;
                            }
                            long iconTint = ColorTokens.accent(composer);
                            I.Z_2.a(icon, null, androidx.compose.foundation.layout.c_2.i(modifier, 28), iconTint, composer, 432, 0);
                            // The column receives inset (14) as its first padding value, the same
                            // number that sizes the clip shape.
                            Y.q_2 columnModifier = androidx.compose.foundation.layout.a_2.n(t.P_2.a(), inset, 0.0F, 0.0F, 0.0F, 14);
                            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
                            int columnHash = composer.P;
                            M.l0_2 columnLocals = composer.m();
                            Y.q_2 columnMaterialized = Y.a_2.d(composer, columnModifier);
                            composer.V();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.e0();
                            }
                            M.d_2.Q(setPolicy, composer, columnPolicy);
                            M.d_2.Q(setLocals, composer, columnLocals);
                            if (composer.O || !G3.l_2.a(composer.H(), columnHash)) {
                                d.b_2.k(columnHash, composer, columnHash, setHash);
                            }
                            M.d_2.Q(setModifier, composer, columnMaterialized);
                            I.D1_2.b("Your Discovery Weekly is here", null, ((I.I_2) composer.k(I.K_2.a)).o,
                                    android.support.v4.media.session.b_2.z(15), null, L0.k_2.m, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                            // The count comes from discovery.getPicks().size(). With 12 picks the
                            // subtitle reads "12 songs picked for you — favorite the keepers", and
                            // an empty list gives "0 songs …".
                            String subtitle = discovery.getPicks().size() + " songs picked for you \u2014 favorite the keepers";
                            long textColor = ColorTokens.textColor;
                            long subtitleSize = android.support.v4.media.session.b_2.z(12);
                            I.D1_2.b(subtitle, androidx.compose.foundation.layout.a_2.n(modifier, 0.0F, 2, 0.0F, 0.0F, 13), textColor, subtitleSize,
                                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0,
                                    131056);
                            // This composer.p(true) follows the column's two texts and the next
                            // one follows the arrow, so they close the column and then the row.
                            // The "›" text is therefore the row's third child after the icon and
                            // the column. Moving it above this call would place it inside the
                            // column.
                            composer.p(true);
                            I.D1_2.b("\u203a", null, textColor, android.support.v4.media.session.b_2.z(22), null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                            composer.p(true);
                            return unit;
                        }
                    }
                    // Reached on the skip path and when discovery is null.
                    return unit;
                }
        }
    }
}
