/*
 * Turns an offset on a circular picker into a callback. With classId 0 it hands the offset's
 * packed position, the view and the callback to ColorWheel.updateSelection. Any other classId
 * measures the point from the view's centre and calls callback with the angle in degrees and the
 * distance fraction, both boxed as Float.
 */
package app.ui.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GestureHandler implements Function1 {
    public final int classId;
    public final r0.B_2 view;
    public final Function2 callback;

    public GestureHandler(r0.B_2 view, Function2 function2, int classId) {
        this.classId = classId;
        this.view = view;
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        e0.c_2 offset = (e0.c_2) obj;
        switch (classId) {
            case 0:
                long position = offset.a;
                ColorWheel.updateSelection(this.view, this.callback, position);
                return Unit.INSTANCE;
            default:
                // The upper 32 bits of view.E, halved, give the radius, and dx and dy are measured
                // from (radius, radius); for example, 200 in those bits gives a radius of 100.
                float radius = (int) (this.view.E >> 32) / 2.0f;
                float dx = e0.c_2.d(offset.a) - radius;
                float dy = e0.c_2.e(offset.a) - radius;
                // Distance from the centre as a fraction of the radius, and angle in degrees (0..360).
                float fraction = a.a_2.t(((float) Math.hypot(dx, dy)) / radius, 0.0f, 1.0f);
                float degrees = (float) Math.toDegrees((float) Math.atan2(dy, dx));
                // atan2 returns values from -180 to 180, so a negative angle is shifted up by 360.
                // A point straight above the centre (dx 0, dy -100) gives -90, which becomes 270.
                Float angle = degrees < 0.0f ? degrees + 360.0f : degrees;
                Float amount = fraction;
                this.callback.invoke(angle, amount);
                return Unit.INSTANCE;
        }
    }
}
