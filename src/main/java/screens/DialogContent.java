package screens;

import library.DialogInfo;

/**
 * Missing from the tree: the content of NowPlayingScreen's message dialog (J38), a composable lambda
 * (variant 1 of R8's merged class) that shows the dialog's title and body through MessageDialog.
 */
public final class DialogContent implements F3.e_2 {
    public final DialogInfo dialog;
    public final int variant;

    public DialogContent(DialogInfo dialog, int variant) {
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if ((changed & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            MessageDialogKt.MessageDialog(dialog.getTitle(), dialog.getBody(), composer, 0);
        }
        return t3.z_2.a;
    }
}
