package z3;

/** HAND-WRITTEN stub of kotlin.coroutines.jvm.internal.SuspendLambda (see stubs/mapping.txt):
 *  a Java file writes a suspend lambda out (TokenStateCoroutine: implements F3.e_2 raw, overrides
 *  create(Object, x3.d_2)), which javac refuses against the real generic class. The stub declares
 *  what the file overrides and calls, as the real class has it after mapping. Compile-time only. */
@SuppressWarnings("all")
public abstract class i_2 implements x3.d_2 {
    protected i_2(int arity, x3.d_2 completion) { }
    public x3.d_2 create(Object value, x3.d_2 completion) { throw null; }
    public abstract Object invokeSuspend(Object result);
    public final void resumeWith(Object result) { throw null; }
    public kotlin.coroutines.CoroutineContext getContext() { throw null; }
}
