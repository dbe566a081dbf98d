package U;

/**
 * Signature stub (mapped to androidx.compose.runtime.internal.ComposableLambda by stubs/mapping.txt).
 * Hand-written: the real interface's generic invoke(...) overloads can't be implemented by a generated
 * concrete class; the files construct it and hand it where Function2/3/4 content is taken.
 */
@SuppressWarnings("all")
public class a_2 implements kotlin.jvm.functions.Function2, kotlin.jvm.functions.Function3, kotlin.jvm.functions.Function4 {
    public a_2(int key, Object block, boolean tracked) { }
    public Object invoke(Object p0, Object p1) { throw null; }
    public Object invoke(Object p0, Object p1, Object p2) { throw null; }
    public Object invoke(Object p0, Object p1, Object p2, Object p3) { throw null; }
}
