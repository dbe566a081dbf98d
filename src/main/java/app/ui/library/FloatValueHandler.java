/*
 * Adapts a one-argument callback so that each Float it receives is unboxed and handed to
 * valueSink.k, then returns t3.z_2.a.
 */
package app.ui.library;

public final class FloatValueHandler implements F3.c_2 {
    public final int variant;
    public final M.d0_2 valueSink;

    public FloatValueHandler(M.d0_2 sink, int i) {
        this.variant = i;
        this.valueSink = sink;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every variant forwards the value the same way.
        float value = (Float) obj;
        valueSink.k(value);
        return t3.z_2.a;
    }
}
