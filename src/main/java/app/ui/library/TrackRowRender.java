/*
 * Replays a track-row call with stored arguments. The constructor captures a track, its display
 * state, the tracks list, eleven a_2 and c_2 values and two flag ints. Each invoke passes them, in
 * declaration order, to b_2.c along with the composer. Every field is final, so repeated invokes
 * always use the same values.
 */
package app.ui.library;

import F3.a_2;
import F3.c_2;
import F3.e_2;
import M.d_2;
import M.p_2;
import android.support.v4.media.session.b_2;
import com.welrolia.music.data.local.TrackEntity;
import java.util.List;
import t3.z_2;

public final class TrackRowRender implements e_2 {

    public final TrackEntity track;
    public final boolean isSelected;
    public final float progress;
    public final long position;
    public final boolean isFavorite;
    public final boolean isDownloaded;
    public final List tracks;
    public final a_2 onPlay;
    public final a_2 onPause;
    public final a_2 onSkip;
    public final c_2 onSeek;
    public final c_2 onLike;
    public final a_2 onMore;
    public final a_2 onShare;
    public final a_2 onDelete;
    public final a_2 onAdd;
    public final c_2 onDrag;
    public final c_2 onSwipe;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The parameter order matches both the field order and the argument order of b_2.c. Reordering
     * one of the three without the others would hand values to the wrong parameter.
     */
    public TrackRowRender(final TrackEntity track, final boolean isSelected, final float progress, final long position, final boolean isFavorite, final boolean isDownloaded, final List tracks, final a_2 onPlay, final a_2 onPause, final a_2 onSkip, final c_2 onSeek, final c_2 onLike, final a_2 onMore, final a_2 onShare, final a_2 onDelete, final a_2 onAdd, final c_2 onDrag, final c_2 onSwipe, final int changedFlags, final int defaultFlags) {
        this.track = track;
        this.isSelected = isSelected;
        this.progress = progress;
        this.position = position;
        this.isFavorite = isFavorite;
        this.isDownloaded = isDownloaded;
        this.tracks = tracks;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSkip = onSkip;
        this.onSeek = onSeek;
        this.onLike = onLike;
        this.onMore = onMore;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.onAdd = onAdd;
        this.onDrag = onDrag;
        this.onSwipe = onSwipe;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final p_2 composer = (p_2) o;
        ((Integer) o1).intValue();
        // Only changedFlags gets bit 0 forced on, so 0 becomes 1 and 4 becomes 5; defaultFlags
        // reaches d_2.U as stored.
        final int changed = d_2.U(this.changedFlags | 0x1);
        final int defaults = d_2.U(this.defaultFlags);
        b_2.c(this.track, this.isSelected, this.progress, this.position, this.isFavorite, this.isDownloaded, this.tracks, this.onPlay, this.onPause, this.onSkip, this.onSeek, this.onLike, this.onMore, this.onShare, this.onDelete, this.onAdd, this.onDrag, this.onSwipe, composer, changed, defaults);
        return z_2.a;
    }
}
