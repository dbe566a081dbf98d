/*
 * Coroutine body that copies a captured string into a compose state when TextChecks.matches does
 * not report them as matching, and finishes without suspending. Each run is a fresh instance from
 * create holding the same value and state.
 */
package app.ui.library;

import common.CommonHelpers;
import continuations.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import intrinsic.CoroutineSingletons;
import runtime.ComposeState;
import suspend.SuspendLambda;
import text.TextChecks;

import java.util.List;

public final class ValueSyncCoroutine extends SuspendLambda implements functions.Function2 {
    public final String value;
    public final ComposeState state;

    public ValueSyncCoroutine(String value, ComposeState state, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.state = state;
    }

    @Override
    public final Continuation create(Object arg, Continuation continuation) {
        return new ValueSyncCoroutine(this.value, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope)scopeArg;
        Continuation continuation = (Continuation)continuationArg;
        return ((ValueSyncCoroutine)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the state is touched.
        CommonHelpers.throwOnFailure(result);
        List items = ColorPickerKt.palette;
        ComposeState state = this.state;
        String current = (String)state.getValue();
        String value = this.value;
        // When matches reports the current and new values as matching, nothing is written, so
        // repeated runs with the same value leave the state alone. Otherwise the state takes the
        // new value.
        if(!TextChecks.matches(current, value)) {
            state.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
