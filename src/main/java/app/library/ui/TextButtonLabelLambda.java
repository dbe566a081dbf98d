/*
 * Emits the text of one button label through D1_2.b for a row-scope receiver, a composer and an
 * integer flag; five shared instances select the label by variant. Every branch first passes the
 * receiver and the name "$this$TextButton" to G3.l_2.e, then tests the flag before drawing.
 */
package app.library.ui;

import I.D1_2;

import t.P_2;

import app.theme.ColorTokens;

/**
 * Text content of the dialogs' TextButtons.
 */
public final class TextButtonLabelLambda implements F3.f_2 {
    public static final TextButtonLabelLambda CREATE_AND_ADD = new TextButtonLabelLambda(0);
    public static final TextButtonLabelLambda CANCEL = new TextButtonLabelLambda(1);
    public static final TextButtonLabelLambda CLOSE = new TextButtonLabelLambda(2);
    public static final TextButtonLabelLambda DONE = new TextButtonLabelLambda(3);
    public static final TextButtonLabelLambda CLOSE_STANDALONE = new TextButtonLabelLambda(4);
    public final int variant;

    public TextButtonLabelLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object c(Object o, Object o1, Object o2) {
        P_2 rowScope = (P_2) o;
        M.p_2 composer = (M.p_2) o1;
        // Flag test used in every branch: the text is emitted unless changed & 0x11 equals 16 and
        // composer.y() returns true, in which case composer.M() runs. For example, 16 or 48 can
        // take that path, while 17 or 0 always emit. This mask differs from the & 3 test in
        // DialogTitleLambda.
        int changed = ((Number) o2).intValue();
        switch (this.variant) {
            case 0:
                G3.l_2.e(rowScope, "$this$TextButton");
                if ((changed & 0x11) != 16 || !composer.y()) {
                    D1_2.b("Create and add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.M();
                }
                return t3.z_2.a;
            case 1:
                G3.l_2.e(rowScope, "$this$TextButton");
                if ((changed & 0x11) != 16 || !composer.y()) {
                    D1_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.M();
                }
                return t3.z_2.a;
            case 2:
                G3.l_2.e(rowScope, "$this$TextButton");
                if ((changed & 0x11) != 16 || !composer.y()) {
                    D1_2.b("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.M();
                }
                return t3.z_2.a;
            // Only "Done" passes ColorTokens.primary(composer) as the third argument, with a
            // matching change in the last int.
            case 3:
                G3.l_2.e(rowScope, "$this$TextButton");
                if ((changed & 0x11) != 16 || !composer.y()) {
                    D1_2.b("Done", null, ColorTokens.primary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                } else {
                    composer.M();
                }
                return t3.z_2.a;
            // Variant 4, and any other unknown variant, also renders "Close", the same text as
            // variant 2.
            default:
                G3.l_2.e(rowScope, "$this$TextButton");
                if ((changed & 0x11) != 16 || !composer.y()) {
                    D1_2.b("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.M();
                }
                return t3.z_2.a;
        }
    }
}
