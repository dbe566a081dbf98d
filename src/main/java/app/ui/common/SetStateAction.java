package app.ui.common;

/**
 * Missing from the tree: the one-argument callback that writes the value it is given into a state
 * holder (ColorPickerKt's brightness slider: each new slider value goes into the brightness state).
 */
public final class SetStateAction implements F3.c_2 {
    public final M.a0_2 state;
    public final int kind;

    public SetStateAction(M.a0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return t3.z_2.a;
    }
}
