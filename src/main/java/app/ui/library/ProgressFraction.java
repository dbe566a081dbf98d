/*
 * Returns the stored percent as a Float fraction on each call; 45 yields 0.45, and 150 yields 1.5
 * because nothing clamps the value.
 */
package app.ui.library;

import kotlin.jvm.functions.Function0;

public final class ProgressFraction implements Function0 {
    public final int percent;

    public ProgressFraction(int percent) {
        this.percent = percent;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(this.percent / 100.0f);
    }
}
