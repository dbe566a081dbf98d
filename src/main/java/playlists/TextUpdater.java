package playlists;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Missing from the tree: a one-argument handler that puts the value it is given into the state (OpsUi's
 * ops chat draft, kind 11; SecretSyncCoroutine's device-approval result, kind 16, under the name
 * callbacks.StateCallback).
 */
public final class TextUpdater implements Function1<Object, Object> {
    private final MutableState state;
    private final int kind;

    public TextUpdater(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        state.setValue(text);
        return Unit.INSTANCE;
    }
}
