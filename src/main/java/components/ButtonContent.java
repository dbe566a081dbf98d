package components;

/**
 * Missing from the tree: a dialog's button slot (ComposeSupport.TrackActionsSheet passes kind 2 with the
 * sheet's dismiss): a Close button (SheetSlots.CloseButton). Only the kind the files in the build use.
 */
public final class ButtonContent implements F3.e_2 {
    public final int kind;
    public final F3.a_2 onClick;

    public ButtonContent(int kind, F3.a_2 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (kind != 2) {
            throw new IllegalStateException("ButtonContent(" + kind + ")");
        }
        SheetSlots.CloseButton(onClick, (M.p_2) composer, 0);
        return t3.z_2.a;
    }
}
