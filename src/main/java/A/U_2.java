package A;

import java.util.List;

/**
 * Missing from the tree: R8 merged the app's lazy-list key lambdas of items(list, key) into this
 * class, told apart by the number given to the constructor (AlbumActionFactory 23, and the list
 * screens' 24 to 27): the index is turned into the element of items, whose key the selector gives.
 */
public final class U_2 implements F3.c_2 {
    public final F3.c_2 selector;
    public final int kind;
    public final List items;

    public U_2(F3.c_2 selector, int kind, List items) {
        this.selector = selector;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return selector.invoke(items.get(((Number) index).intValue()));
    }
}
