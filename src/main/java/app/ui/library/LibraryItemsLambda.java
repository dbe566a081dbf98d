package app.ui.library;

import app.library.OpsMessage;
import app.ops.ui.OpsUi;
import java.util.List;

/**
 * Renders one chat message per lazy-list index, reading from the items state.
 */
public final class LibraryItemsLambda implements F3.g_2 {
    public final M.a0_2 items;

    public LibraryItemsLambda(M.a0_2 items) {
        this.items = items;
    }

    @Override
    public final Object i(Object object, Object object2, Object object3, Object object4) {
        u.c_2 lazyItemScope = (u.c_2) object;
        int index = ((Number) object2).intValue();
        M.p_2 composer = (M.p_2) object3;
        int flags = ((Number) object4).intValue();
        G3.l_2.e(lazyItemScope, "$this$items");
        // If the 0x30 bits are clear, 32 or 16 is added depending on composer.d(index). The item
        // is then skipped only when the 0x91 mask equals 144 and composer.y() is true.
        if ((((flags & 0x30) == 0 ? flags | (composer.d(index) ? 32 : 16) : flags) & 0x91) == 144 && composer.y()) {
            composer.M();
        } else {
            // The list is read from state when drawing. An index outside its range throws
            // IndexOutOfBoundsException, and elements must be OpsMessage.
            OpsUi.OpsBubble((OpsMessage) ((List) items.getValue()).get(index), composer, 0);
        }
        return t3.z_2.a;
    }
}
