/*
 * Captures every argument of TrackScreens.TrackListScreen so the call can be replayed later with a
 * new composer. invoke only unboxes the Integer it receives, then forwards the stored fields in
 * constructor order along with flags derived from changedFlags.
 */
package app.ui.library;

import java.util.List;
import app.library.LibraryViewModel;
import app.library.AlbumInfo;
import app.ui.screens.TrackScreens;

// Restart lambda for the track list screen; holds its arguments and the caller's changed flags.
public final class TrackListScreenContent implements F3.e_2 {
    public final LibraryViewModel pageState;
    public final AlbumInfo queueState;
    public final List tracks;
    public final Long lastSyncedAt;
    public final int limit;
    public final F3.a_2 onBack;
    public final F3.c_2 onTrackClick;
    public final F3.c_2 onRemoveClick;
    public final F3.a_2 onRetry;
    public final F3.a_2 onDismiss;
    /**
     * Flags from the original call; invoke sets bit 1 on them before passing them through M.d_2.U,
     * so a stored 4 is sent in as 5.
     */
    public final int changedFlags;

    public TrackListScreenContent(LibraryViewModel pageState, AlbumInfo queueState, List tracks, Long lastSyncedAt, int limit, F3.a_2 onBack, F3.c_2 onTrackClick, F3.c_2 onRemoveClick, F3.a_2 onRetry, F3.a_2 onDismiss, int changedFlags) {
        this.pageState = pageState;
        this.queueState = queueState;
        this.tracks = tracks;
        this.lastSyncedAt = lastSyncedAt;
        this.limit = limit;
        this.onBack = onBack;
        this.onTrackClick = onTrackClick;
        this.onRemoveClick = onRemoveClick;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        int flags = M.d_2.U(changedFlags | 1);
        TrackScreens.TrackListScreen(this.pageState, this.queueState, this.tracks, this.lastSyncedAt, this.limit, this.onBack, this.onTrackClick, this.onRemoveClick, this.onRetry, this.onDismiss, composer, flags);
        return t3.z_2.a;
    }
}
