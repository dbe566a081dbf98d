package z3;

/** HAND-WRITTEN stub of kotlin.coroutines.jvm.internal.ContinuationImpl (see stubs/mapping.txt):
 *  tree continuations extend it through its (completion) constructor, which a generated stub can only
 *  offer on a concrete class. Compile-time only. */
@SuppressWarnings("all")
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(kotlin.coroutines.Continuation p0) { super(p0); }
}
