/*
 * Route carrying an album artist and an album title. The constructor rejects nulls for both, and
 * equality, hashing and the printed form all use exactly those two strings and nothing else.
 */
package app.library;

import r4.SelectionSections;

public final class Album implements Route {
    public final String albumArtist;
    public final String album;

    public Album(String albumArtist, String album) {
        G3.l_2.e(albumArtist, "albumArtist");
        G3.l_2.e(album, "album");
        this.albumArtist = albumArtist;
        this.album = album;
    }
    
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Album)) return false;
        var other = (Album) obj;
        if (!G3.l_2.a(albumArtist, other.albumArtist)) return false;
        if (!G3.l_2.a(album, other.album)) return false;
        return true;
    }
    
    public final int hashCode() {
        // The hash is 31 times the albumArtist hash plus the album hash, the same order that
        // equals compares them in; int overflow simply wraps.
        return album.hashCode() + albumArtist.hashCode() * 31;
    }
    
    public final String toString() {
        return "Album(albumArtist=" + albumArtist + ", album=" + album + ")";
    }
    
    @Override
    public final String describe() {
        return SelectionSections.describe(this);
    }
}
