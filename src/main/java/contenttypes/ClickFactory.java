package contenttypes;

import java.util.List;

/**
 * Missing from the first commit: the content-type lambda of a lazy list's items(list), as
 * TrackActionFactory (kinds 3 and 6) and ScreenListLambda (kind 7, under the name app.lazy.IndexLambda) build it: the element at the index is read and the content
 * type is null, the default.
 */
public final class ClickFactory implements F3.c_2 {
    public final int kind;
    public final List items;

    public ClickFactory(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
