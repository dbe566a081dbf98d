/*
 * Forwards a title, icon and action to one of two section composables, chosen by flags: 0 calls
 * SelectionSections.selectionSection, and any other value calls DownloadSection.downloadSection.
 */
package app.ui.library;

import app.ui.downloads.DownloadSection;
import r4.SelectionSections;

public final class ComposableCallWrapper implements F3.e_2 {
    public final int flags;
    public final String title;
    public final l0.f_2 icon;
    public final F3.a_2 action;
    public final int changedBits;

    /**
     * flags is the last constructor argument but the first field set, so callers must pass
     * changedBits before flags.
     */
    public ComposableCallWrapper(String title, l0.f_2 icon, F3.a_2 action, int changedBits, int flags) {
        this.flags = flags;
        this.title = title;
        this.icon = icon;
        this.action = action;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.flags) {
            case 0:
                // Both branches ignore the passed changed value and send changedBits with bit 0
                // set through M.d_2.U.
                int updatedFlags = M.d_2.U(this.changedBits | 1);
                SelectionSections.selectionSection(this.title, this.icon, this.action, composer, updatedFlags);
                break;
            default:
                int updatedFlags2 = M.d_2.U(this.changedBits | 1);
                DownloadSection.downloadSection(this.title, this.icon, this.action, composer, updatedFlags2);
                break;
        }
        return t3.z_2.a;
    }
}
