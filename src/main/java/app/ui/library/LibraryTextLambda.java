/*
 * Supplies twelve fixed composable text bodies through one F3.f_2 entry point, picked by the ping
 * value of each shared static instance. Pings 0, 1 and 11 draw a single button label and expect a
 * t.P_2 receiver. Pings 2 to 10 are list items that expect a u.c_2 receiver: most draw a section
 * title through SelectionSections.sectionTitle, and ping 4 draws an explanatory paragraph. Each
 * body first tests the change flags and calls composer.M() instead of drawing when the skip
 * condition holds.
 */
package app.ui.library;

import r4.SelectionSections;
import app.theme.ColorTokens;

/**
 * Holds no state besides the final ping, so one shared instance per label serves every caller.
 */
public final class LibraryTextLambda implements F3.f_2 {
    /**
     * Each constant's ping matches its position, from 0 to 11. tokenAlreadyHeldText and
     * tryAgainButtonText are used by ComposableSingletonsSettings.
     */
    public static final LibraryTextLambda tokenAlreadyHeldText = new LibraryTextLambda(0);
    public static final LibraryTextLambda tryAgainButtonText = new LibraryTextLambda(1);
    public static final LibraryTextLambda libraryHeaderText = new LibraryTextLambda(2);
    public static final LibraryTextLambda deviceOwnerHeaderText = new LibraryTextLambda(3);
    public static final LibraryTextLambda switchDownloadsText = new LibraryTextLambda(4);
    public static final LibraryTextLambda appearanceHeaderText = new LibraryTextLambda(5);
    public static final LibraryTextLambda streamingQualityHeaderText = new LibraryTextLambda(6);
    public static final LibraryTextLambda libraryTabHeaderText = new LibraryTextLambda(7);
    public static final LibraryTextLambda offlineHeaderText = new LibraryTextLambda(8);
    public static final LibraryTextLambda operatorHeaderText = new LibraryTextLambda(9);
    public static final LibraryTextLambda appHeaderText = new LibraryTextLambda(10);
    public static final LibraryTextLambda noTokenText = new LibraryTextLambda(11);
    /**
     * Selects the case in c. Any value not matched by cases 0 to 10, including 11 for noTokenText,
     * reaches the default branch, so a new constant with ping 12 would also draw the no-token
     * label.
     */
    public final int ping;

    /**
     * Accepts any int with no range check, so a negative ping also falls to the default branch.
     */
    public LibraryTextLambda(int ping) {
        this.ping = ping;
    }

    @Override
    public final Object c(Object object, Object object2, Object object3) {
        // Each case casts object to the receiver type of its body. Calling a list-item instance
        // with a t.P_2 receiver, or a button instance with a u.c_2 receiver, throws
        // ClassCastException before anything is drawn.
        switch (this.ping) {
            case 0:
                {
                    t.P_2 buttonScope = (t.P_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(buttonScope, "$this$TextButton");
                    // All twelve cases share this skip test: flags masked with 0x11 must equal 16,
                    // meaning bit 0x10 set and bit 0x01 clear, and composer.y() must be true.
                    // Flags 16 can skip, while flags 17 or 0 always draw.
                    if ((flags & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        // Of the three button labels, only this one passes ColorTokens.textColor
                        // as its colour instead of 0L.
                        I.D1_2.b("I already have a token", null, ColorTokens.textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 390, 0, 131066);
                    }
                    return t3.z_2.a;
                }
            case 1:
                {
                    t.P_2 buttonScope = (t.P_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(buttonScope, "$this$Button");
                    if ((flags & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        // Passes 0L for both colour and size, leaving them to however I.D1_2.b
                        // treats those values.
                        I.D1_2.b("Try again", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 6, 0, 131070);
                    }
                    // Each case returns t3.z_2.a whether it skipped or drew.
                    return t3.z_2.a;
                }
            case 2:
                {
                    u.c_2 lazyItemScope = (u.c_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(lazyItemScope, "$this$item");
                    if ((flags & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        // Draws the same title as case 7. The two constants differ only in
                        // identity, so either one produces the "Library" header.
                        SelectionSections.sectionTitle("Library", composer, 6);
                    }
                    return t3.z_2.a;
                }
            case 3:
                {
                    u.c_2 lazyItemScope = (u.c_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(lazyItemScope, "$this$item");
                    if ((flags & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        // sectionTitle receives the literal heading and the integer 6 in every
                        // title case.
                        SelectionSections.sectionTitle("Whose library this device is showing", composer, 6);
                    }
                    return t3.z_2.a;
                }
            case 4:
                {
                    u.c_2 lazyItemScope = (u.c_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(lazyItemScope, "$this$item");
                    if ((flags & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        // The paragraph uses 12-unit text in ColorTokens.textColor. Its padding
                        // call passes horizontalPadding (20) as the first and third values, 0 as
                        // the second, 8 as the fourth and 2 last.
                        long textColor = ColorTokens.textColor;
                        long fontSize = android.support.v4.media.session.b_2.z(12);
                        Y.n_2 modifier = Y.n_2.a;
                        float horizontalPadding = 20;
                        I.D1_2.b("Switching downloads that person's library to this device and replaces what is here. Their plays and ratings are recorded as theirs.",
                                androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0.0F, horizontalPadding, 8, 2), textColor, fontSize, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                    }
                    return t3.z_2.a;
                }
            case 5:
                {
                    u.c_2 lazyItemScope = (u.c_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(lazyItemScope, "$this$item");
                    if ((flags & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        SelectionSections.sectionTitle("Appearance", composer, 6);
                    }
                    return t3.z_2.a;
                }
            case 6:
                {
                    u.c_2 lazyItemScope = (u.c_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(lazyItemScope, "$this$item");
                    if ((flags & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        SelectionSections.sectionTitle("Streaming quality", composer, 6);
                    }
                    return t3.z_2.a;
                }
            case 7:
                {
                    u.c_2 lazyItemScope = (u.c_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(lazyItemScope, "$this$item");
                    if ((flags & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        // Draws exactly what case 2 draws.
                        SelectionSections.sectionTitle("Library", composer, 6);
                    }
                    return t3.z_2.a;
                }
            case 8:
                {
                    u.c_2 lazyItemScope = (u.c_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(lazyItemScope, "$this$item");
                    if ((flags & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        SelectionSections.sectionTitle("Offline", composer, 6);
                    }
                    return t3.z_2.a;
                }
            case 9:
                {
                    u.c_2 lazyItemScope = (u.c_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(lazyItemScope, "$this$item");
                    if ((flags & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        SelectionSections.sectionTitle("Operator", composer, 6);
                    }
                    return t3.z_2.a;
                }
            case 10:
                {
                    u.c_2 lazyItemScope = (u.c_2) object;
                    M.p_2 composer = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(lazyItemScope, "$this$item");
                    if ((flags & 0x11) == 16 && composer.y()) {
                        composer.M();
                    } else {
                        SelectionSections.sectionTitle("App", composer, 6);
                    }
                    return t3.z_2.a;
                }
            // Handles ping 11 and any other value no case matches, drawing the no-token button
            // label with 0L passed for colour and size.
            default:
                {
                    t.P_2 buttonScope2 = (t.P_2) object;
                    M.p_2 composer2 = (M.p_2) object2;
                    int flags = ((Number) object3).intValue();
                    G3.l_2.e(buttonScope2, "$this$TextButton");
                    if ((flags & 0x11) == 16 && composer2.y()) {
                        composer2.M();
                    } else {
                        I.D1_2.b("I don't have a token \u2014 ask the owner", null, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    }
                    return t3.z_2.a;
                }
        }
    }
}
