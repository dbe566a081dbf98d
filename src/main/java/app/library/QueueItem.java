/*
 * Value object for one queue entry: a track with its stream URL and artwork URL, all three
 * required non-null. PlaybackController.buildMediaItem takes the id, title, artist and album from
 * the track and parses both URLs.
 */
package app.library;

import app.util.IntLabelFormatter;
import app.util.RememberHelper;

import com.welrolia.music.data.local.TrackEntity;

public final class QueueItem {
    public final TrackEntity track;
    public final String streamUrl;
    public final String artworkUrl;

    public QueueItem(TrackEntity track, String streamUrl, String artworkUrl) {
        G3.l_2.e(track, "track");
        G3.l_2.e(streamUrl, "streamUrl");
        G3.l_2.e(artworkUrl, "artworkUrl");
        this.track = track;
        this.streamUrl = streamUrl;
        this.artworkUrl = artworkUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof QueueItem)) return false;
        var other = (QueueItem) obj;
        // All three fields must match; track equality is delegated to TrackEntity through
        // G3.l_2.a.
        if (!G3.l_2.a(track, other.track)) return false;
        if (!G3.l_2.a(streamUrl, other.streamUrl)) return false;
        if (!G3.l_2.a(artworkUrl, other.artworkUrl)) return false;
        return true;
    }

    public final int hashCode() {
        // Folds the track, then streamUrl, then artworkUrl with multiplier 31, covering the same
        // three fields that equals compares.
        return artworkUrl.hashCode() + RememberHelper.hashStep(track.hashCode() * 31, 31, streamUrl);
    }

    public final String toString() {
        return IntLabelFormatter.finish(new StringBuilder("QueueItem(track=").append(track).append(", streamUrl=").append(streamUrl).append(", artworkUrl="), artworkUrl, ")");
    }
}
