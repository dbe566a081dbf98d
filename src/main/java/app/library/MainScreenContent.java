/*
 * Composable body of the main screen, chosen by kind. The non-zero kind reads the accent colour
 * from the view model, applies it as the theme and nests a kind-0 instance as the themed content.
 * Kind 0 collects the home state, lays out a full-size box holding a surface whose content is
 * PlayerOverlayContent, and, while a remembered dismissed flag is false, also composes AlterScreen
 * on top. That screen's callback flips the flag, so it disappears on the next recomposition.
 */
package app.library;

import I.w1_2;

import androidx.compose.foundation.layout.FillElement;

import app.theme.ColorTokens;
import app.ui.library.AlterScreenKt;
import app.ui.state.InitialStateFactory;
import app.util.IntLabelFormatter;

import com.welrolia.music.ui.MainActivity;

public final class MainScreenContent implements F3.e_2 {
    /**
     * Picks the branch in invoke: 0 draws the home layout, any other value wraps that layout in
     * the accent theme.
     */
    public final int kind;
    public final MainActivity activity;

    public MainScreenContent(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) arg1;
                    // When the two low bits of the flags equal 2 and y() reports true, the body is
                    // skipped with M() and Unit is returned without composing anything.
                    if ((((Number)arg2).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                        return t3.z_2.a;
                    }
                    var activity = this.activity;
                    M.a0_2 uiState = a.a_2.z(((LibraryViewModel) activity.viewModel.getValue()).getHomeState(), composer);
                    Object[] keys = new Object[]{};
                    composer.R(53676512);
                    Object value = composer.H();
                    M.U_2 empty = M.l_2.a;

                    // The slot value is compared with the empty sentinel, so the
                    // InitialStateFactory is created and stored with b0 only on the first
                    // composition and reused on later ones.
                    if (value == empty) {
                        value = new InitialStateFactory(5);
                        composer.b0(value);
                    }

                    F3.a_2 callback = (F3.a_2) value;

                    // Ends the group opened by R(53676512); every R in this body is matched by a
                    // p(false), and the pairs must stay balanced.
                    composer.p(false);

                    // dismissed holds the flag that hides AlterScreen; its first value comes from
                    // the remembered InitialStateFactory callback.
                    M.a0_2 dismissed = (M.a0_2) S2.D_2.i0(keys, null, callback, composer, 3072, 6);

                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    v0.G measurePolicy = t.o_2.e(Y.b_2.i, false);

                    // The hash, locals and modifier are read before the node is opened because
                    // they are written into that node below.
                    int compositeKeyHash = composer.P;
                    M.l0_2 locals = composer.m();
                    Y.q_2 modifier = Y.a_2.d(composer, fillElement);
                    x0.n_2 constructor = x0.i_2.b;

                    composer.V();

                    // While inserting (composer.O), a new node is built from the constructor;
                    // otherwise the existing node is reused through e0().
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.e0();
                    }

                    M.d_2.Q(x0.i_2.e, composer, measurePolicy);
                    M.d_2.Q(x0.i_2.d, composer, locals);

                    x0.h_2 keyHashSetter = x0.i_2.f;

                    // The key hash is written only while inserting or when the stored value
                    // differs from the current one, which avoids redundant writes on
                    // recomposition.
                    if (composer.O || !G3.l_2.a(composer.H(), compositeKeyHash)) {
                        IntLabelFormatter.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
                    }

                    M.d_2.Q(x0.i_2.c, composer, modifier);

                    I.I_2 colors = (I.I_2) composer.k(I.K_2.a);


                    // A full-size surface in the theme's n colour; its content is a kind-0
                    // PlayerOverlayContent bound to the activity and the home state.
                    w1_2.a(fillElement, null, colors.n, 0.0f, 0.0F, null, U.f_2.b(1774352704, new PlayerOverlayContent(activity, uiState), composer), composer, 12582918, 122);
                    composer.R(600967319);

                    // AlterScreen is composed only while dismissed is false; its callback,
                    // StateSetter kind 0, sets the flag to true.
                    if (!((Boolean)dismissed.getValue()).booleanValue()) {
                        composer.R(600969435);

                        boolean changedState = composer.f(dismissed);
                        Object dismissValue = composer.H();

                        // The callback is rebuilt when dismissed changes or on the first
                        // composition, so it never writes into a stale state object.
                        if (changedState || dismissValue == empty) {
                            dismissValue = new StateSetter(dismissed, 0);
                            composer.b0(dismissValue);
                        }

                        F3.a_2 onDismiss = (F3.a_2) dismissValue;

                        composer.p(false);

                        AlterScreenKt.AlterScreen(onDismiss, composer, 0);
                    }

                    composer.p(false);
                    composer.p(true);

                    return t3.z_2.a;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) arg1;
                    if ((((Number)arg2).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                        return t3.z_2.a;
                    }
                    var uiState = a.a_2.z(((LibraryViewModel) activity.viewModel.getValue()).getAccentColor(), composer);
                    f0.t_2 accent = (f0.t_2) uiState.getValue();
                    // A null accent falls back to ColorTokens.defaultAccent; otherwise the
                    // colour's long field a becomes the theme override.
                    long themeOverride = accent != null ? accent.a : ColorTokens.defaultAccent;
                    // The kind-0 content is passed to applyTheme as a composable lambda, so the
                    // whole home layout is drawn under the chosen accent.
                    ColorTokens.applyTheme(themeOverride, U.f_2.b(1207180353, new MainScreenContent(activity, 0), composer), composer, 48);

                    return t3.z_2.a;
                }
        }
    }
}
