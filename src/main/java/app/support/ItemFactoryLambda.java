package app.support;

import java.util.List;

/**
 * Missing from the first commit: the key lambda of a lazy list's items(list, key): the index is turned
 * into the element of items, whose key the selector gives, from the element (a one-argument selector,
 * CatalogSectionsLambda's 21 and 22) or from the index and the element (a two-argument one,
 * ScreenListLambda's 28).
 */
public final class ItemFactoryLambda implements F3.c_2 {
    public final Object selector;
    public final int kind;
    public final List items;

    public ItemFactoryLambda(Object selector, int kind, List items) {
        this.selector = selector;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        int i = ((Number) index).intValue();
        Object item = items.get(i);
        if (selector instanceof kotlin.jvm.functions.Function2) {
            return ((kotlin.jvm.functions.Function2) selector).invoke(i, item);
        }
        return ((kotlin.jvm.functions.Function1) selector).invoke(item);
    }
}
