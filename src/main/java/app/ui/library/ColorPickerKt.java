/*
 * Builds a colour-picker screen from composer calls. ColorPicker converts the incoming color to
 * HSV and keeps hue, saturation and brightness in three separate state holders. On every pass it
 * recomputes the shown colour, current, from those holders. That value drives a header with back
 * and confirm buttons, a preview row, a hex text field, a preset grid, HueSaturationWheel and
 * BrightnessSlider, whose callbacks are built around the same holders. Each composable folds
 * per-parameter change bits into dirty, may skip its body, and finally stores a restart object
 * carrying its original arguments on the scope.
 */
package app.ui.library;

import android.graphics.Color;

import playlists.TextUpdater;
import app.theme.ColorTokens;

import java.util.Arrays;
import java.util.List;

/**
 * Holds only static members and is abstract, so it is not instantiated directly.
 */
public abstract class ColorPickerKt {
    /**
     * Sixteen wrapped colours in the order they are listed in the static block below, the first
     * taken from the theme background token.
     */
    public static final List palette;

    static {
        // m0 follows ColorTokens.background, while m1 to m15 come from fixed constants passed
        // through app.graphics.K_2.d, so only the first entry changes with the theme.
        f0.t_2 m0 = new f0.t_2(ColorTokens.background);
        f0.t_2 m1 = new f0.t_2(app.graphics.K_2.d(4294929259L));
        f0.t_2 m2 = new f0.t_2(app.graphics.K_2.d(4294942531L));
        f0.t_2 m3 = new f0.t_2(app.graphics.K_2.d(4294957373L));
        f0.t_2 m4 = new f0.t_2(app.graphics.K_2.d(4285254519L));
        f0.t_2 m5 = new f0.t_2(app.graphics.K_2.d(4283275007L));
        f0.t_2 m6 = new f0.t_2(app.graphics.K_2.d(4288372197L));
        f0.t_2 m7 = new f0.t_2(app.graphics.K_2.d(4294007733L));
        f0.t_2 m8 = new f0.t_2(app.graphics.K_2.d(4293808723L));
        f0.t_2 m9 = new f0.t_2(app.graphics.K_2.d(4294942707L));
        f0.t_2 m10 = new f0.t_2(app.graphics.K_2.d(4283736319L));
        f0.t_2 m11 = new f0.t_2(app.graphics.K_2.d(4278244051L));
        f0.t_2 m12 = new f0.t_2(app.graphics.K_2.d(4280144289L));
        f0.t_2 m13 = new f0.t_2(app.graphics.K_2.d(4294888023L));
        f0.t_2 m14 = new f0.t_2(app.graphics.K_2.d(4291352293L));
        f0.t_2 m15 = new f0.t_2(app.graphics.K_2.d(4293826988L));
        // The array order m0..m15 is the list order, so inserting a colour shifts the position of
        // every later entry.
        palette = u3.m_2.q0(new f0.t_2[]{m0, m1, m2, m3, m4, m5, m6, m7, m8, m9, m10, m11, m12, m13, m14, m15});
    }

    /**
     * The changed argument packs three bits per parameter: color in bits 1-3 (masks 6 and 14),
     * onPick in bits 4-6 (48 and 112), onBack in bits 7-9 (384 and 896); bit 0 is kept apart from
     * them.
     */
    public static final void ColorPicker(long color, F3.c_2 onPick, F3.a_2 onBack, M.p_2 composer, int changed) {
        composer.T(1117052555);
        int dirty;
        // A slot is probed only when the caller left it zero; composer.e(color) true stores 4 and
        // false stores 2, so a slot value of 4 later reads as changed.
        if ((changed & 6) == 0) {
            dirty = (composer.e(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onPick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onBack) ? 256 : 128;
        }
        // 147 is 1+2+16+128 and 146 is 2+16+128, so the body is skipped only when bit 0 is clear,
        // all three probes returned false, and composer.y() is true; any other result runs the
        // full body.
        if ((dirty & 147) != 146 || !composer.y()) {
            composer.R(838223434);
            // For example, dirty & 14 equal to 4 means the color probe returned true (or the
            // caller passed 4), which forces the HSV array to be recomputed.
            boolean colorChanged = (dirty & 14) == 4;
            Object hsvValue = composer.H();
            M.U_2 empty = M.l_2.a;
            // The float[3] is rebuilt when color changed or nothing is stored yet;
            // Color.colorToHSV fills hue in [0,360) and saturation and value in [0,1].
            if (colorChanged || hsvValue == empty) {
                float[] hsvArray = new float[3];
                hsvValue = hsvArray;
                Color.colorToHSV(app.graphics.K_2.G(color), hsvArray);
                composer.b0(hsvValue);
            }
            float[] hsv = (float[]) hsvValue;
            // Each holder is created from its hsv entry only when the read returns the empty
            // marker, so a later color change refreshes hsv but leaves an existing hue, saturation
            // or brightness holder as it is.
            Object hueValue = A.Z_2.d(composer, false, 838228171);
            M.U_2 policy = M.U_2.n;
            if (hueValue == empty) {
                hueValue = M.d_2.J(hsv[0], policy);
                composer.b0(hueValue);
            }
            M.a0_2 hue = (M.a0_2) hueValue;
            Object saturationValue = A.Z_2.d(composer, false, 838229963);
            if (saturationValue == empty) {
                saturationValue = M.d_2.J(hsv[1], policy);
                composer.b0(saturationValue);
            }
            M.a0_2 saturation = (M.a0_2) saturationValue;
            Object brightnessValue = A.Z_2.d(composer, false, 838231819);
            if (brightnessValue == empty) {
                brightnessValue = M.d_2.J(hsv[2], policy);
                composer.b0(brightnessValue);
            }
            M.a0_2 brightness = (M.a0_2) brightnessValue;
            composer.p(false);
            // current is rebuilt from the three holders on each pass, so any callback that changes
            // a holder changes every later use of current in this method.
            int argb = Color.HSVToColor(new float[]{((Number) hue.getValue()).floatValue(),
                    ((Number) saturation.getValue()).floatValue(), ((Number) brightness.getValue()).floatValue()});
            long current = app.graphics.K_2.c(argb);
            // Icons and text placed on the swatch and the pill use this colour instead of current,
            // so they stay distinct from their background.
            long contentColor = ColorTokens.onColor(current);
            Y.n_2 modifier = Y.n_2.a;
            Y.q_2 columnModifier = t.c_2.e(androidx.compose.foundation.layout.c_2.c);
            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
            // Each layout block follows the same order: read the key, the locals and the
            // materialized modifier, then either build a node with constructor (when composer.O is
            // true) or reuse one with e0, then set measure policy, locals, key hash and modifier;
            // the block is closed later by composer.p(true).
            int columnKey = composer.P;
            M.l0_2 columnLocals = composer.m();
            Y.q_2 columnMaterialized = Y.a_2.d(composer, columnModifier);
            x0.n_2 constructor = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            x0.h_2 setMeasurePolicy = x0.i_2.e;
            M.d_2.Q(setMeasurePolicy, composer, columnPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            M.d_2.Q(setLocals, composer, columnLocals);
            x0.h_2 setKeyHash = x0.i_2.f;
            // The key hash is written only on a fresh node or when the stored value differs from
            // columnKey, which avoids rewriting it on every pass.
            if (composer.O || !G3.l_2.a(composer.H(), columnKey)) {
                d.b_2.k(columnKey, composer, columnKey, setKeyHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            M.d_2.Q(setModifier, composer, columnMaterialized);

            // Header row: back button, title and confirm button
            Y.h_2 centerVertically = Y.b_2.s;
            t.b_2 start = t.j_2.a;
            t.O_2 headerPolicy = t.N_2.a(start, centerVertically, composer, 48);
            int headerKey = composer.P;
            M.l0_2 headerLocals = composer.m();
            Y.q_2 headerMaterialized = Y.a_2.d(composer, modifier);
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            M.d_2.Q(setMeasurePolicy, composer, headerPolicy);
            M.d_2.Q(setLocals, composer, headerLocals);
            if (composer.O || !G3.l_2.a(composer.H(), headerKey)) {
                d.b_2.k(headerKey, composer, headerKey, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, headerMaterialized);
            U.a_2 backContent = ComposableLambdas.firstLambda;
            // dirty >> 6 & 0xe moves onBack's bits (384/896) into the lowest slot (6/14), because
            // onBack is the first argument of this call; 0x30000 is ORed in as a fixed flag.
            I.L0_2.d(onBack, null, false, null, null, backContent, composer, dirty >> 6 & 0xe | 0x30000, 30);
            M.R0_2 localColorScheme = (M.R0_2) I.K_2.a;
            long titleColor = ((I.I_2) composer.k(localColorScheme)).o;
            long titleSize = android.support.v4.media.session.b_2.z(22);
            L0.k_2 titleWeight = L0.k_2.n;
            Y.q_2 titleModifier = t.P_2.a();
            I.D1_2.b("Accent colour", titleModifier, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131024);
            composer.R(1242344147);
            // 112 masks onPick's slot and 32 means its probe returned true; the confirm action is
            // rebuilt when onPick or current changes, so it always holds the colour shown now.
            boolean pickChanged = (dirty & 112) == 32;
            boolean confirmChanged = pickChanged | composer.e(current);
            Object confirmValue = composer.H();
            if (confirmChanged || confirmValue == empty) {
                confirmValue = new ColorBlockAction(current, onPick);
                composer.b0(confirmValue);
            }
            F3.a_2 onConfirm = (F3.a_2) confirmValue;
            composer.p(false);
            // The confirm button's content is keyed by a fixed integer and receives current, so it
            // is redrawn with the live colour.
            U.a_2 confirmContent = U.f_2.b(1686642461, new ApplyButtonLambda(current), composer);
            I.L0_2.d(onConfirm, null, false, null, null, confirmContent, composer, 196608, 30);
            // Closes the header row opened at composer.V() above; the outer column stays open
            // until the end of the body.
            composer.p(true);

            // Preview row: swatch, sample pill and arrow
            Y.q_2 previewFill = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
            float horizontalPadding = 20;
            Y.q_2 previewModifier = androidx.compose.foundation.layout.a_2.j(previewFill, horizontalPadding);
            t.g_2 previewSpacing = new t.g_2(14);
            t.O_2 previewPolicy = t.N_2.a(previewSpacing, centerVertically, composer, 54);
            int previewKey = composer.P;
            M.l0_2 previewLocals = composer.m();
            Y.q_2 previewMaterialized = Y.a_2.d(composer, previewModifier);
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            M.d_2.Q(setMeasurePolicy, composer, previewPolicy);
            M.d_2.Q(setLocals, composer, previewLocals);
            if (composer.O || !G3.l_2.a(composer.H(), previewKey)) {
                d.b_2.k(previewKey, composer, previewKey, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, previewMaterialized);
            // The swatch is a 56-wide box clipped with z.e_2.a and filled with current; its icon
            // is tinted with contentColor.
            Y.q_2 swatchModifier = T2.v_2.x(androidx.compose.foundation.layout.c_2.i(modifier, 56), z.e_2.a);
            T0.c_2 backgroundShape = (T0.c_2) app.graphics.K_2.a_3;
            Y.q_2 swatchBackground = androidx.compose.foundation.a_2.b(swatchModifier, current, backgroundShape);
            Y.i_2 center = (Y.i_2) Y.b_2.m;
            v0.G swatchPolicy = t.o_2.e(center, false);
            int swatchKey = composer.P;
            M.l0_2 swatchLocals = composer.m();
            Y.q_2 swatchMaterialized = Y.a_2.d(composer, swatchBackground);
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            M.d_2.Q(setMeasurePolicy, composer, swatchPolicy);
            M.d_2.Q(setLocals, composer, swatchLocals);
            if (composer.O || !G3.l_2.a(composer.H(), swatchKey)) {
                d.b_2.k(swatchKey, composer, swatchKey, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, swatchMaterialized);
            l0.f_2 swatchIcon = p0.c_2.M();
            I.Z_2.a(swatchIcon, null, null, contentColor, composer, 48, 4);
            // Closes the swatch box, so the pill that follows becomes the next child of the
            // preview row.
            composer.p(true);
            z.d_2 pillShape = z.e_2.a(24);
            Y.q_2 pillModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(
                    T2.v_2.x(modifier, pillShape), current, backgroundShape), 18, 10);
            t.O_2 pillPolicy = t.N_2.a(start, centerVertically, composer, 48);
            int pillKey = composer.P;
            M.l0_2 pillLocals = composer.m();
            Y.q_2 pillMaterialized = Y.a_2.d(composer, pillModifier);
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            M.d_2.Q(setMeasurePolicy, composer, pillPolicy);
            M.d_2.Q(setLocals, composer, pillLocals);
            if (composer.O || !G3.l_2.a(composer.H(), pillKey)) {
                d.b_2.k(pillKey, composer, pillKey, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, pillMaterialized);
            l0.f_2 pillIcon = R2.a_2.w();
            Y.q_2 pillIconSize = androidx.compose.foundation.layout.c_2.i(modifier, 17);
            I.Z_2.a(pillIcon, null, pillIconSize, contentColor, composer, 432, 0);
            long pillTextSize = android.support.v4.media.session.b_2.z(14);
            L0.k_2 pillWeight = L0.k_2.m;
            float smallPadding = 6;
            Y.q_2 pillTextModifier = androidx.compose.foundation.layout.a_2.n(modifier, smallPadding, 0.0F, 0.0F, 0.0F, 14);
            // Allocated here but filled only once the preview row is closed, just before the hex
            // string is built.
            Object[] formatArgs = new Object[1];
            I.D1_2.b("Shuffle", pillTextModifier, contentColor, pillTextSize, null, pillWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199734, 0, 131024);
            composer.p(true);
            l0.f_2 trailingIcon = b3.f_2.J();
            Y.q_2 trailingIconSize = androidx.compose.foundation.layout.c_2.i(modifier, 30);
            I.Z_2.a(trailingIcon, null, trailingIconSize, current, composer, 432, 0);
            // Closes the preview row; two close calls above end the pill and the swatch, and this
            // third ends their parent.
            composer.p(true);

            // Hex code field, kept in sync with the picked colour
            formatArgs[0] = app.graphics.K_2.G(current) & 0xffffff;
            // Masking with 0xffffff drops alpha, so an ARGB of 0xFF3366CC becomes "#3366CC"; %06X
            // pads with zeros, giving "#0000FF" for pure blue.
            String hex = String.format("#%06X", Arrays.copyOf(formatArgs, 1));
            composer.R(-1751247066);
            Object hexTextValue = composer.H();
            // hexText is created once, starting from the first hex; after that, the effect below
            // is what carries later colour changes into it.
            if (hexTextValue == empty) {
                hexTextValue = M.d_2.J(hex, policy);
                composer.b0(hexTextValue);
            }
            M.a0_2 hexText = (M.a0_2) hexTextValue;
            composer.p(false);
            composer.R(-1751237058);
            // The sync object is rebuilt whenever the hex string differs from the one stored, and
            // M.d_2.e is keyed on hex, so a new colour starts a new sync with the current text
            // holder.
            boolean hexChanged = composer.f(hex);
            Object syncValue = composer.H();
            if (hexChanged || syncValue == empty) {
                syncValue = new ValueSyncCoroutine(hex, (runtime.ComposeState) hexText, null);
                composer.b0(syncValue);
            }
            F3.e_2 syncHexText = (F3.e_2) syncValue;
            composer.p(false);
            M.d_2.e(syncHexText, composer, hex);
            float verticalPadding = 4;
            Y.q_2 hexRowModifier = androidx.compose.foundation.layout.a_2.k(modifier, horizontalPadding, verticalPadding);
            t.O_2 hexRowPolicy = t.N_2.a(start, centerVertically, composer, 48);
            int hexRowKey = composer.P;
            M.l0_2 hexRowLocals = composer.m();
            Y.q_2 hexRowMaterialized = Y.a_2.d(composer, hexRowModifier);
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            M.d_2.Q(setMeasurePolicy, composer, hexRowPolicy);
            M.d_2.Q(setLocals, composer, hexRowLocals);
            if (composer.O || !G3.l_2.a(composer.H(), hexRowKey)) {
                d.b_2.k(hexRowKey, composer, hexRowKey, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, hexRowMaterialized);
            String hexInput = (String) hexText.getValue();
            G0.J_2 hexStyle = G0.J_2.a(ColorTokens.textPrimary, 0L, android.support.v4.media.session.b_2.z(15), null,
                    null, 0L, 0L, null, null, 16777213);
            // Every slot takes fieldColor or its default, except i, l and x, which take current,
            // and k, which is always taken from defaults.
            long fieldColor = f0.t_2.g;
            I.z1_2 defaults = I.n0_2.c((I.I_2) composer.k(localColorScheme), composer);
            // 16L is the unspecified colour: fall back to the default for that slot
            I.z1_2 hexColors = new I.z1_2(
                    fieldColor != 16L ? fieldColor : defaults.a,
                    fieldColor != 16L ? fieldColor : defaults.b,
                    fieldColor != 16L ? fieldColor : defaults.c,
                    fieldColor != 16L ? fieldColor : defaults.d_3,
                    fieldColor != 16L ? fieldColor : defaults.e,
                    fieldColor != 16L ? fieldColor : defaults.f,
                    fieldColor != 16L ? fieldColor : defaults.g,
                    fieldColor != 16L ? fieldColor : defaults.h,
                    current != 16L ? current : defaults.i,
                    fieldColor != 16L ? fieldColor : defaults.j,
                    defaults.k,
                    current != 16L ? current : defaults.l,
                    fieldColor != 16L ? fieldColor : defaults.m,
                    fieldColor != 16L ? fieldColor : defaults.n,
                    fieldColor != 16L ? fieldColor : defaults.o,
                    fieldColor != 16L ? fieldColor : defaults.p,
                    fieldColor != 16L ? fieldColor : defaults.q,
                    fieldColor != 16L ? fieldColor : defaults.r,
                    fieldColor != 16L ? fieldColor : defaults.s,
                    fieldColor != 16L ? fieldColor : defaults.t,
                    fieldColor != 16L ? fieldColor : defaults.u,
                    fieldColor != 16L ? fieldColor : defaults.v,
                    fieldColor != 16L ? fieldColor : defaults.w,
                    current != 16L ? current : defaults.x,
                    fieldColor != 16L ? fieldColor : defaults.y,
                    fieldColor != 16L ? fieldColor : defaults.z,
                    fieldColor != 16L ? fieldColor : defaults.A,
                    fieldColor != 16L ? fieldColor : defaults.B,
                    fieldColor != 16L ? fieldColor : defaults.C,
                    fieldColor != 16L ? fieldColor : defaults.D,
                    fieldColor != 16L ? fieldColor : defaults.E,
                    fieldColor != 16L ? fieldColor : defaults.F,
                    fieldColor != 16L ? fieldColor : defaults.G,
                    fieldColor != 16L ? fieldColor : defaults.H,
                    fieldColor != 16L ? fieldColor : defaults.I,
                    fieldColor != 16L ? fieldColor : defaults.J,
                    fieldColor != 16L ? fieldColor : defaults.K,
                    fieldColor != 16L ? fieldColor : defaults.L,
                    fieldColor != 16L ? fieldColor : defaults.M,
                    fieldColor != 16L ? fieldColor : defaults.N,
                    fieldColor != 16L ? fieldColor : defaults.O,
                    fieldColor != 16L ? fieldColor : defaults.P,
                    fieldColor != 16L ? fieldColor : defaults.Q);
            Y.q_2 hexFieldModifier = t.P_2.a();
            composer.R(1242414899);
            Object hexChangeValue = composer.H();
            // Created only once and never rebuilt, which is valid because the text holder and the
            // three HSV holders it captures keep the same identity across passes.
            if (hexChangeValue == empty) {
                hexChangeValue = new AlbumActionFactory(hexText, hue, saturation, brightness, 0);
                composer.b0(hexChangeValue);
            }
            F3.c_2 onHexChange = (F3.c_2) hexChangeValue;
            composer.p(false);
            U.a_2 hexLabel = ComposableLambdas.secondLambda;
            // The field shows hexInput, read from hexText, so what appears on screen is the
            // holder's content rather than the freshly formatted hex.
            I.u0.a(hexInput, onHexChange, hexFieldModifier, false, false, hexStyle, hexLabel, null, null, null, null, null,
                    null, false, null, null, null, true, 0, 0, null, null, hexColors, composer, 1572864, 12582912, 0,
                    4063128);
            composer.p(true);

            // Presets grid
            long presetsColor = ColorTokens.textSecondary;
            long presetsSize = android.support.v4.media.session.b_2.z(12);
            I.D1_2.b("Presets", androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, smallPadding, 0.0F,
                    verticalPadding, 4), presetsColor, presetsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3510, 0, 131056);
            v.a_2 gridCells = new v.a_2(8);
            Y.q_2 gridModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.l(modifier,
                    16, 0.0F, 2), 96);
            float gridSpacing = 8;
            t.g_2 columnSpacing = new t.g_2(gridSpacing);
            t.g_2 rowSpacing = new t.g_2(gridSpacing);
            composer.R(-1751168301);
            // The preset content is rebuilt when current changes, so it is keyed on the live
            // colour while still holding the three holders.
            boolean presetsChanged = composer.e(current);
            Object presetsValue = composer.H();
            if (presetsChanged || presetsValue == empty) {
                presetsValue = new GridBuilder(current, hue, saturation, brightness);
                composer.b0(presetsValue);
            }
            F3.c_2 presetsContent = (F3.c_2) presetsValue;
            composer.p(false);
            // rowSpacing and columnSpacing are both 8, and the content lambda supplies the grid
            // items.
            S2.D_2.G(gridCells, gridModifier, null, null, false, rowSpacing, columnSpacing, null, false, presetsContent,
                    composer, 1769520, 412);
            float sectionGap = 12;
            t.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, sectionGap));

            // Hue and saturation wheel
            Y.q_2 wheelBoxModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
            v0.G wheelBoxPolicy = t.o_2.e(center, false);
            int wheelBoxKey = composer.P;
            M.l0_2 wheelBoxLocals = composer.m();
            Y.q_2 wheelBoxMaterialized = Y.a_2.d(composer, wheelBoxModifier);
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            M.d_2.Q(setMeasurePolicy, composer, wheelBoxPolicy);
            M.d_2.Q(setLocals, composer, wheelBoxLocals);
            if (composer.O || !G3.l_2.a(composer.H(), wheelBoxKey)) {
                d.b_2.k(wheelBoxKey, composer, wheelBoxKey, setKeyHash);
            }
            M.d_2.Q(setModifier, composer, wheelBoxMaterialized);
            // The wheel receives plain float snapshots taken on this pass; its changes reach the
            // screen through onWheelChange and the holders.
            float hueNow = ((Number) hue.getValue()).floatValue();
            float saturationNow = ((Number) saturation.getValue()).floatValue();
            float brightnessNow = ((Number) brightness.getValue()).floatValue();
            composer.R(1242513853);
            Object wheelChangeValue = composer.H();
            // StateUpdater is built once around the hue and saturation holders; brightness is not
            // passed to it, so the wheel callback works only with those two.
            if (wheelChangeValue == empty) {
                wheelChangeValue = new StateUpdater(hue, 0, saturation);
                composer.b0(wheelChangeValue);
            }
            F3.e_2 onWheelChange = (F3.e_2) wheelChangeValue;
            composer.p(false);
            HueSaturationWheel(hueNow, saturationNow, brightnessNow, onWheelChange,
                    androidx.compose.foundation.layout.c_2.i(modifier, 260), composer, 27648);
            composer.p(true);
            t.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(modifier, sectionGap));

            // Brightness slider
            float sliderValue = ((Number) brightness.getValue()).floatValue();
            composer.R(-1751119344);
            Object brightnessChangeValue = composer.H();
            if (brightnessChangeValue == empty) {
                brightnessChangeValue = new TextUpdater(brightness, 1);
                composer.b0(brightnessChangeValue);
            }
            F3.c_2 onBrightnessChange = (F3.c_2) brightnessChangeValue;
            composer.p(false);
            // The slider colour recomputes the same ARGB as current from the same three holders,
            // since nothing changes them between the two reads.
            BrightnessSlider(sliderValue, onBrightnessChange,
                    app.graphics.K_2.c(Color.HSVToColor(new float[]{((Number) hue.getValue()).floatValue(),
                    ((Number) saturation.getValue()).floatValue(), ((Number) brightness.getValue()).floatValue()})),
                    composer, 390);
            // Closes the outer column; the seven composer.p(true) calls in the body match the
            // seven blocks opened with composer.V().
            composer.p(true);
        } else {
            // Skip path: reached only when the mask check above found no change and composer.y()
            // was true.
            composer.M();
        }
        // The restart object keeps the incoming changed, not dirty, so a re-run probes its
        // parameters again from scratch.
        M.q0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposableWrapper(color, onPick, onBack, changed);
        }
    }

    /**
     * Slot 0 probes the constant "Brightness", slot 1 value (48/112), slot 2 onValueChange
     * (384/896) and slot 3 color (3072/7168).
     */
    public static final void BrightnessSlider(float value, F3.c_2 onValueChange, long color, M.p_2 composer, int changed) {
        composer.T(-2058497188);
        int dirty;
        // composer.f is given the literal label, so bit 2 versus bit 1 depends on that string and
        // not on any parameter.
        if ((changed & 6) == 0) {
            dirty = (composer.f("Brightness") ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.c(value) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onValueChange) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.e(color) ? 2048 : 1024;
        }
        // 1171 is 1+2+16+128+1024 and 1170 is 2+16+128+1024; the body is skipped only when all
        // four probes returned false and composer.y() is true.
        if ((dirty & 1171) != 1170 || !composer.y()) {
            Y.q_2 padding = androidx.compose.foundation.layout.a_2.k(Y.n_2.a, 20, 2);
            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
            int columnKey = composer.P;
            M.l0_2 columnLocals = composer.m();
            Y.q_2 columnMaterialized = Y.a_2.d(composer, padding);
            x0.n_2 constructor = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.e0();
            }
            M.d_2.Q(x0.i_2.e, composer, columnPolicy);
            M.d_2.Q(x0.i_2.d, composer, columnLocals);
            x0.h_2 setKeyHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), columnKey)) {
                d.b_2.k(columnKey, composer, columnKey, setKeyHash);
            }
            M.d_2.Q(x0.i_2.c, composer, columnMaterialized);
            // dirty & 0xe passes the label's bits as the text's first-slot bits, and 0xd80 adds
            // fixed flags for the remaining arguments.
            I.D1_2.b("Brightness", null, ColorTokens.textSecondary, android.support.v4.media.session.b_2.z(11), null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0xd80, 0, 131058);
            // dirty >> 3 & 0x7e shifts value (48/112 to 6/14) and onValueChange (384/896 to
            // 48/112) into the first two slots of this call; the slider's active colours both use
            // color, and its inactive track uses ColorTokens.inactiveTrack.
            I.o1_2.b(value, onValueChange, null, false, null, 0, null,
                    I.c1_2.c(color, color, ColorTokens.inactiveTrack, composer), null, composer, dirty >> 3 & 0x7e, 380);
            composer.p(true);
        } else {
            composer.M();
        }
        M.q0_2 scope = composer.s();
        if (scope != null) {
            // onValueChange must also be a functions.ActionCallback, or this cast throws
            // ClassCastException when the scope is present.
            scope.d = new SizedComposeLambda(value, (functions.ActionCallback) onValueChange, color, changed);
        }
    }

    /**
     * Slots: hue (6/14), saturation (48/112), brightness (384/896), onChange (3072/7168), modifier
     * (24576/57344).
     */
    public static final void HueSaturationWheel(float hue, float saturation, float brightness, F3.e_2 onChange,
            Y.q_2 modifier, M.p_2 composer, int changed) {
        composer.T(293042528);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.c(hue) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.c(saturation) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.c(brightness) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.h(onChange) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        // 9363 is 1+2+16+128+1024+8192, one lower bit per slot plus bit 0, so skipping requires
        // all five probes to report unchanged.
        if ((dirty & 9363) != 9362 || !composer.y()) {
            t3.z_2 unit = t3.z_2.a;
            composer.R(1387386214);
            // 7168 masks onChange's slot; a value of 2048 means its probe returned true, and both
            // gesture handlers are rebuilt from the same test.
            int onChangeBits = dirty & 7168;
            boolean tapChanged = onChangeBits == 2048;
            Object tapValue = composer.H();
            M.U_2 empty = M.l_2.a;
            if (tapChanged || tapValue == empty) {
                tapValue = new DelayedInvokeAction(onChange).getPointerInput();
                composer.b0(tapValue);
            }
            F3.e_2 tapHandler = (F3.e_2) tapValue;
            composer.p(false);
            // Tap input is applied to modifier first, and drag input then wraps tapModifier, so
            // both handlers use unit as their key and stay on the same chain.
            Y.q_2 tapModifier = r0.v_2.a(modifier, unit, tapHandler);
            composer.R(1387406597);
            boolean dragChanged = onChangeBits == 2048;
            Object dragValue = composer.H();
            if (dragChanged || dragValue == empty) {
                dragValue = new PolarGestureAction(onChange).getPointerInput();
                composer.b0(dragValue);
            }
            F3.e_2 dragHandler = (F3.e_2) dragValue;
            composer.p(false);
            Y.q_2 wheelModifier = r0.v_2.a(tapModifier, unit, dragHandler);
            composer.R(1387421635);
            // The draw object is rebuilt when brightness (256), hue (4) or saturation (32) reports
            // changed, so the ring redraws with the new values.
            boolean drawChanged = ((dirty & 896) == 256) | ((dirty & 14) == 4) | ((dirty & 112) == 32);
            Object drawValue = composer.H();
            if (drawChanged || drawValue == empty) {
                drawValue = new HueRingDrawer(brightness, hue, saturation);
                composer.b0(drawValue);
            }
            F3.c_2 onDraw = (F3.c_2) drawValue;
            composer.p(false);
            // Drawing happens on wheelModifier, so the wheel carries the caller's modifier, then
            // tap input, then drag input.
            r4.l_2.g(wheelModifier, onDraw, composer, 0);
        } else {
            composer.M();
        }
        M.q0_2 scope = composer.s();
        if (scope != null) {
            // The restart object carries all six original arguments, with changed rather than
            // dirty, so a re-run repeats every probe.
            scope.d = new TrackTabContentWrapper(hue, saturation, brightness, onChange, modifier, changed);
        }
    }
}
