package app.ui.library;

import app.library.OpsMessage;
import app.ops.ui.OpsUi;

/**
 * Index 0 renders content as an OpsMessage chat item. Any other index passes content to
 * AlterScreenKt.AlterScreen as an F3.a_2, so content must have the matching type.
 */
public final class ContentWrapperLambda implements F3.e_2 {
    public final int index;
    public final Object content;
    public final int ping;

    public ContentWrapperLambda(int ping, int index, Object content) {
        this.index = index;
        this.content = content;
        this.ping = ping;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int index = this.index;
        M.p_2 composer = (M.p_2) object;
        ((Integer) object2).intValue();
        switch (index) {
            case 0:
                {
                    // ping is ORed with 1 before M.d_2.U, so bit 0 is always set in the value
                    // passed on.
                    int updatedFlags = M.d_2.U(ping | 1);
                    OpsUi.OpsBubble((OpsMessage) content, composer, updatedFlags);
                    return t3.z_2.a;
                }
            default:
                {
                    int updatedFlags = M.d_2.U(ping | 1);
                    AlterScreenKt.AlterScreen((F3.a_2) content, composer, updatedFlags);
                    return t3.z_2.a;
                }
        }
    }
}
