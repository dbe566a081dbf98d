/*
 * Switches the top-level tab. b() stores SONGS for variant 0, or FAVORITES for any other variant,
 * in selectedTab, then resets backStack to Library.INSTANCE through ComposeSupport.resetToRoute.
 */
package app.ui.library;

import F3.a_2;
import app.library.Library;
import app.library.ScreenTarget;
import r4.ComposeSupport;
import t3.z_2;

public final class TabSelectAction implements a_2 {

    public final int variant;
    public final M.a0_2 selectedTab;
    public final W.t_2 backStack;

    public TabSelectAction(final M.a0_2 selectedTab, final W.t_2 backStack, final int variant) {
        this.variant = variant;
        this.selectedTab = selectedTab;
        this.backStack = backStack;
    }

    @Override
    public final Object b() {
        switch (variant) {
            case 0: {
                // The tab is set before the back stack is reset, so the new value is already in
                // place when resetToRoute runs; both tabs reset to the same Library route.
                selectedTab.setValue(ScreenTarget.SONGS);
                Library library = Library.INSTANCE;
                ComposeSupport.resetToRoute(backStack, library);
                return z_2.a;
            }
            default: {
                selectedTab.setValue(ScreenTarget.FAVORITES);
                Library library = Library.INSTANCE;
                ComposeSupport.resetToRoute(backStack, library);
                return z_2.a;
            }
        }
    }
}
