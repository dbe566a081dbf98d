/*
 * Recomposes one track row: invoke() takes the composer and calls ComposeSupport.TrackRow again
 * with the view model, track, active flag, progress and three callbacks captured at construction.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import r4.ComposeSupport;

import com.welrolia.music.data.local.TrackEntity;

public final class TrackRowContent3 implements F3.e_2 {
    public final boolean $isActive;
    public final F3.a_2 $onClick;
    public final F3.a_2 $onDownload;
    public final F3.a_2 $onLongClick;
    public final float $progress;
    public final TrackEntity $track;
    public final LibraryViewModel $viewModel;
    /**
     * The change mask of the call this lambda repeats. invoke() sets its lowest bit and passes the
     * result through M.d_2.U before handing it to TrackRow.
     */
    public final int $$changed;

    public TrackRowContent3(LibraryViewModel viewModel, TrackEntity track, boolean isActive, float progress, F3.a_2 onClick, F3.a_2 onLongClick, F3.a_2 onDownload, int changed) {
        this.$viewModel = viewModel;
        this.$track = track;
        this.$isActive = isActive;
        this.$progress = progress;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onDownload = onDownload;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ComposeSupport.TrackRow(this.$viewModel, this.$track, this.$isActive, this.$progress, this.$onClick, this.$onLongClick, this.$onDownload, composer, M.d_2.U(this.$$changed | 1));
        return t3.z_2.a;
    }
}
