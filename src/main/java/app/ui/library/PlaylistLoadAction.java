/*
 * Acts on a whole list of tracks for the view model. b() hands a QueueDownloads job for variant 0,
 * or a RemoveDownloadsJob for any other variant, to Q3.z_2.t with P_2.g(viewModel), then returns
 * z_2.a.
 */
package app.ui.library;

import F3.a_2;
import androidx.lifecycle.P_2;
import app.library.LibraryViewModel;
import app.library.QueueDownloads;
import app.library.RemoveDownloadsJob;
import java.util.List;
import t3.z_2;

public final class PlaylistLoadAction implements a_2 {

    public final int variant;
    public final LibraryViewModel viewModel;
    public final List tracks;

    public PlaylistLoadAction(final int variant, final LibraryViewModel viewModel, final List list) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.tracks = list;
    }

    @Override
    public final Object b() {
        Object result;
        switch (variant) {
            // default is written first, but Java still matches case 0 by value, so only variant 0
            // queues downloads; 1, -1 and every other value remove them.
            default:
                final LibraryViewModel viewModel = this.viewModel;
                final List list = this.tracks;
                Q3.z_2.t(P_2.g(viewModel), null, null, new RemoveDownloadsJob(viewModel, list, null), 3);
                result = z_2.a;
                break;
            case 0:
                final LibraryViewModel viewModel2 = this.viewModel;
                final List list2 = tracks;
                Q3.z_2.t(P_2.g(viewModel2), null, null, new QueueDownloads(viewModel2, list2, null), 3);
                result = z_2.a;
                break;
        }
        return result;
    }
}
