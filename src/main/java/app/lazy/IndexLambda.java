package app.lazy;

import java.util.List;

/**
 * Missing from the first commit: the content-type lambda of a lazy list's items(list), as
 * ScreenListLambda builds it for the quarantine rows (kind 7): the element at the index is read and
 * the content type is null, the default.
 */
public final class IndexLambda implements F3.c_2 {
    public final int kind;
    public final List items;

    public IndexLambda(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
