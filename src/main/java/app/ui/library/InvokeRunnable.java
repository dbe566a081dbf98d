/*
 * Deferred call that, when invoked, passes the stored album info to the stored action and returns
 * Unit. Variant 0 and every other variant take the same path.
 */
package app.ui.library;

import core.Unit;
import app.library.AlbumInfo;

public final class InvokeRunnable implements functions.Callback {
    public final int variant;

    public InvokeRunnable(functions.ActionCallback action, AlbumInfo arg, int variant) {
        this.variant = variant;
        this.action = action;
        this.arg = arg;
    }

    public final functions.ActionCallback action;
    public final AlbumInfo arg;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                this.action.invoke(this.arg);
                return Unit.INSTANCE;
            }
        }
        this.action.invoke(this.arg);
        return Unit.INSTANCE;
    }
}
