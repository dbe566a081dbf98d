/*
 * When b() runs, resets two state holders by writing false to flagState and an empty string to
 * textState.
 */
package app.ui.library;

public final class ResetStateAction implements F3.a_2 {
    public final int kind;
    public final M.a0_2 flagState;
    public final M.a0_2 textState;

    public ResetStateAction(M.a0_2 flagState, M.a0_2 textState, int kind) {
        this.kind = kind;
        this.flagState = flagState;
        this.textState = textState;
    }

    @Override
    public final Object b() {
        // Both branches make the same writes, so kind has no effect; an action built with kind 7
        // behaves exactly like kind 0.
        switch (this.kind) {
            case 0: {
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue("");
                return t3.z_2.a;
            }
            default: {
                this.flagState.setValue(Boolean.FALSE);
                this.textState.setValue("");
                return t3.z_2.a;
            }
        }
    }
}
