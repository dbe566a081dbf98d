/*
 * Composable icon content that draws the apply icon, labelled "Apply", in the captured color. It
 * skips its group instead when the change flags' low two bits equal 2 and the composer allows
 * skipping.
 */
package app.ui.library;

import common.CommonHelpers;
import core.Unit;
import material.IconKt;
import runtime.Composer;

public final class ApplyButtonLambda implements functions.Function2 {
    public final long color;

    public ApplyButtonLambda(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer)composerArg;
        int flags = ((Number)changed).intValue();
        if((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            IconKt.Icon(CommonHelpers.applyIcon(), "Apply", null, this.color, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
