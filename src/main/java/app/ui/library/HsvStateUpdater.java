/*
 * Splits a packed colour into hue, saturation and value when b runs, and writes each part into its
 * own state holder.
 */
package app.ui.library;

import android.graphics.Color;

import java.util.List;

public final class HsvStateUpdater implements F3.a_2 {
    /**
     * app.graphics.K_2.G turns this value into the int colour that Color.colorToHSV reads.
     */
    public final long color;
    public final M.a0_2 hueState;
    public final M.a0_2 saturationState;
    public final M.a0_2 valueState;

    public HsvStateUpdater(long color, M.a0_2 hueState, M.a0_2 saturationState, M.a0_2 valueState) {
        this.color = color;
        this.hueState = hueState;
        this.saturationState = saturationState;
        this.valueState = valueState;
    }

    // Splits the color into hue, saturation and value and stores each in its state
    @Override
    public final Object b() {
        float[] hsv = new float[3];

        List list = ColorPickerKt.palette;
        // colorToHSV fills hsv with hue in [0, 360) and with saturation and value in [0, 1].
        Color.colorToHSV(app.graphics.K_2.G(this.color), hsv);

        this.hueState.setValue(Float.valueOf(hsv[0]));
        this.saturationState.setValue(Float.valueOf(hsv[1]));
        this.valueState.setValue(Float.valueOf(hsv[2]));
        return t3.z_2.a;
    }
}
