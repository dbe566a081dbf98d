package selectors;

import com.welrolia.music.data.remote.CatalogAlbumDto;

/**
 * Missing from the first commit: the key selector of TrackActionFactory's catalogue album list
 * (kind 9): an album row is keyed by its Deezer id.
 */
public final class PlayFactory implements F3.c_2 {
    public final int kind;

    public PlayFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((CatalogAlbumDto) item).getDeezerId();
    }
}
