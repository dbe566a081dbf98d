/*
 * Re-invokes ExpandedPlayerKt.ExpandedPlayer with a captured argument set: the view model, the
 * track, the playback values, the queue, ten callbacks and two change-flag ints. invoke takes the
 * composer from its first argument, only unboxes the second, and forwards everything else
 * unchanged.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import com.welrolia.music.data.local.TrackEntity;

import java.util.List;

public final class TrackRowContent2 implements F3.e_2 {
    public final F3.a_2 onNext;
    public final F3.a_2 onPrevious;
    public final F3.a_2 onPlayPause;
    public final F3.a_2 onStop;
    public final F3.c_2 onSeek;
    public final F3.c_2 onRate;
    public final F3.a_2 onShuffle;
    public final F3.a_2 onRepeat;
    public final F3.a_2 onQueue;
    public final F3.a_2 onAction;
    public final LibraryViewModel viewModel;
    public final TrackEntity track;
    public final boolean playing;
    public final long position;
    public final long duration;
    public final boolean processing;
    public final boolean seeking;
    public final List queue;
    public final int changed;
    public final int changed1;

    /**
     * The constructor order differs from the field order: actionCallback through actionCallback10
     * map to onPlayPause, onNext, onPrevious, onStop, onSeek, onRate, onShuffle, onRepeat, onQueue
     * and onAction, which is the order ExpandedPlayer receives them.
     */
    public TrackRowContent2(LibraryViewModel libraryViewModel, TrackEntity trackEntity, boolean playing, long position, long duration, boolean processing, boolean seeking, List list, F3.a_2 actionCallback, F3.a_2 actionCallback2, F3.a_2 actionCallback3, F3.a_2 actionCallback4, F3.c_2 actionCallback5, F3.c_2 actionCallback6, F3.a_2 actionCallback7, F3.a_2 actionCallback8, F3.a_2 actionCallback9, F3.a_2 actionCallback10, int changed, int changed1) {
        this.viewModel = libraryViewModel;
        this.track = trackEntity;
        this.playing = playing;
        this.position = position;
        this.duration = duration;
        this.processing = processing;
        this.seeking = seeking;
        this.queue = list;
        this.onPlayPause = actionCallback;
        this.onNext = actionCallback2;
        this.onPrevious = actionCallback3;
        this.onStop = actionCallback4;
        this.onSeek = actionCallback5;
        this.onRate = actionCallback6;
        this.onShuffle = actionCallback7;
        this.onRepeat = actionCallback8;
        this.onQueue = actionCallback9;
        this.onAction = actionCallback10;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        // Only changed has its lowest bit forced on before M.d_2.U, while changed1 goes through U
        // as is; for example, changed 0 becomes 1 and changed 3 stays 3.
        int updatedChanged = M.d_2.U(changed | 1);
        int updatedChanged1 = M.d_2.U(changed1);
        // Argument order must match ExpandedPlayer's parameters; swapping two callbacks of the
        // same F3 type still compiles but wires the wrong action.
        ExpandedPlayerKt.ExpandedPlayer(viewModel, track, playing, position, duration, processing, seeking, queue, onPlayPause, onNext, onPrevious, onStop, onSeek, onRate, onShuffle, onRepeat, onQueue, onAction, composer, updatedChanged, updatedChanged1);
        return t3.z_2.a;
    }
}
