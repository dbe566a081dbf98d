/*
 * Renders the status of an app update from an UpdateState, choosing the layout by the kind field.
 * Any kind other than 0 calls I.w1_2.a with z.e_2.a(20). Its content, built through U.f_2.b, is a
 * new instance over the same state with kind 0. Kind 0 lays out a column padded by 28, whose
 * children depend on whether the state is a download or an install.
 */
package app.ui.library;

import app.library.DownloadingState;
import app.library.InstallingState;
import app.library.UpdateState;

public final class UpdateStatusContent implements F3.e_2 {

    public final int kind;

    public final UpdateState state;

    public UpdateStatusContent(UpdateState status, int kind) {
        this.kind = kind;
        this.state = status;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t3.z_2 unit = t3.z_2.a;
        int kind = this.kind;
        UpdateState state = this.state;
        switch (kind) {
            case 0:
                M.p_2 composer = (M.p_2) obj;
                // Only the low two bits of the flag word matter here. The body reduces to
                // composer.M() only when they equal 2, for example 6 & 3 == 2, and composer.y() is
                // true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    Y.n_2 modifierCompanion = Y.n_2.a;
                    Y.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, 28);
                    Y.g_2 v = Y.b_2.v;
                    t.b_2 arrangement = t.j_2.a;
                    t.u_2 columnPolicy = t.s_2.a(new t.g_2(16), v, composer, 54);
                    // i is read from composer.P before the node is started. It is later compared
                    // with composer.H() to decide whether d.b_2.k must run.
                    int i = composer.P;
                    M.l0_2 localMap = composer.m();
                    Y.q_2 materializedModifier = Y.a_2.d(composer, paddedModifier);
                    x0.j_2.h.getClass();
                    x0.n_2 nodeConstructor = x0.i_2.b;
                    composer.V();
                    // composer.O chooses between building a node with nodeConstructor and calling
                    // e0(). The M.d_2.Q calls that follow set the column policy, the local map and
                    // the modifier, in that order.
                    if (composer.O) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(x0.i_2.e, composer, columnPolicy);
                    M.d_2.Q(x0.i_2.d, composer, localMap);
                    x0.h_2 f = x0.i_2.f;
                    if (composer.O || !G3.l_2.a(composer.H(), i)) {
                        d.b_2.k(i, composer, i, f);
                    }
                    M.d_2.Q(x0.i_2.c, composer, materializedModifier);
                    if (state instanceof DownloadingState) {
                        // Each branch opens its group with composer.R and closes it with
                        // composer.p(false) before leaving. The column itself is closed by p(true)
                        // after the branch.
                        composer.R(-825450764);
                        M.R0_2 typographyLocal = (M.R0_2) I.K_2.a;
                        I.D1_2.b("Downloading update", null, ((I.I_2) composer.k(typographyLocal)).q, android.support.v4.media.session.b_2.z(17), null, L0.k_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                        composer.R(-2104825278);
                        boolean changed = composer.f(state);
                        Object remembered = composer.H();
                        // A new ProgressFraction is built only when composer.f(state) reports a
                        // change or the stored value equals M.l_2.a. Later passes with the same
                        // state reuse the value stored by b0.
                        if (changed || remembered == M.l_2.a) {
                            remembered = new ProgressFraction(((DownloadingState) state).percent);
                            composer.b0(remembered);
                        }
                        F3.a_2 progress = (F3.a_2) remembered;
                        composer.p(false);
                        I.J0_2.c(progress, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 0L, 0L, 0, 0.0f, null, composer, 48, 124);
                        // The percent is shown as the raw number with a sign, so 42 shows "42%".
                        TextPercent:
                        I.D1_2.b(((DownloadingState) state).percent + "%", null, ((I.I_2) composer.k(typographyLocal)).s, android.support.v4.media.session.b_2.z(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.p(false);
                    } else if (state.equals(InstallingState.INSTANCE)) {
                        composer.R(-824585244);
                        M.R0_2 typographyLocal = (M.R0_2) I.K_2.a;
                        I.D1_2.b("Installing update", null, ((I.I_2) composer.k(typographyLocal)).q, android.support.v4.media.session.b_2.z(17), null, L0.k_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                        // I.J0_2.b gets no progress lambda here, unlike the downloading branch's
                        // I.J0_2.c.
                        I.J0_2.b(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
                        I.D1_2.b("Alter will close in a few seconds. If it doesn't come back by itself, tap the notification.", null, ((I.I_2) composer.k(typographyLocal)).s, android.support.v4.media.session.b_2.z(13), null, null, null, 0L, null, new R0.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130546);
                        composer.p(false);
                    } else {
                        // A state that is neither a DownloadingState nor equal to
                        // InstallingState.INSTANCE closes its group and then throws C0.e_2.
                        composer.R(-2104839182);
                        composer.p(false);
                        throw new C0.e_2();
                    }
                    composer.p(true);
                }
                return unit;
            default:
                M.p_2 composer2 = (M.p_2) obj;
                if ((3 & ((Number) obj2).intValue()) == 2 && composer2.y()) {
                    composer2.M();
                } else {
                    I.w1_2.a(null, z.e_2.a(20), ((I.I_2) composer2.k(I.K_2.a)).p, 0.0f, 0.0f, null, U.f_2.b(1061636376, new UpdateStatusContent(state, 0), composer2), composer2, 12582912, 121);
                }
                return unit;
        }
    }
}
