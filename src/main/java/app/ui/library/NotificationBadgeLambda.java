/*
 * Emits, through the M.p_2 value in p0, a notifications icon whose description includes the count,
 * plus a badge for the same count. The icon's vector is built on first use and kept in a static
 * field on StateCollector, where every instance shares it.
 */
package app.ui.library;

import app.support.RememberHelper;
import app.common.StateCollector;
import app.ui.node.NodeUpdates;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationBadgeLambda implements Function2 {
    public final int count;

    public NotificationBadgeLambda(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        M.p_2 composer = (M.p_2) p0;
        // When the low two bits of p1 equal 2 and composer.y() is true, only composer.M() runs.
        // For example, p1 = 6 gives 6 & 3 = 2 and takes this path, while p1 = 7 gives 3 and takes
        // the else branch.
        if ((((Number) p1).intValue() & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            Y.i_2 alignment = Y.b_2.k;
            Y.n_2 modifier = Y.n_2.a;
            v0.G measurePolicy = t.o_2.e(alignment, false);
            // keyHash is read from composer.P before the calls below, so it can be compared with
            // composer.H() further down.
            int keyHash = composer.P;
            M.l0_2 localMap = composer.m();
            Y.q_2 materialized = Y.a_2.d(composer, modifier);
            x0.n_2 constructor = x0.i_2.b;
            composer.V();
            // composer.O picks between l(constructor) and e0(), and the same flag also forces the
            // key-hash write below.
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            M.d_2.Q(x0.i_2.e, composer, measurePolicy);
            M.d_2.Q(x0.i_2.d, composer, localMap);
            x0.h_2 setKeyHash = x0.i_2.f;
            // The key hash is written only when composer.O is true or composer.H() differs from
            // the value captured earlier.
            if (composer.O || !Intrinsics.areEqual(composer.H(), keyHash)) {
                NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            M.d_2.Q(x0.i_2.c, composer, materialized);

            // The filled notifications icon is built once and cached.
            l0.f_2 icon = StateCollector.notificationsIcon;
            if (icon == null) {
                l0.e_2 builder = new l0.e_2("Filled.Notifications", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = l0.G.a;
                app.graphics.S_2 fill = new app.graphics.S_2(f0.t_2.b);
                I2.O_2 path = new I2.O_2(5);
                // The commands fall into two groups, each finished with a k() call. path.j is then
                // added to the builder with the fill.
                path.t(12.0F, 22.0F);
                path.m(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.q(-4.0F);
                path.m(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                path.k();
                path.t(18.0F, 16.0F);
                path.y(-5.0F);
                path.m(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F);
                path.r(13.5F, 4.0F);
                path.m(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                path.v(-1.5F, 0.67F, -1.5F, 1.5F);
                path.y(0.68F);
                path.l(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                path.y(5.0F);
                path.s(-2.0F, 2.0F);
                path.y(1.0F);
                path.q(16.0F);
                path.y(-1.0F);
                path.s(-2.0F, -2.0F);
                path.k();
                l0.e_2.a(builder, path.j, fill);
                icon = builder.b();
                StateCollector.notificationsIcon = icon;
            }

            StringBuilder contentDescription = new StringBuilder();
            int count = this.count;
            // The description is appendCount's result on a fresh StringBuilder with the count and
            // " unread". The tint comes from field o of the I.I_2 value read through
            // composer.k(I.K_2.a).
            I.Z_2.a(icon, RememberHelper.appendCount(contentDescription, count, " unread"), null, ((I.I_2) composer.k(I.K_2.a)).o, composer, 0, 4);
            // The badge gets the same count and 48, plus the modifier passed through a_2.h with 6
            // and -4.
            StateCollector.NotificationBadge(count, 48, composer, androidx.compose.foundation.layout.a_2.h(modifier, 6, -4));
            // Runs only in the else branch, after both the icon call and the badge call.
            composer.p(true);
        }

        return Unit.INSTANCE;
    }
}
