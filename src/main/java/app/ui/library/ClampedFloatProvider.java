/*
 * Returns the stored float run through a.a_2.t with bounds 0 and 1 on every b call.
 */
package app.ui.library;

public final class ClampedFloatProvider implements F3.a_2 {
    public final float $value;

    public ClampedFloatProvider(float value) {
        this.$value = value;
    }

    @Override
    public final Object b() {
        return a.a_2.t(this.$value, 0.0F, 1.0F);
    }
}
