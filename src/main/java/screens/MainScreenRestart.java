package screens;

import app.library.LibraryViewModel;

/**
 * Missing from the tree: ComposeSupport.NowPlayingScreen's restart lambda (it replays the root screen
 * with the captured arguments). The tree's ComposeBridge 0 has its shape but calls missing classes
 * (LibraryScreens, TrackScreens, app.playback.MediaControllerFacade).
 */
public final class MainScreenRestart implements F3.e_2 {
    public final LibraryViewModel viewModel;
    public final D2.z_2 mediaController;
    public final boolean startExpanded;
    public final int changed;

    public MainScreenRestart(LibraryViewModel viewModel, D2.z_2 mediaController, boolean startExpanded, int changed) {
        this.viewModel = viewModel;
        this.mediaController = mediaController;
        this.startExpanded = startExpanded;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedNow) {
        r4.ComposeSupport.NowPlayingScreen(viewModel, mediaController, startExpanded, (M.p_2) composer,
                M.d_2.U(changed | 1));
        return t3.z_2.a;
    }
}
