/*
 * Stores the arguments of ComposeSupport.FilterOption and replays that call on invoke with the
 * M.p_2 value from p0, ignoring p1.
 */
package app.ui.library;

import r4.ComposeSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String label;
    public final l0.f_2 colors;
    public final boolean enabled;
    public final Function0 icon;
    public final int changedFlags;

    public TextLambda(String label, l0.f_2 colors, boolean enabled, Function0 icon, int changedFlags) {
        this.label = label;
        this.colors = colors;
        this.enabled = enabled;
        this.icon = icon;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        M.p_2 c = (M.p_2) p0;
        int changed = M.d_2.U(this.changedFlags | 1);
        // icon is cast to F3.a_2 here, so it must be that type at runtime even though it is stored
        // as Function0.
        ComposeSupport.FilterOption(this.label, this.colors, this.enabled, (F3.a_2) this.icon, c, changed);
        return Unit.INSTANCE;
    }
}
