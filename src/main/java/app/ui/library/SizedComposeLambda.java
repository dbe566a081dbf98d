/*
 * Recomposition entry that calls BrightnessSlider again with the captured size, content and color.
 */
package app.ui.library;

import core.Unit;
import runtime.ComposeHelpers;
import runtime.Composer;

public final class SizedComposeLambda implements functions.Function2 {
    public final float size;
    public final functions.ActionCallback content;
    public final long color;
    public final int changedBits;

    public SizedComposeLambda(float size, functions.ActionCallback content, long color, int changedBits) {
        this.size = size;
        this.content = content;
        this.color = color;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The incoming changed value is read but not used. Instead, the stored bits, with the
        // lowest bit forced on, are passed through updateChangedFlags.
        int flags = ComposeHelpers.updateChangedFlags(this.changedBits | 1);
        ColorPickerKt.BrightnessSlider(this.size, (F3.c_2) this.content, this.color, (M.p_2) composer, flags);
        return Unit.INSTANCE;
    }
}
