package selectors;

import com.welrolia.music.data.local.TrackEntity;
import com.welrolia.music.data.remote.PlaylistDto;

/**
 * Missing from the first commit: the key selectors of TrackActionFactory's lazy lists. Kind 13
 * keys a playlist row by the playlist's id, kind 20 a track row by the track's id.
 */
public final class NoOpFactory implements F3.c_2 {
    public final int kind;

    public NoOpFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        if (kind == 13) {
            return ((PlaylistDto) item).getId();
        }
        return ((TrackEntity) item).getId();
    }
}
