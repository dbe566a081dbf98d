/*
 * Starts playback on a shared PlaybackController, first setting its sessionId and clearing its
 * sourceId. The kind field, fixed at construction, decides how the two invoke arguments are read:
 * as a track and a list to play from, or as a list and a shuffle flag.
 */
package app.ui.library;

import com.welrolia.music.data.local.TrackEntity;

import app.callback.Function2;
import app.core.Unit;
import app.intrinsics.Intrinsics;
import app.library.PlaybackController;

import java.util.List;

public final class TrackListHandler implements Function2 {
    public final PlaybackController viewModel;
    public final int kind;

    public TrackListHandler(PlaybackController playbackController, int i) {
        this.kind = i;
        this.viewModel = playbackController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 plays a track from search results, kind 1 plays a whole library list, and any
        // other kind plays a single library track. Each branch sets the session fields before the
        // play call, so play runs with them already set.
        switch (kind) {
            case 0: {
                TrackEntity track = (TrackEntity) obj;
                List<TrackEntity> list = (List) obj2;
                Intrinsics.checkNotNullParameter(track, "track");
                Intrinsics.checkNotNullParameter(list, "list");
                // Tags this playback as coming from search; the other two branches use library.
                viewModel.sessionId = "search";
                // Cleared in every branch, so a sourceId left from an earlier playback does not
                // carry into this one.
                viewModel.sourceId = null;
                viewModel.play(track, list);
                return Unit.INSTANCE;
            }
            case 1: {
                List<TrackEntity> list = (List) obj;
                // obj2 must be a non-null Boolean; a null value throws NullPointerException when
                // unboxed.
                boolean shuffle = ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(list, "list");
                viewModel.sessionId = "library";
                viewModel.sourceId = null;
                // Passes the shuffle flag through, with false always used as the third argument.
                viewModel.playList(list, shuffle, false);
                return Unit.INSTANCE;
            }
            default: {
                TrackEntity track = (TrackEntity) obj;
                List<TrackEntity> list = (List) obj2;
                Intrinsics.checkNotNullParameter(track, "track");
                Intrinsics.checkNotNullParameter(list, "list");
                viewModel.sessionId = "library";
                viewModel.sourceId = null;
                viewModel.play(track, list);
                return Unit.INSTANCE;
            }
        }
    }
}
