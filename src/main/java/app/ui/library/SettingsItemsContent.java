/*
 * Draws one of four settings list items inside an item scope, with caseIndex choosing the row and
 * onClick as the only callback. Case 0 and the default case build a clickable row holding a
 * two-line text column followed by a chevron, and case 0 adds a divider after the row. Case 1 is a
 * single-text row in the error colour. Case 2 is a header whose row carries no callback and hands
 * onClick to an icon button instead. Every branch opens its layout nodes with the same sequence of
 * composer calls, and in each branch the number of composer.V() calls equals the number of
 * composer.p(true) calls.
 */
package app.ui.library;

import app.theme.ColorTokens;

// Rows of the settings list; caseIndex picks which row this lambda draws.
public final class SettingsItemsContent implements F3.f_2 {
    /**
     * 0 is the server row, 1 is sign out, 2 is the header, and every other value, such as 3 or -1,
     * is the devices row.
     */
    public final int caseIndex;
    /**
     * Single callback reused by whichever row is drawn: the row modifier gets it in cases 0, 1 and
     * the default, while case 2 passes it to I.L0_2.d.
     */
    public final F3.a_2 onClick;

    /**
     * Takes caseIndex first, the reverse of QuarantineItemsContent's argument order.
     */
    public SettingsItemsContent(int caseIndex, F3.a_2 onClick) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0:
                {
                    u.c_2 scope = (u.c_2) obj;
                    M.p_2 composer = (M.p_2) obj2;
                    // Unboxed from Number, so a null or non-Number third argument throws before
                    // the skip check.
                    int changed = ((Number) obj3).intValue();
                    G3.l_2.e(scope, "$this$item");
                    // For example, changed 16 masks to 16 and defers to composer.y(), while
                    // changed 1 or 17 masks to 1 or 17 and always draws. Every branch repeats this
                    // check.
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        // Clickable row: title and subtitle column, a chevron, then a divider.
                        Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.c(Y.n_2.a,
                                1.0F), false, null, onClick, 7), 20, 14);
                        Y.h_2 verticalAlignment = Y.b_2.s;
                        // The row policy uses Y.b_2.s with 48 here and in the default case; case 1
                        // passes Y.b_2.r with 0 instead.
                        t.O_2 rowPolicy = t.N_2.a(t.j_2.a, verticalAlignment, composer, 48);
                        // Captured before composer.V() and compared with composer.H() once the
                        // node is open; d.b_2.k runs when composer.O is true or when the two
                        // differ according to G3.l_2.a.
                        int rowKeyHash = composer.P;
                        M.l0_2 rowLocals = composer.m();
                        Y.q_2 rowMaterialized = Y.a_2.d(composer, rowModifier);
                        // Dereferences x0.j_2.h and drops the result; the node factory comes from
                        // x0.i_2.b instead.
                        x0.j_2.h.getClass();
                        x0.n_2 nodeFactory = x0.i_2.b;
                        composer.V();
                        // composer.O picks composer.l with the factory over composer.e0(), and it
                        // also forces the key-hash step below.
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        x0.h_2 setPolicy = x0.i_2.e;
                        // In every branch the x0.i_2 setters are applied in the order e, d, f, c
                        // after the node opens, and the column reuses the same setter values
                        // fetched for the row.
                        M.d_2.Q(setPolicy, composer, rowPolicy);
                        x0.h_2 setLocals = x0.i_2.d;
                        M.d_2.Q(setLocals, composer, rowLocals);
                        x0.h_2 setKeyHash = x0.i_2.f;
                        if (composer.O || !G3.l_2.a(composer.H(), rowKeyHash)) {
                            d.b_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        x0.h_2 setModifier = x0.i_2.c;
                        M.d_2.Q(setModifier, composer, rowMaterialized);
                        // The column's modifier comes from t.P_2.a() and carries no callback, so
                        // onClick stays on the outer row alone.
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
                        // The title uses the colour field o read through composer.k(I.K_2.a) with
                        // b_2.z(15); the subtitle and chevron share ColorTokens.muted with
                        // b_2.z(12) and b_2.z(20).
                        I.D1_2.b("Ask Claude", null, ((I.I_2) composer.k(I.K_2.a)).o,
                                android.support.v4.media.session.b_2.z(15), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3078, 0, 131058);
                        long mutedColor = ColorTokens.muted;
                        I.D1_2.b("Fix and change the server from here \u2014 signed by this phone's security chip",
                                null, mutedColor, android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        // Matches the column's composer.V(), so the chevron is emitted after the
                        // text column rather than inside it.
                        composer.p(true);
                        I.D1_2.b("\u203a", null, mutedColor, android.support.v4.media.session.b_2.z(20), null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        // Matches the row's composer.V(), so the divider call after it sits
                        // outside the row.
                        composer.p(true);
                        // Only case 0 draws a divider; the other rows end at their last p(true).
                        I.L0_2.c(null, 0.0F, ColorTokens.divider, composer, 0, 3);
                    }
                    return t3.z_2.a;
                }
            case 1:
                {
                    u.c_2 scope = (u.c_2) obj;
                    M.p_2 composer = (M.p_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    G3.l_2.e(scope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        // Same chain as the other clickable rows, except that 15 replaces 14 as
                        // the last argument of layout.a_2.k.
                        Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.c(Y.n_2.a,
                                1.0F), false, null, onClick, 7), 20, 15);
                        // There is no column here: the single text goes straight into the row, so
                        // this branch has one V() and one p(true).
                        t.O_2 rowPolicy = t.N_2.a(t.j_2.a, Y.b_2.r, composer, 0);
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
                        M.d_2.Q(x0.i_2.e, composer, rowPolicy);
                        M.d_2.Q(x0.i_2.d, composer, rowLocals);
                        x0.h_2 setKeyHash = x0.i_2.f;
                        if (composer.O || !G3.l_2.a(composer.H(), rowKeyHash)) {
                            d.b_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        M.d_2.Q(x0.i_2.c, composer, rowMaterialized);
                        // The only row coloured with ColorTokens.error, and the only one without a
                        // subtitle or chevron.
                        I.D1_2.b("Sign out", null, ColorTokens.error, android.support.v4.media.session.b_2.z(15), null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        composer.p(true);
                    }
                    return t3.z_2.a;
                }
            case 2:
                {
                    u.c_2 scope = (u.c_2) obj;
                    M.p_2 composer = (M.p_2) obj2;
                    int changed = ((Number) obj3).intValue();
                    G3.l_2.e(scope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        // Header row: icon button followed by the screen title.
                        Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.c(Y.n_2.a,
                                1.0F), 0.0F, 6, 16, 0.0F, 9);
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
                        M.d_2.Q(x0.i_2.e, composer, rowPolicy);
                        M.d_2.Q(x0.i_2.d, composer, rowLocals);
                        x0.h_2 setKeyHash = x0.i_2.f;
                        if (composer.O || !G3.l_2.a(composer.H(), rowKeyHash)) {
                            d.b_2.k(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        M.d_2.Q(x0.i_2.c, composer, rowMaterialized);
                        // The icon content comes from a static lambda on SettingsComposables and
                        // is passed with onClick to I.L0_2.d, the one place where onClick goes
                        // anywhere other than a row modifier.
                        U.a_2 buttonContent = SettingsComposables.settingsHeader$lambda$151;
                        I.L0_2.d(onClick, null, false, null, null, buttonContent, composer, 196608, 30);
                        long titleColor = ((I.I_2) composer.k(I.K_2.a)).o;
                        // The title uses b_2.z(22) and weight L0.k_2.n, and it passes 199686 and
                        // 131026 rather than the 3078 and 131058 used by every other text call
                        // here.
                        long titleSize = android.support.v4.media.session.b_2.z(22);
                        L0.k_2 titleWeight = L0.k_2.n;
                        I.D1_2.b("Settings", null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 199686, 0, 131026);
                        // The single p(true) for the one row opened above; the header has no
                        // column.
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
                        // Any caseIndex other than 0, 1 or 2 lands here, so an out-of-range index
                        // draws the devices row rather than failing.
                        Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.c(Y.n_2.a,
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
                        // The same two-line column as case 0; only the title and subtitle strings
                        // differ, and no divider follows.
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
                        I.D1_2.b("Devices", null, ((I.I_2) composer.k(I.K_2.a)).o, android.support.v4.media.session.b_2.z(15),
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        long mutedColor = ColorTokens.muted;
                        I.D1_2.b("Let someone add a phone, and approve the ones waiting", null, mutedColor,
                                android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3078, 0, 131058);
                        composer.p(true);
                        I.D1_2.b("\u203a", null, mutedColor, android.support.v4.media.session.b_2.z(20), null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        // Matches the row's composer.V(); the devices row ends here without a
                        // divider.
                        composer.p(true);
                    }
                    return t3.z_2.a;
                }
        }
    }
}
