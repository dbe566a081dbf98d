/*
 * Wraps a PlaybackController's player in a no-argument action selected by actionIndex; the
 * superclass G3.a_2 receives the bound receiver and name strings, and b() reads that receiver back
 * through the inherited field i.
 */
package app.ui.library;

import app.library.PlaybackController;

public final class PlayerControlAction extends G3.a_2 implements F3.a_2 {
    public final int actionIndex;

    /**
     * The first argument goes to the superclass, while actionIndex picks the branch in b();
     * TrackVisibilityContent passes 2 with the name "toggle" and 3 with "next".
     */
    public PlayerControlAction(int i, int actionIndex, Class cls, Object obj, String str, String str2) {
        super(i, cls, obj, str, str2);
        this.actionIndex = actionIndex;
    }

    @Override
    public final Object b() {
        // Actions 0 and 2 toggle play/pause, the others skip to the next item.
        switch (actionIndex) {
            case 0: {
                // The cast requires the bound receiver to be a PlaybackController; any other
                // object throws ClassCastException.
                D2.z_2 p = ((PlaybackController) i).player;
                // A null player turns the action into a no-op that still returns t3.z_2.a.
                if (p != null) {
                    if (p.O()) {
                        p.i();
                    } else {
                        p.g();
                    }
                }
                return t3.z_2.a;
            }
            case 1: {
                D2.z_2 p = ((PlaybackController) i).player;
                if (p != null) {
                    p.H();
                }
                return t3.z_2.a;
            }
            case 2: {
                D2.z_2 p = ((PlaybackController) i).player;
                if (p != null) {
                    if (p.O()) {
                        p.i();
                    } else {
                        p.g();
                    }
                }
                return t3.z_2.a;
            }
            default: {
                D2.z_2 p = ((PlaybackController) i).player;
                if (p != null) {
                    p.H();
                }
                return t3.z_2.a;
            }
        }
    }
}
