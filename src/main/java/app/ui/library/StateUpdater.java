/*
 * Two-argument callback that, depending on kind, either stores a pair of floats into two state
 * holders or forwards a pointer position to PointerHandlers.onPosition.
 */
package app.ui.library;

public final class StateUpdater implements F3.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public StateUpdater(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Both floats are unboxed before either write, so a null in either argument throws
                // before any state changes.
                Float f = (Float) obj;
                f.floatValue();
                Float f2 = (Float) obj2;
                f2.floatValue();
                ((M.a0_2) this.first).setValue(f);
                ((M.a0_2) this.second).setValue(f2);
                return t3.z_2.a;
            }
            default: {
                r0.r pointerChange = (r0.r) obj;
                e0.c_2 offset = (e0.c_2) obj2;
                // In this branch first and second are used as the r0.B_2 target and the F3.e_2
                // callback, and only pointerChange.c is passed on.
                long position = pointerChange.c;
                PointerHandlers.onPosition((r0.B_2) this.first, (F3.e_2) this.second, position);
                return t3.z_2.a;
            }
        }
    }
}
