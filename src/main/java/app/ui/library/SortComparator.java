package app.ui.library;

import com.welrolia.music.data.local.TrackEntity;

import app.library.AlbumInfo;
import app.library.ArtistInfo;

import java.util.Comparator;
import java.util.Locale;

/**
 * The sort order picks both the key and the element type. 0/1 sort titles ascending/descending, 2
 * sorts addedAt descending, 3/4 sort artist names, 5 sorts albums ascending, and any other value
 * sorts albums descending. The wrong element type throws ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int sortOrder;
    public SortComparator(int order) { this.sortOrder = order; }
    @Override public int compare(Object p0, Object p1) {
        switch (this.sortOrder) {
            case 0: {
                // Lower-casing with Locale.ROOT keeps the order the same whatever the device
                // locale is.
                String a = ((TrackEntity) p0).getTitle().toLowerCase(Locale.ROOT);
                G3.l_2.d(a, "toLowerCase(...)");
                String b = ((TrackEntity) p1).getTitle().toLowerCase(Locale.ROOT);
                G3.l_2.d(b, "toLowerCase(...)");
                return w3.a_2.c(a, b);
            }
            case 1: {
                String a = ((TrackEntity) p1).getTitle().toLowerCase(Locale.ROOT);
                G3.l_2.d(a, "toLowerCase(...)");
                String b = ((TrackEntity) p0).getTitle().toLowerCase(Locale.ROOT);
                G3.l_2.d(b, "toLowerCase(...)");
                return w3.a_2.c(a, b);
            }
            case 2: {
                // Arguments are swapped for descending order. A null addedAt becomes "", so it
                // sorts last.
                String a = ((TrackEntity) p1).getAddedAt(); String b = ((TrackEntity) p0).getAddedAt();
                return w3.a_2.c(a != null ? a : "", b != null ? b : "");
            }
            case 3: {
                String record = ((ArtistInfo) p0).name.toLowerCase(Locale.ROOT);
                G3.l_2.d(record, "toLowerCase(...)");
                String b = ((ArtistInfo) p1).name.toLowerCase(Locale.ROOT);
                G3.l_2.d(b, "toLowerCase(...)");
                return w3.a_2.c(record, b);
            }
            case 4: {
                String record = ((ArtistInfo) p1).name.toLowerCase(Locale.ROOT);
                G3.l_2.d(record, "toLowerCase(...)");
                String b = ((ArtistInfo) p0).name.toLowerCase(Locale.ROOT);
                G3.l_2.d(b, "toLowerCase(...)");
                return w3.a_2.c(record, b);
            }
            case 5: {
                String a = ((AlbumInfo) p0).album.toLowerCase(Locale.ROOT);
                G3.l_2.d(a, "toLowerCase(...)");
                String b = ((AlbumInfo) p1).album.toLowerCase(Locale.ROOT);
                G3.l_2.d(b, "toLowerCase(...)");
                return w3.a_2.c(a, b);
            }
            // Catches 6 and above, and negative orders too.
            default: {
                String a = ((AlbumInfo) p1).album.toLowerCase(Locale.ROOT);
                G3.l_2.d(a, "toLowerCase(...)");
                String b = ((AlbumInfo) p0).album.toLowerCase(Locale.ROOT);
                G3.l_2.d(b, "toLowerCase(...)");
                return w3.a_2.c(a, b);
            }
        }
    }
}
