/*
 * Dispatches to one of four parameterless composables by kind: 0 shows
 * CatalogComponents.InLibraryLabel, 1 shows TrackListPane.Loading, 2 shows OpsUi.WorkingIndicator,
 * and any other value shows SelectionSections.preview.
 */
package app.ui.library;

import app.ops.ui.OpsUi;
import r4.SelectionSections;
import app.home.TrackListPane;

public final class ComposableDelegate implements F3.e_2 {
    public final int kind;
    public final int changedBits;

    /**
     * changedBits comes first and kind second, the reverse of the field order.
     */
    public ComposableDelegate(int changedBits, int kind) {
        this.kind = kind;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        M.p_2 composer = (M.p_2) composerArg;
        Integer num = (Integer) changedArg;
        switch (kind) {
            case 0:
                num.getClass();
                // Argument order differs by target: InLibraryLabel and WorkingIndicator take the
                // flags before the composer, while Loading and preview take the composer first.
                CatalogComponents.InLibraryLabel(M.d_2.U(this.changedBits | 1), composer);
                break;
            case 1:
                num.getClass();
                TrackListPane.Loading(composer, M.d_2.U(this.changedBits | 1));
                break;
            case 2:
                num.intValue();
                OpsUi.WorkingIndicator(M.d_2.U(this.changedBits | 1), composer);
                break;
            default:
                num.getClass();
                SelectionSections.preview(composer, M.d_2.U(this.changedBits | 1));
                break;
        }
        return t3.z_2.a;
    }
}
