package composable;

/**
 * Signature stub (mapped to androidx.compose.runtime.internal.ComposableLambda by stubs/mapping.txt), as
 * U/a_2: TracksLazyRowBuilder constructs it and hands it where Function3/4 content is taken.
 */
@SuppressWarnings("all")
public class ComposableLambda implements kotlin.jvm.functions.Function3, kotlin.jvm.functions.Function4 {
    public ComposableLambda(int key, Object block, boolean tracked) { }
    public Object invoke(Object p0, Object p1, Object p2) { throw null; }
    public Object invoke(Object p0, Object p1, Object p2, Object p3) { throw null; }
}
