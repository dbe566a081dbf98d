/*
 * Supplies a request body of kind "track" built from the catalog track's id, artist, title, album
 * and cover URL, all read when invoked.
 */
package app.ui.library;

import com.welrolia.music.data.remote.CatalogTrackDto;
import com.welrolia.music.data.remote.GetRequestBody;

import java.util.Set;

public final class TrackRequestBodyFactory implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public TrackRequestBodyFactory(CatalogTrackDto track, int variant) {
        this.variant = variant;
        this.track = track;
    }

    public final CatalogTrackDto track;

    @Override
    public final Object invoke() {
        CatalogTrackDto track = this.track;
        switch (this.variant) {
            case 0: {
                // Variant 0 null-checks the track first; any other variant builds the identical
                // body without that check.
                internal.Intrinsics.checkNotNullParameter(track, "<this>");
                return new GetRequestBody("track", track.getDeezerId(), track.getArtist(), track.getTitle(), track.getAlbum(), track.getCoverUrl());
            }
        }
        Set states = CatalogComponents.activeStates;
        return new GetRequestBody("track", track.getDeezerId(), track.getArtist(), track.getTitle(), track.getAlbum(), track.getCoverUrl());
    }
}
