/*
 * Applies a seek. b() reports fraction times duration as a long to onPositionChanged, then passes
 * Boolean.FALSE to onFinished.
 */
package app.ui.library;

import F3.a_2;
import F3.c_2;
import t3.z_2;

public final class SeekAction implements a_2 {

    public final c_2 onPositionChanged;
    public final float fraction;
    public final long duration;
    public final c_2 onFinished;

    public SeekAction(final c_2 onPositionChanged, final float fraction, final long duration, final c_2 onFinished) {
        this.onPositionChanged = onPositionChanged;
        this.fraction = fraction;
        this.duration = duration;
        this.onFinished = onFinished;
    }

    @Override
    public final Object b() {
        // The product is a float and the cast truncates it, so fraction 0.25 and duration 200000
        // give 50000.
        this.onPositionChanged.invoke(Long.valueOf((long) (this.fraction * this.duration)));
        this.onFinished.invoke(Boolean.FALSE);
        return z_2.a;
    }
}
