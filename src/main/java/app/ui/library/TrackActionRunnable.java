/*
 * Callback for a quarantined track: it reads the track id from the item at call time and launches
 * a job in the view model's scope. Variant 0 launches QuarantineKeeper and any other variant
 * launches RemoveQuarantinedTrackJob. The callback returns Unit at once, without waiting for the
 * job.
 */
package app.ui.library;

import androidx.lifecycle.ViewModelKt;
import com.welrolia.music.data.remote.QuarantineItemDto;
import core.Unit;
import coroutines.Launcher;
import app.library.LibraryViewModel;
import app.library.QuarantineKeeper;
import app.library.RemoveQuarantinedTrackJob;

public final class TrackActionRunnable implements functions.Callback {
    /**
     * Only 0 is distinguished; every other value takes the removal path.
     */
    public final int variant;

    public TrackActionRunnable(LibraryViewModel viewModel, QuarantineItemDto item, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.item = item;
    }

    public final LibraryViewModel viewModel;
    public final QuarantineItemDto item;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                long trackId = this.item.getTrackId();
                LibraryViewModel viewModel = this.viewModel;
                Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new QuarantineKeeper(viewModel, trackId, null), 3);
                return Unit.INSTANCE;
            }
        }
        long trackId = this.item.getTrackId();
        LibraryViewModel viewModel = this.viewModel;
        Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new RemoveQuarantinedTrackJob(viewModel, trackId, null), 3);
        return Unit.INSTANCE;
    }
}
