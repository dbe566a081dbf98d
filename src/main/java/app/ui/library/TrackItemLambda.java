/*
 * Captures the arguments of TrackListPane.TrackItem and replays the call on invoke with the M.p_2
 * value from p0, ignoring p1.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.ui.tracklist.TrackListPane;
import com.welrolia.music.data.local.TrackEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrackItemLambda implements Function2 {
    public final LibraryViewModel viewModel;
    public final TrackEntity track;
    public final boolean selected;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function0 onLongClick;
    public final int changedFlags;
    public final int changedFlags2;

    public TrackItemLambda(LibraryViewModel viewModel, TrackEntity track, boolean selected, Function0 onClick, boolean enabled, Function0 onLongClick, int changedFlags, int changedFlags2) {
        this.viewModel = viewModel;
        this.track = track;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        M.p_2 c = (M.p_2) p0;
        int changed = M.d_2.U(this.changedFlags | 1);
        // Only the first flag word gets bit 0 forced on and goes through M.d_2.U. changedFlags2 is
        // passed raw, unlike in ScreenContentLambda, which also runs its second word through
        // M.d_2.U.
        TrackListPane.TrackItem(this.viewModel, this.track, this.selected, this.onClick, this.enabled, this.onLongClick, c, changed, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
