/*
 * Returns the negated Integer when negate is false, and the value unchanged when negate is true.
 */
package app.ui.library;

public final class IntNegator implements F3.c_2 {
    public final boolean negate;

    public IntNegator(boolean negate) {
        this.negate = negate;
    }

    @Override
    public final Object invoke(Object obj) {
        int value = ((Integer) obj).intValue();
        return !negate ? -value : value;
    }
}
