/*
 * Passes an Integer through the given IntNegator, then divides by 4, negating the quotient unless
 * mode is 0.
 */
package app.ui.library;

public final class QuarterStepMapper implements F3.c_2 {
    public final int mode;
    public final IntNegator negator;

    public QuarterStepMapper(IntNegator negator, int mode) {
        this.mode = mode;
        this.negator = negator;
    }

    @Override
    public final Object invoke(Object obj) {
        int value;
        int mode = this.mode;
        Integer num = (Integer) obj;
        // A null input throws NullPointerException here, before the negator runs.
        num.getClass();
        switch (mode) {
            case 0:
                value = ((Number) negator.invoke(num)).intValue() / 4;
                break;
            default:
                // Division truncates toward zero, so a negator result of 10 gives -2 here and 2 in
                // mode 0.
                value = -((Number) negator.invoke(num)).intValue() / 4;
                break;
        }
        return Integer.valueOf(value);
    }
}
