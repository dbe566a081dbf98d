package app.ui.library;

/**
 * Missing from the first commit: the colour wheel's drag as StateUpdater's default kind hands it on:
 * the pointer's position as an angle in degrees (0..360) around the centre of the area and its
 * distance from the centre as a fraction (0..1) of the radius, half the area's width (the same
 * reading as GestureHandler's polar branch).
 */
public final class PointerHandlers {
    private PointerHandlers() { }

    /** StateUpdater's default kind: one drag position to (angle, fraction). */
    public static void onPosition(r0.B_2 scope, F3.e_2 onChange, long position) {
        float radius = (int) (scope.E >> 32) / 2.0f;
        float dx = e0.c_2.d(position) - radius;
        float dy = e0.c_2.e(position) - radius;
        float fraction = Math.max(0.0f, Math.min(1.0f, ((float) Math.hypot(dx, dy)) / radius));
        float degrees = (float) Math.toDegrees(Math.atan2(dy, dx));
        Float angle = degrees < 0.0f ? degrees + 360.0f : degrees;
        onChange.invoke(angle, fraction);
    }
}
