/*
 * Draws one of two clickable settings rows inside an item scope: caseIndex 0 gives the accent
 * colour row with a colour swatch, and any other value gives the set-aside tracks row with an
 * optional count badge. Each branch reads one LibraryViewModel getter through a.a_2.z, opens a row
 * holding a two-line text column, then emits trailing content and a chevron. The two branches
 * repeat the same node-building sequence step for step, so a change to one usually has to be
 * mirrored in the other.
 */
package app.ui.library;

import com.welrolia.music.data.remote.QuarantineDto;
import app.library.LibraryViewModel;
import app.theme.ColorTokens;

// Settings rows backed by view model state: accent colour and set-aside tracks.
public final class QuarantineItemsContent implements F3.f_2 {
    /**
     * 0 selects the accent row; every other value, not only 1, falls through to the set-aside
     * tracks row.
     */
    public final int caseIndex;
    /**
     * Only getAccentColor (case 0) and getQuarantine (other cases) are read from it.
     */
    public final LibraryViewModel state;
    /**
     * The only callback either row receives; it enters the outer row's modifier chain, not the
     * texts, the swatch or the badge.
     */
    public final F3.a_2 onClick;

    public QuarantineItemsContent(LibraryViewModel state, F3.a_2 onClick, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0:
                {
                    u.c_2 scope = (u.c_2) obj;
                    M.p_2 composer = (M.p_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    G3.l_2.e(scope, "$this$item");
                    // Drawing is skipped only when the masked bits equal exactly 16 and
                    // composer.y() returns true: changed 16 gives 16 & 0x11 = 16 and consults y(),
                    // while 0 or 17 give 0 or 17 and always draw; a skipped pass reads no view
                    // model state.
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        // Cast to M.Q0_2 now, but read through getValue only after both text lines
                        // are emitted, when the swatch is built.
                        M.Q0_2 accentState = (M.Q0_2) a.a_2.z(state.getAccentColor(), composer);
                        Y.n_2 modifierBase = Y.n_2.a;
                        // Built inside out: full width via layout.c_2.c with 1.0F, onClick through
                        // foundation.a_2.e, then layout.a_2.k with 20 and 14; the other branch
                        // uses the identical chain.
                        Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.c(modifierBase,
                                1.0F), false, null, onClick, 7), 20, 14);
                        Y.h_2 verticalAlignment = Y.b_2.s;
                        t.O_2 rowPolicy = t.N_2.a(t.j_2.a, verticalAlignment, composer, 48);
                        // Captured before composer.V() and compared with composer.H() once the
                        // node is open; the column captures its own value the same way rather than
                        // reusing this one.
                        int rowKeyHash = composer.P;
                        M.l0_2 rowLocals = composer.m();
                        Y.q_2 rowMaterialized = Y.a_2.d(composer, rowModifier);
                        x0.j_2.h.getClass();
                        x0.n_2 nodeFactory = x0.i_2.b;
                        // Each composer.V() in this branch, for the row and for the column, is
                        // matched by one composer.p(true) below: the column's comes before the
                        // swatch, the row's at the end.
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        x0.h_2 setPolicy = x0.i_2.e;
                        // After the node is open, the x0.i_2 setters run in a fixed order (e, d,
                        // f, c), and the column reuses the same setter values fetched here.
                        M.d_2.Q(setPolicy, composer, rowPolicy);
                        x0.h_2 setLocals = x0.i_2.d;
                        M.d_2.Q(setLocals, composer, rowLocals);
                        x0.h_2 setKeyHash = x0.i_2.f;
                        // d.b_2.k runs when composer.O is true or when G3.l_2.a finds composer.H()
                        // unequal to the captured value; otherwise it is skipped.
                        if (composer.O || !G3.l_2.a(composer.H(), rowKeyHash)) {
                            d.b_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        x0.h_2 setModifier = x0.i_2.c;
                        M.d_2.Q(setModifier, composer, rowMaterialized);
                        Y.q_2 columnModifier = t.P_2.a();
                        t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
                        int columnKeyHash = composer.P;
                        M.l0_2 columnLocals = composer.m();
                        Y.q_2 columnMaterialized = Y.a_2.d(composer, columnModifier);
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        M.d_2.Q(setPolicy, composer, columnPolicy);
                        M.d_2.Q(setLocals, composer, columnLocals);
                        if (composer.O || !G3.l_2.a(composer.H(), columnKeyHash)) {
                            d.b_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        M.d_2.Q(setModifier, composer, columnMaterialized);
                        // The title colour is field o of the object read through
                        // composer.k(I.K_2.a), with b_2.z(15); the subtitle and chevron use
                        // ColorTokens.muted with b_2.z(12) and b_2.z(20).
                        I.D1_2.b("Accent colour", null, ((I.I_2) composer.k(I.K_2.a)).o,
                                android.support.v4.media.session.b_2.z(15), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3078, 0, 131058);
                        long mutedColor = ColorTokens.muted;
                        I.D1_2.b("The colour of buttons and highlights, across your devices", null, mutedColor,
                                android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3078, 0, 131058);
                        // Matches the column's composer.V(); the swatch and chevron come after it,
                        // so they are not part of the text column.
                        composer.p(true);
                        // Swatch of the current accent, or the default accent when none is set.
                        Y.q_2 swatchModifier = T2.v_2.x(androidx.compose.foundation.layout.c_2.i(modifierBase, 24), z.e_2.a);
                        f0.t_2 accent = (f0.t_2) accentState.getValue();
                        t.o_2.a(androidx.compose.foundation.a_2.b(swatchModifier, accent != null ? accent.a : ColorTokens.defaultAccent, app.graphics.K_2.a_3),
                                composer, 0);
                        // This chevron text has a leading space, unlike the one in the other
                        // branch.
                        I.D1_2.b(" \u203a", null, mutedColor, android.support.v4.media.session.b_2.z(20), null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        composer.p(true);
                    }
                    return t3.z_2.a;
                }
            default:
                {
                    u.c_2 scope = (u.c_2) obj;
                    M.p_2 composer = (M.p_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    G3.l_2.e(scope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        // getValue is cast to QuarantineDto below and getItems is called on it
                        // directly, so the state's value and its item list must be non-null here.
                        M.Q0_2 quarantineState = (M.Q0_2) a.a_2.z(state.getQuarantine(), composer);
                        Y.n_2 modifierBase = Y.n_2.a;
                        Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.c(modifierBase,
                                1.0F), false, null, onClick, 7), 20, 14);
                        Y.h_2 verticalAlignment = Y.b_2.s;
                        t.O_2 rowPolicy = t.N_2.a(t.j_2.a, verticalAlignment, composer, 48);
                        int rowKeyHash = composer.P;
                        M.l0_2 rowLocals = composer.m();
                        Y.q_2 rowMaterialized = Y.a_2.d(composer, rowModifier);
                        x0.j_2.h.getClass();
                        x0.n_2 nodeFactory = x0.i_2.b;
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        x0.h_2 setPolicy = x0.i_2.e;
                        M.d_2.Q(setPolicy, composer, rowPolicy);
                        x0.h_2 setLocals = x0.i_2.d;
                        M.d_2.Q(setLocals, composer, rowLocals);
                        x0.h_2 setKeyHash = x0.i_2.f;
                        if (composer.O || !G3.l_2.a(composer.H(), rowKeyHash)) {
                            d.b_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        x0.h_2 setModifier = x0.i_2.c;
                        M.d_2.Q(setModifier, composer, rowMaterialized);
                        Y.q_2 columnModifier = t.P_2.a();
                        t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
                        int columnKeyHash = composer.P;
                        M.l0_2 columnLocals = composer.m();
                        Y.q_2 columnMaterialized = Y.a_2.d(composer, columnModifier);
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        M.d_2.Q(setPolicy, composer, columnPolicy);
                        M.d_2.Q(setLocals, composer, columnLocals);
                        if (composer.O || !G3.l_2.a(composer.H(), columnKeyHash)) {
                            d.b_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        M.d_2.Q(setModifier, composer, columnMaterialized);
                        I.D1_2.b("Review set-aside tracks", null, ((I.I_2) composer.k(I.K_2.a)).o,
                                android.support.v4.media.session.b_2.z(15), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3078, 0, 131058);
                        long mutedColor = ColorTokens.muted;
                        I.D1_2.b("Live takes, remixes and other non-standard versions to keep or remove", null, mutedColor,
                                android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3078, 0, 131058);
                        composer.p(true);
                        // Count badge, only while there are set-aside items.
                        composer.R(908837153);
                        // getValue is read twice, once for the empty check and once for the size:
                        // three items pass 3 to NotificationBadge, while an empty list skips the
                        // badge and leaves only the chevron.
                        if (!((QuarantineDto) quarantineState.getValue()).getItems().isEmpty()) {
                            app.common.StateCollector.NotificationBadge(((QuarantineDto) quarantineState.getValue()).getItems().size(), 48, composer,
                                    androidx.compose.foundation.layout.a_2.n(modifierBase, 0.0F, 0.0F, 6, 0.0F, 11));
                        }
                        // composer.R(908837153) and this p(false) wrap the condition, so both run
                        // whether or not the badge is drawn; keep them paired if the check
                        // changes.
                        composer.p(false);
                        I.D1_2.b("\u203a", null, mutedColor, android.support.v4.media.session.b_2.z(20), null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        // Matches the row's composer.V(); the p(false) above pairs with the R
                        // call.
                        composer.p(true);
                    }
                    return t3.z_2.a;
                }
        }
    }
}
