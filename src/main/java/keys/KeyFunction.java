package keys;

import java.util.List;

/**
 * Missing from the first commit: the key lambda of a lazy list's items(list, key), as
 * TrackActionFactory builds it: the index is turned into the element of items, whose key the
 * selector gives. The case numbers the callers pass (18, 19, 29) all do this.
 */
public final class KeyFunction implements F3.c_2 {
    public final F3.c_2 selector;
    public final int kind;
    public final List items;

    public KeyFunction(F3.c_2 selector, int kind, List items) {
        this.selector = selector;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return selector.invoke(items.get(((Number) index).intValue()));
    }
}
