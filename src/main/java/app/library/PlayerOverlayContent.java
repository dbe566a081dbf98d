/*
 * Composable content with two uses, chosen by kind. Kind 0 is the surface content of the main
 * screen: from the home state it shows a progress indicator, the track section, or the now-playing
 * screen built from the activity's view model, controller and openNowPlaying flag. Kind 1
 * remembers a ResetStateAction over two states and passes it, together with the library tab
 * content, to I.L0_2.f.
 */
package app.library;

import r4.ComposeSupport;
import app.tracks.TrackSection;
import app.ui.library.ComposableSingletons;
import app.ui.library.ResetStateAction;

import com.welrolia.music.ui.MainActivity;

public final class PlayerOverlayContent implements F3.e_2 {
    public final int kind;
    public final M.a0_2 state;

    /**
     * Typed Object because it holds a MainActivity for kind 0 and a second M.a0_2 state for kind
     * 1; each branch casts it back.
     */
    public final Object context;

    /**
     * Both constructors take two arguments in different order, (state, context) here and
     * (activity, state) below, and are told apart by type.
     */
    public PlayerOverlayContent(M.a0_2 state, M.a0_2 context) {
        this.kind = 1;
        this.state = state;
        this.context = context;
    }

    public PlayerOverlayContent(MainActivity activity, M.a0_2 state) {
        this.kind = 0;
        this.context = activity;
        this.state = state;
    }

    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) arg1;
                    if ((((Number)arg2).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                        return t3.z_2.a;
                    }
                    M.a0_2 state = this.state;
                    // isLoading is tested first, so a state that is both loading and ready still
                    // shows only the progress indicator; not loading and not ready shows
                    // TrackSection, and everything else shows NowPlayingScreen.
                    if (((HomeState)state.getValue()).isLoading) {
                        // Each of the three branches opens a group with its own key and closes it
                        // with p(false).
                        composer.R(-888000096);
                        t.o_2.a(androidx.compose.foundation.layout.c_2.c, composer, 6);
                        composer.p(false);
                    } else if (!((HomeState)state.getValue()).isReady) {
                        composer.R(-887997797);
                        TrackSection.show((LibraryViewModel) ((MainActivity)this.context).viewModel.getValue(), composer, 8);
                        composer.p(false);
                    } else {
                        composer.R(-887995879);
                        var activity = (MainActivity)context;
                        // The activity's controller and openNowPlaying values are read during
                        // composition; the controller is cast to D2.z_2, the same type
                        // PlaybackController.player holds.
                        ComposeSupport.NowPlayingScreen((LibraryViewModel) activity.viewModel.getValue(), (D2.z_2) activity.controller.getValue(), (Boolean) activity.openNowPlaying.getValue(), composer, 8);
                        composer.p(false);
                    }
                    return t3.z_2.a;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) arg1;
                    if ((((Number)arg2).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                        return t3.z_2.a;
                    }
                    M.a0_2 state = this.state;
                    composer.R(1011914701);
                    Object value = composer.H();
                    // The ResetStateAction holding both states is created on the first composition
                    // only and reused afterwards.
                    if (value == M.l_2.a) {
                        value = new ResetStateAction(state, (M.a0_2)this.context, 1);
                        composer.b0(value);
                    }
                    F3.a_2 callback = (F3.a_2) value;
                    composer.p(false);
                    I.L0_2.f(callback, null, false, null, null, null, null, null, null, ComposableSingletons.libraryTabContent, composer, 805306374, 510);
                    return t3.z_2.a;
                }
        }
    }
}
