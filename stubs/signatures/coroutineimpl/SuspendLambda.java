package coroutineimpl;

/** HAND-WRITTEN signature stub of kotlin.coroutines.jvm.internal.SuspendLambda: the tree's Java
 *  coroutine classes extend it and implement the raw Function2, which javac refuses next to the real class's
 *  generic FunctionBase<Object>; their create(Object, Continuation) returns the new instance as a Continuation.
 *  Compiled against only; the bytecode is pointed at the real class. */
@SuppressWarnings("all")
public abstract class SuspendLambda implements continuations.Continuation {
    protected SuspendLambda(int arity, kotlin.coroutines.Continuation completion) { }
    public continuations.Continuation create(Object value, continuations.Continuation completion) { throw null; }
    protected abstract Object invokeSuspend(Object result);
    public kotlin.coroutines.CoroutineContext getContext() { throw null; }
    public void resumeWith(Object result) { throw null; }
}
