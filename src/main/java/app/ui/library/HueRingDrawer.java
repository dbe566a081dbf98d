package app.ui.library;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws a hue colour wheel. It layers a sweep of hues, then a two-stop radial gradient, then a
 * dimming overlay tied to value, and finally a marker for the chosen colour.
 */
public final class HueRingDrawer implements F3.c_2 {
    public final float value;
    public final float angle;
    public final float radius;
    public HueRingDrawer(float v, float a, float r) { this.value = v; this.angle = a; this.radius = r; }
    @Override
    public Object invoke(Object p0) {
        h0.d_2 $this$Canvas = (h0.d_2) p0;
        G3.l_2.e($this$Canvas, "$this$Canvas");
        float ringRadius = e0.f_2.c($this$Canvas.f()) / 2.0F;
        // The centre is (ringRadius, ringRadius), so the ring touches the top and left edges of
        // the canvas.
        long center = b3.f_2.d(ringRadius, ringRadius);
        // Hue sweep in 30 degree steps
        K3.b_2 hues = a.a_2.Q(new K3.d_2(0, 360, 1), 30);
        ArrayList hueColors = new ArrayList<>(u3.n_2.v0(hues, 10));
        Iterator iterator = hues.iterator();
        while (((K3.c_2) iterator).k) {
            long hueColor = app.graphics.K_2.c(Color.HSVToColor(new float[]{((K3.c_2) iterator).a(), 1.0F, 1.0F}));
            hueColors.add(new f0.t_2(hueColor));
        }
        h0.d_2.b0($this$Canvas, new app.graphics.T_2(center, hueColors), ringRadius, center);
        f0.t_2[] stopColors = new f0.t_2[2];
        long centerColor = f0.t_2.c;
        stopColors[0] = new f0.t_2(centerColor);
        long edgeColor = f0.t_2.f;
        stopColors[1] = new f0.t_2(edgeColor);
        List stops = u3.m_2.q0(stopColors);
        h0.d_2.b0($this$Canvas, new app.graphics.J_2(stops, center, ringRadius, 0), ringRadius, center);
        long dimColor = f0.t_2.b;
        float satMax = this.value;
        // The overlay uses 1 - value as its alpha. A value of 1 leaves it invisible, and a value
        // of 0.25 dims at 0.75.
        h0.d_2.x($this$Canvas, f0.t_2.b(1.0F - satMax, dimColor), ringRadius, center, null, 120);
        // Marker at the selected hue (angle) and saturation (distance from center)
        float angle = this.angle;
        double angleRad = Math.toRadians(angle);
        float centerX = e0.c_2.d(center);
        double cos = Math.cos(angleRad);
        float radius = this.radius;
        double markerRadius = radius;
        double ringSize = ringRadius;
        // radius is a fraction of ringRadius. With ringRadius 100, radius 0.5 and angle 90, the
        // marker sits 50 below the centre, because canvas y grows downward.
        long marker = b3.f_2.d(centerX + (float) (cos * markerRadius * ringSize), e0.c_2.e(center) + (float) (Math.sin(angleRad) * markerRadius * ringSize));
        h0.d_2.x(
            $this$Canvas,
            centerColor,
            $this$Canvas.C(11),
            marker,
            new h0.h_2($this$Canvas.C(3), 0.0F, 0, 0, 30),
            104
        );
        // The inner dot uses angle as hue and radius as saturation, so radius is expected to be in
        // 0..1.
        h0.d_2.x(
            $this$Canvas,
            app.graphics.K_2.c(Color.HSVToColor(new float[]{angle, radius, satMax})),
            $this$Canvas.C(9),
            marker,
            null,
            120
        );
        return t3.z_2.a;
    }
}
