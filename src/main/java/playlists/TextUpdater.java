package playlists;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Missing from the tree: a text field's change handler (OpsUi's ops chat draft, kind 11): the new text
 * goes into the state.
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
