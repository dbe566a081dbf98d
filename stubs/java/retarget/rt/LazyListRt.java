package retarget.rt;

import kotlin.jvm.functions.Function1;

/**
 * Library-name layer: the lazy-list pieces the files reach under minified names that no mapping
 * line can express. {@code nullContentType} stands for {@code u.n_2.l}, the default content-type
 * lambda of LazyListScope.items ({@code { null }}), whose real class is package-private.
 */
public final class LazyListRt {
    private LazyListRt() {
    }

    public static final Function1<Object, Object> nullContentType = index -> null;
}
