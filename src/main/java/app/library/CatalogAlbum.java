/*
 * Route to a catalog album identified by a numeric deezerId plus artist and album strings. All
 * three fields take part in equality and hashing, and the constructor requires both strings to be
 * non-null.
 */
package app.library;

import r4.SelectionSections;
import app.util.IntLabelFormatter;
import app.util.RememberHelper;

public final class CatalogAlbum implements Route {
    public final long deezerId;
    public final String artist;
    public final String album;

    public CatalogAlbum(long deezerId, String artist, String album) {
        G3.l_2.e(artist, "artist");
        G3.l_2.e(album, "album");
        this.deezerId = deezerId;
        this.artist = artist;
        this.album = album;
    }
    
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CatalogAlbum)) return false;
        var other = (CatalogAlbum) obj;
        // The primitive id is compared first, so two albums with different ids are told apart
        // before any string comparison runs.
        if (deezerId != other.deezerId) return false;
        if (!G3.l_2.a(artist, other.artist)) return false;
        if (!G3.l_2.a(album, other.album)) return false;
        return true;
    }
    
    public final int hashCode() {
        // Folds deezerId, then artist, then album with multiplier 31; RememberHelper.hashStep
        // receives the running value, the multiplier and the artist string, and the album hash is
        // added last.
        return album.hashCode() + RememberHelper.hashStep(Long.hashCode(deezerId) * 31, 31, artist);
    }
    
    public final String toString() {
        return IntLabelFormatter.finish(new StringBuilder("CatalogAlbum(deezerId=").append(deezerId).append(", artist=").append(artist).append(", album="), album, ")");
    }
    
    @Override
    public final String describe() {
        return SelectionSections.describe(this);
    }
}
