/*
 * Provides twelve shared two-argument content instances, one per index, each rendering a fixed
 * text, a back icon or a delete icon. Every branch first checks the low two bits of the second
 * argument together with c.y(). When the bits equal 2 and y() is true, it calls c.M() and emits
 * nothing. Otherwise, text branches pass a literal string to I.D1_2.b, and icon branches pass a
 * vector and a label to I.Z_2.a. Each branch returns t3.z_2.a.
 */
package app.ui.library;

import app.theme.ColorTokens;

public final class ScreenComposables implements F3.e_2 {
    public static final ScreenComposables backButtonSlot;
    public static final ScreenComposables backButtonSlotFour;
    public static final ScreenComposables backButtonSlotThree;
    public static final ScreenComposables backButtonSlotTwo;
    public static final ScreenComposables deleteIconSlot;
    public static final ScreenComposables deviceTokenTitleSlot;
    public static final ScreenComposables nameDeviceTitleSlot;
    public static final ScreenComposables nameTitleSlot;
    public static final ScreenComposables newPlaylistTitleSlot;
    public static final ScreenComposables serverTitleSlot;
    public static final ScreenComposables songsStayTextSlot;
    public static final ScreenComposables yourNameTitleSlot;

    static {
        // The switch in invoke depends on this numbering: 0 is the delete icon, and 11 reaches the
        // default branch that shows "Device token".
        deleteIconSlot = new ScreenComposables(0);
        backButtonSlot = new ScreenComposables(1);
        newPlaylistTitleSlot = new ScreenComposables(2);
        nameTitleSlot = new ScreenComposables(3);
        songsStayTextSlot = new ScreenComposables(4);
        backButtonSlotTwo = new ScreenComposables(5);
        backButtonSlotThree = new ScreenComposables(6);
        yourNameTitleSlot = new ScreenComposables(7);
        nameDeviceTitleSlot = new ScreenComposables(8);
        backButtonSlotFour = new ScreenComposables(9);
        serverTitleSlot = new ScreenComposables(10);
        deviceTokenTitleSlot = new ScreenComposables(11);
    }

    // Selects which fixed slot content this instance renders.
    public final int index;

    /**
     * Any int is accepted; an index outside 0 to 10, negative values included, renders the default
     * branch.
     */
    public ScreenComposables(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                M.p_2 c = (M.p_2) obj;
                // Example: a second argument of 6 gives 6 & 3 = 2, so c.M() runs if c.y() is true;
                // 7 gives 3, so the icon is always drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && c.y()) {
                    c.M();
                } else {
                    // The delete icon vector is built once and cached.
                    l0.f_2 icon = android.support.v4.media.session.b_2.b;
                    // The cache is the static field b_2.b, shared by every instance, so the path
                    // commands below run only while it is still null.
                    if (icon == null) {
                        // The name "Filled.Delete" and the four 24.0f dimensions go to l0.e_2,
                        // whose b() result becomes the icon.
                        l0.e_2 paths = new l0.e_2("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = l0.G.a;
                        app.graphics.S_2 color = new app.graphics.S_2(f0.t_2.b);
                        I2.O_2 path = new I2.O_2(5);
                        // Two subpaths follow, each closed by path.k(): the first starts at (6,
                        // 19), the second at (19, 4).
                        path.t(6.0f, 19.0f);
                        path.m(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.q(8.0f);
                        path.m(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.x(7.0f);
                        path.p(6.0f);
                        path.y(12.0f);
                        path.k();
                        path.t(19.0f, 4.0f);
                        path.q(-3.5f);
                        path.s(-1.0f, -1.0f);
                        path.q(-5.0f);
                        path.s(-1.0f, 1.0f);
                        path.p(5.0f);
                        path.y(2.0f);
                        path.q(14.0f);
                        path.x(4.0f);
                        path.k();
                        // The collected path nodes in path.j are added with the solid color before
                        // b() builds the icon.
                        l0.e_2.a(paths, path.j, color);
                        icon = paths.b();
                        android.support.v4.media.session.b_2.b = icon;
                    }
                    long contentColor = ColorTokens.iconTint;
                    // Draws the cached icon labeled "Delete" in ColorTokens.iconTint, with
                    // c_2.i(Y.n_2.a, 18) as the third argument and 432 and 0 as the trailing ints.
                    I.Z_2.a(icon, "Delete", androidx.compose.foundation.layout.c_2.i(Y.n_2.a, 18), contentColor, c, 432, 0);
                }
                return t3.z_2.a;
            case 1:
                M.p_2 c2 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c2.y()) {
                    c2.M();
                } else {
                    // Branches 1, 5 and 9 are identical: icon from T2.v_2.G(), label "Back", and
                    // color field o read from c.k(I.K_2.a).
                    I.Z_2.a(T2.v_2.G(), "Back", null, ((I.I_2) c2.k(I.K_2.a)).o, c2, 48, 4);
                }
                return t3.z_2.a;
            case 2:
                M.p_2 c3 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c3.y()) {
                    c3.M();
                } else {
                    // The text branches 2, 3, 4, 7, 8, 10 and default share one call shape that
                    // differs only in its string literal, with 6, 0 and 131070 as the trailing
                    // ints.
                    I.D1_2.b("New playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c3, 6, 0, 131070);
                }
                return t3.z_2.a;
            case 3:
                M.p_2 c4 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c4.y()) {
                    c4.M();
                } else {
                    I.D1_2.b("Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c4, 6, 0, 131070);
                }
                return t3.z_2.a;
            case 4:
                M.p_2 c5 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c5.y()) {
                    c5.M();
                } else {
                    I.D1_2.b("The songs stay in your library.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c5, 6, 0, 131070);
                }
                return t3.z_2.a;
            case 5:
                M.p_2 c6 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c6.y()) {
                    c6.M();
                } else {
                    I.Z_2.a(T2.v_2.G(), "Back", null, ((I.I_2) c6.k(I.K_2.a)).o, c6, 48, 4);
                }
                return t3.z_2.a;
            case 6:
                M.p_2 c7 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c7.y()) {
                    c7.M();
                } else {
                    // Unlike branches 1, 5 and 9, this back icon takes the fixed
                    // ColorTokens.iconTint instead of a value read through the composer, and
                    // passes 3120 instead of 48.
                    I.Z_2.a(T2.v_2.G(), "Back", null, ColorTokens.iconTint, c7, 3120, 4);
                }
                return t3.z_2.a;
            case 7:
                M.p_2 c8 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c8.y()) {
                    c8.M();
                } else {
                    I.D1_2.b("Your name on Alter", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c8, 6, 0, 131070);
                }
                return t3.z_2.a;
            case 8:
                M.p_2 c9 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c9.y()) {
                    c9.M();
                } else {
                    I.D1_2.b("Name this device", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c9, 6, 0, 131070);
                }
                return t3.z_2.a;
            case 9:
                M.p_2 c10 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c10.y()) {
                    c10.M();
                } else {
                    I.Z_2.a(T2.v_2.G(), "Back", null, ((I.I_2) c10.k(I.K_2.a)).o, c10, 48, 4);
                }
                return t3.z_2.a;
            case 10:
                M.p_2 c11 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c11.y()) {
                    c11.M();
                } else {
                    I.D1_2.b("Server", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c11, 6, 0, 131070);
                }
                return t3.z_2.a;
            // Index 11 and any index not listed above land here.
            default:
                M.p_2 c12 = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && c12.y()) {
                    c12.M();
                } else {
                    I.D1_2.b("Device token", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c12, 6, 0, 131070);
                }
                return t3.z_2.a;
        }
    }
}
