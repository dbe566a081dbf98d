package callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Missing from the tree: a callback that lowers a flag state, then runs the action it holds
 * (LibraryHeaderContent's library picker, kind 6: the picker closes, then Settings opens).
 */
public final class StateActionLambda implements Function0<Object> {
    private final MutableState state;
    private final int kind;
    private final Function0 action;

    public StateActionLambda(MutableState state, int kind, Function0 action) {
        this.state = state;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.FALSE);
        action.invoke();
        return Unit.INSTANCE;
    }
}
