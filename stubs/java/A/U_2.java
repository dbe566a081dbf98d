package A;

import java.util.List;

/**
 * R8 merged lambda class, written as a REAL class under its obfuscated name; only the ids the files
 * construct. 23-27: a lazy list's item key as LazyListScope.items(list, key) builds it, index -> key(list[index])
 * (AlbumActionFactory 23, TrackLazyContent 24/26, ListContent 25, TrackListContent 27). ComposeSupport's copy of
 * foundation's ContextMenu names its builder block by this class too (a Function1).
 */
public final class U_2 implements kotlin.jvm.functions.Function1 {
    private final Object a;
    private final int id;
    private final Object b;

    public U_2(Object a, int id, Object b) {
        this.a = a;
        this.id = id;
        this.b = b;
    }

    @Override
    public Object invoke(Object index) {
        switch (id) {
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                return ((kotlin.jvm.functions.Function1) a).invoke(((List) b).get(((Number) index).intValue()));
            default:
                throw new IllegalStateException("merged lambda id " + id);
        }
    }
}
