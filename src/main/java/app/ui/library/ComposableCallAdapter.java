/*
 * Adapts a two-argument callback into a CatalogComponents.DownloadProgress call for one stored
 * trackId.
 */
package app.ui.library;

public final class ComposableCallAdapter implements F3.e_2 {
    public final int trackId;
    public final int changedBits;

    public ComposableCallAdapter(int trackId, int changedBits) {
        this.trackId = trackId;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is ignored; the stored changedBits with bit 0 set goes
        // through M.d_2.U instead.
        int updatedFlags = M.d_2.U(this.changedBits | 1);
        CatalogComponents.DownloadProgress(this.trackId, composer, updatedFlags);
        return t3.z_2.a;
    }
}
