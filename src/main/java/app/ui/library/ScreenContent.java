/*
 * Adapts a two-argument call into StateCollector.render. invoke casts the first argument to p_2,
 * passes key, modifier and an adjusted changedFlags along with it, and returns z_2.a. Both variant
 * branches are identical.
 */
package app.ui.library;

import F3.e_2;
import M.d_2;
import M.p_2;
import Y.q_2;
import content.StateCollector;
import t3.z_2;

public final class ScreenContent implements e_2 {

    public final int variant;
    public final int key;
    public final q_2 modifier;
    public final int changedFlags;

    public ScreenContent(final int key, final q_2 modifier, final int changedFlags, final int variant) {
        this.variant = variant;
        this.key = key;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final p_2 composer = (p_2) o;
        ((Integer) o1).getClass();
        final int key = this.key;
        final q_2 modifier = this.modifier;
        final int changedFlags = this.changedFlags;
        switch (variant) {
            case 0: {
                // Bit 0 is forced on before d_2.U, so changedFlags 6 becomes 7, and 7 stays 7.
                final int changed = d_2.U(changedFlags | 0x1);
                StateCollector.render(key, changed, composer, modifier);
                return z_2.a;
            }
            default: {
                final int changed = d_2.U(changedFlags | 0x1);
                StateCollector.render(key, changed, composer, modifier);
                return z_2.a;
            }
        }
    }
}
