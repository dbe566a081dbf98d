/*
 * Renders one of two composables that take two strings, using the stored title, post and change
 * flags; invoke takes the composer from its first argument, and the variant picks between
 * OpsUi.MessageCard and I3.a_2.d.
 */
package app.ui.library;

import app.ops.ui.OpsUi;

public final class DialogContent implements F3.e_2 {
    // Variant 0 renders the message card, any other variant the alternative composable.
    public final int variant;
    public final String title;
    public final String post;
    public final int changed;

    public DialogContent(int changed, int variant, String str, String str2) {
        this.variant = variant;
        this.title = str;
        this.post = str2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // changed | 1 forces the lowest bit on before M.d_2.U, so a stored changed of 4 is
                // passed in as 5.
                OpsUi.MessageCard(title, post, composer, M.d_2.U(changed | 1));
                return t3.z_2.a;
            default:
                I3.a_2.d(title, post, composer, M.d_2.U(changed | 1));
                return t3.z_2.a;
        }
    }
}
