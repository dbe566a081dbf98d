package components;

/**
 * Missing from the tree: the Library screen's small state-bound slots (ComposeSupport.LibraryScreen), told
 * apart by kind: 2 the filter field's trailing icon (StateSlots.QueryClear), 3 the sort chip's label
 * (StateSlots.SortLabel).
 */
public final class StateContent implements F3.e_2 {
    public final M.a0_2 state;
    public final int kind;

    public StateContent(M.a0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        M.p_2 c = (M.p_2) composer;
        if (kind == 2) {
            StateSlots.QueryClear(state, c, 0);
        } else {
            StateSlots.SortLabel(state, c, 0);
        }
        return t3.z_2.a;
    }
}
