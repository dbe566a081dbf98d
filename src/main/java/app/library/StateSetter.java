package app.library;

import app.ui.library.InitialState;

/**
 * A no-argument callback that writes one fixed value into a state holder, picked by kind; each
 * kind is a separate UI action sharing this class. Kinds 2 and 8 are also one-argument callbacks that
 * write the value they are given (the Library screen's filter field, the Devices setup name field).
 */
public final class StateSetter implements F3.a_2, F3.c_2 {
    public final int kind;
    public final M.a0_2 state;

    public StateSetter(M.a0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                state.setValue(true);
                return t3.z_2.a;
            case 1:
                state.setValue(false);
                return t3.z_2.a;
            case 2:
                state.setValue(false);
                return t3.z_2.a;
            case 3:
                state.setValue(true);
                return t3.z_2.a;
            case 4:
                state.setValue(false);
                return t3.z_2.a;
            case 5:
                state.setValue(null);
                return t3.z_2.a;
            case 6:
                state.setValue(null);
                return t3.z_2.a;
            case 7:
                {
                    // Cycles the sort order "az" to "za" to "new" and back to "az"; any other
                    // value, null included, becomes "az".
                    String cur = (String) state.getValue();
                    String next;
                    if (G3.l_2.a(cur, "az")) next = "za";
                    else if (G3.l_2.a(cur, "za")) next = "new";
                    else next = "az";
                    state.setValue(next);
                    return t3.z_2.a;
                }
            case 8:
                state.setValue(true);
                return t3.z_2.a;
            case 9:
                state.setValue(false);
                return t3.z_2.a;
            case 10:
                state.setValue(true);
                return t3.z_2.a;
            case 11:
                state.setValue(true);
                return t3.z_2.a;
            case 12:
                state.setValue(false);
                return t3.z_2.a;
            case 13:
                state.setValue("");
                return t3.z_2.a;
            case 14:
                state.setValue(true);
                return t3.z_2.a;
            case 15:
                state.setValue(false);
                return t3.z_2.a;
            case 16:
                // Flips the flag; the state must hold a non-null Boolean or the unboxing throws.
                state.setValue(!((Boolean)state.getValue()));
                return t3.z_2.a;
            case 17:
                state.setValue(false);
                return t3.z_2.a;
            case 18:
                state.setValue(true);
                return t3.z_2.a;
            case 19:
                state.setValue(null);
                return t3.z_2.a;
            case 20:
                state.setValue(null);
                return t3.z_2.a;
            case 21:
                state.setValue(InitialState.INSTANCE);
                return t3.z_2.a;
            case 22:
                state.setValue(false);
                return t3.z_2.a;
            // Any kind not listed, negatives included, sets true.
            default:
                state.setValue(true);
                return t3.z_2.a;
        }
    }

    /**
     * Kind 2 (the Library filter field) and kind 8 (QualitySettingsItem's username field) as a
     * one-argument callback: the new value goes into the state.
     */
    @Override
    public final Object invoke(Object value) {
        if (kind != 2 && kind != 8) {
            throw new IllegalStateException("StateSetter(" + kind + ") takes no argument");
        }
        state.setValue(value);
        return t3.z_2.a;
    }
}
