/*
 * Calls the captured F3.c_2 once, with a value picked from the variant, and returns the shared
 * t3.z_2.a instance. Nothing is stored between calls.
 */
package app.library.ui;

/**
 * Invokes the captured callback with null, {@code true} or {@code false} depending on the variant.
 */
public final class BooleanCallbackAction implements F3.a_2 {
    public final int variant;
    public final F3.c_2 action;

    public BooleanCallbackAction(int variant, F3.c_2 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object b() {
        t3.z_2 unit = t3.z_2.a;
        // Variant 0 passes null. Variants 1, 3, 5 and 7 pass FALSE. Variants 2, 4 and 6 pass TRUE,
        // and so does every other value through default, so 8 or -1 both pass TRUE.
        switch (this.variant) {
            case 0:
                this.action.invoke(null);
                return unit;
            case 1:
                this.action.invoke(Boolean.FALSE);
                return unit;
            case 2:
                this.action.invoke(Boolean.TRUE);
                return unit;
            case 3:
                this.action.invoke(Boolean.FALSE);
                return unit;
            case 4:
                this.action.invoke(Boolean.TRUE);
                return unit;
            case 5:
                this.action.invoke(Boolean.FALSE);
                return unit;
            case 6:
                this.action.invoke(Boolean.TRUE);
                return unit;
            case 7:
                this.action.invoke(Boolean.FALSE);
                return unit;
            default:
                this.action.invoke(Boolean.TRUE);
                return unit;
        }
    }
}
