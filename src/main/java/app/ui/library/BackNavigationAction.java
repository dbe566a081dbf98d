/*
 * Holds one back-navigation step. b() passes the t_2 given at construction to
 * ComposeSupport.popRoute and returns z_2.a. Nothing is cached between calls, so each call to b()
 * makes exactly one popRoute call, and calling it twice pops twice.
 */
package app.ui.library;

import F3.a_2;
import G3.j_2;
import W.t_2;
import r4.ComposeSupport;
import t3.z_2;

/**
 * Every variant, 0 through 9 and any other value, makes the same popRoute call on backStack,
 * so the variant never changes behaviour. Keep the branches alike if one is edited.
 */
public final class BackNavigationAction extends j_2 implements a_2 {

    public final int variant;
    /**
     * This is the same t_2 that was passed to the constructor; b() never replaces it, so every
     * call works on that one instance.
     */
    public final t_2 backStack;

    public BackNavigationAction(final t_2 backStack, final int variant) {
        // The superclass gets ComposeSupport.class, the name back and a signature string for
        // AppShell$back taking a SnapshotStateList; variant and backStack are assigned only after
        // that call returns.
        super(0, ComposeSupport.class, "back", "AppShell$back(Landroidx/compose/runtime/snapshots/SnapshotStateList;)V", 0);
        this.variant = variant;
        this.backStack = backStack;
    }

    @Override
    public final Object b() {
        final t_2 navigator;
        switch (variant) {
            case 0:
                navigator = backStack;
                ComposeSupport.popRoute(navigator);
                break;
            case 1:
                navigator = backStack;
                ComposeSupport.popRoute(navigator);
                break;
            case 2:
                navigator = backStack;
                ComposeSupport.popRoute(navigator);
                break;
            case 3:
                navigator = backStack;
                ComposeSupport.popRoute(navigator);
                break;
            case 4:
                navigator = backStack;
                ComposeSupport.popRoute(navigator);
                break;
            case 5:
                navigator = backStack;
                ComposeSupport.popRoute(navigator);
                break;
            case 6:
                navigator = backStack;
                ComposeSupport.popRoute(navigator);
                break;
            case 7:
                navigator = backStack;
                ComposeSupport.popRoute(navigator);
                break;
            case 8:
                navigator = backStack;
                ComposeSupport.popRoute(navigator);
                break;
            case 9:
                navigator = backStack;
                ComposeSupport.popRoute(navigator);
                break;
            default:
                navigator = backStack;
                ComposeSupport.popRoute(navigator);
                break;
        }
        // z_2.a is returned only after popRoute finishes; if popRoute throws, b() throws too and
        // returns nothing.
        return z_2.a;
    }
}
