package suspend;

/** HAND-WRITTEN stub of kotlin.coroutines.jvm.internal.SuspendLambda under the invented name the
 *  UI files import (see stubs/mapping.txt, closure picker): ValueSyncCoroutine writes a suspend lambda
 *  out (overrides create(Object, continuations.Continuation)), which javac refuses against the real
 *  generic class. Like z3/i_2, the stub declares what the file overrides and calls, as the real class
 *  has it after mapping. Compile-time only. */
@SuppressWarnings("all")
public abstract class SuspendLambda implements continuations.Continuation {
    protected SuspendLambda(int arity, continuations.Continuation completion) { }
    public continuations.Continuation create(Object value, continuations.Continuation completion) { throw null; }
    public abstract Object invokeSuspend(Object result);
    public final void resumeWith(Object result) { throw null; }
    public kotlin.coroutines.CoroutineContext getContext() { throw null; }
}
