/*
 * Item content for a grid of colour swatches. Each call takes the grid item scope, an index, a
 * composer and flags, reads the colour packed in the f0.t_2 at that index of $tracks, and builds a
 * 36-size box clipped to shape and given that colour through androidx.compose.foundation.a_2.b. A
 * swatch whose app.graphics.K_2.G result equals that of $color counts as selected and gets a
 * width-2 border and a size-18 icon. Its click action is a remembered HsvStateUpdater built from
 * the swatch colour and the three shared state holders.
 */
package app.ui.library;

import androidx.compose.foundation.BorderModifierNodeElement;
import app.theme.ColorTokens;
import app.ui.tracks.TrackListPane;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TrackSwatchComposable extends Lambda implements Function4 {
    public final List $tracks;
    public final long $color;
    public final M.a0_2 $focusedByTrackId;
    public final M.a0_2 $pressedByTrackId;
    public final M.a0_2 $hoveredByTrackId;

    public TrackSwatchComposable(List list, long color, M.a0_2 composeState, M.a0_2 composeState2, M.a0_2 composeState3) {
        super(4);
        this.$tracks = list;
        this.$color = color;
        this.$focusedByTrackId = composeState;
        this.$pressedByTrackId = composeState2;
        this.$hoveredByTrackId = composeState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        v.j_2 itemScope = (v.j_2) obj;
        int index = ((Number) obj2).intValue();
        M.p_2 composer = (M.p_2) obj3;
        int changed = ((Number) obj4).intValue();
        int flags = changed;
        // The flag arithmetic matches the list rows. 4 or 2 is added only if mask 6 is clear, and
        // 32 or 16 only if mask 48 is clear. When flags & 147 equals 146 and composer.y() is true,
        // only composer.M() runs and the list is not read.
        if ((changed & 6) == 0) {
            flags = (composer.f(itemScope) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.d(index) ? 32 : 16;
        }
        if ((flags & 147) == 146 && composer.y()) {
            composer.M();
        } else {
            long color = ((f0.t_2) this.$tracks.get(index)).a;
            composer.R(676263171);
            // Selection compares the app.graphics.K_2.G results of the two colours rather than the
            // stored longs. Each index is checked on its own, so several swatches are selected if
            // they share that result.
            boolean selected = app.graphics.K_2.G(color) == app.graphics.K_2.G(this.$color);
            Y.n_2 modifierCompanion = Y.n_2.a;
            Y.q_2 sizedModifier = androidx.compose.foundation.layout.c_2.i(modifierCompanion, 36);
            z.d_2 shape = z.e_2.a;
            Y.q_2 backgroundModifier = androidx.compose.foundation.a_2.b(TrackListPane.clip(sizedModifier, shape), color, app.graphics.K_2.a_3);
            composer.R(-948008031);
            Y.q_2 borderModifier;
            // Only selected swatches get a border, coloured from field o of the value read through
            // composer.k(I.K_2.a); the others combine with modifierCompanion instead.
            if (selected) {
                long borderColor = ((I.I_2) composer.k(I.K_2.a)).o;
                app.graphics.S_2 brush = new app.graphics.S_2(borderColor);
                borderModifier = (Y.q_2) new BorderModifierNodeElement(2, brush, shape);
            } else {
                borderModifier = (Y.q_2) modifierCompanion;
            }
            composer.p(false);
            Y.q_2 swatchModifier = backgroundModifier.g(borderModifier);
            composer.R(-948001781);
            // The remembered updater is keyed only on the colour through composer.e(color), and
            // the three state holders are captured when it is built.
            boolean colorChanged = composer.e(color);
            Object remembered = composer.H();
            if (colorChanged || remembered == M.l_2.a) {
                HsvStateUpdater clickAction = new HsvStateUpdater(color, this.$focusedByTrackId, this.$pressedByTrackId, this.$hoveredByTrackId);
                composer.b0(clickAction);
                remembered = clickAction;
            }
            Function0 onClick = (Function0) remembered;
            composer.p(false);
            Y.q_2 clickableModifier = androidx.compose.foundation.a_2.e(swatchModifier, false, null, onClick, 7);
            // The box node is built in the same order as the column in the list rows. composer.V()
            // runs first, then composer.l(factory) or composer.e0() depending on composer.O, then
            // the measure policy, the locals and the compound key hash are written; the hash is
            // written only when composer.O is set or it differs from composer.H(). The modifier is
            // written last.
            v0.G measurePolicy = t.o_2.e(Y.b_2.m, false);
            int compoundKeyHash = composer.P;
            M.l0_2 localMap = composer.m();
            Y.q_2 modifier = Y.a_2.d(composer, clickableModifier);
            x0.j_2.h.getClass();
            x0.n_2 factory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.e0();
            }
            M.d_2.Q(x0.i_2.e, composer, measurePolicy);
            M.d_2.Q(x0.i_2.d, composer, localMap);
            x0.h_2 setCompoundHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), Integer.valueOf(compoundKeyHash))) {
                d.b_2.k(compoundKeyHash, composer, compoundKeyHash, setCompoundHash);
            }
            M.d_2.Q(x0.i_2.c, composer, modifier);
            composer.R(-452278017);
            // The size-18 icon is drawn only on the selected swatch, tinted with
            // ColorTokens.onColor of the swatch colour.
            if (selected) {
                l0.f_2 icon = S2.D_2.Z();
                long tint = ColorTokens.onColor(color);
                I.Z_2.a(icon, null, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 18), tint, composer, 432, 0);
            }
            // composer.p(false), composer.p(true) and composer.p(false) run in this order whether
            // or not the icon was drawn.
            composer.p(false);
            composer.p(true);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
