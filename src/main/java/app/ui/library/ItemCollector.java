/*
 * Turns one library or catalog record into a list entry and appends it to the shared t_2 items;
 * variant picks the input type. Each invoke adds exactly one entry and returns z_2.a. There is no
 * duplicate check, so the same record passed twice appears twice.
 */
package app.ui.library;

import F3.c_2;
import G3.l_2;
import W.t_2;
import app.library.Album;
import app.library.AlbumInfo;
import app.library.Artist;
import app.library.ArtistInfo;
import app.library.CatalogAlbum;
import com.welrolia.music.data.remote.CatalogAlbumDto;
import t3.z_2;

public final class ItemCollector implements c_2 {

    public final int variant;
    public final t_2 items;

    public ItemCollector(final t_2 items, final int variant) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object object) {
        // Variants 0 and 2 expect a CatalogAlbumDto, and 1, 3 and 4 expect an AlbumInfo. Every
        // other value, negatives included, expects an ArtistInfo. A mismatched object throws
        // ClassCastException before anything is added.
        switch (variant) {
            case 0:
                final CatalogAlbumDto catalogAlbumDto = (CatalogAlbumDto) object;
                l_2.e(catalogAlbumDto, "it");
                // The arguments are positional: the DTO's id, then the artist, then the album.
                final CatalogAlbum catalogAlbum = new CatalogAlbum(catalogAlbumDto.getDeezerId(), catalogAlbumDto.getArtist(), catalogAlbumDto.getAlbum());
                items.add(catalogAlbum);
                return z_2.a;
            case 1:
                final AlbumInfo albumInfo = (AlbumInfo) object;
                l_2.e(albumInfo, "it");
                // Album is built from albumArtist and then album, the same two values
                // AlbumQueueHandler joins into its sourceId.
                final Album album = new Album(albumInfo.albumArtist, albumInfo.album);
                items.add(album);
                return z_2.a;
            case 2:
                final CatalogAlbumDto catalogAlbumDto2 = (CatalogAlbumDto) object;
                l_2.e(catalogAlbumDto2, "it");
                final CatalogAlbum catalogAlbum2 = new CatalogAlbum(catalogAlbumDto2.getDeezerId(), catalogAlbumDto2.getArtist(), catalogAlbumDto2.getAlbum());
                items.add(catalogAlbum2);
                return z_2.a;
            case 3:
                final AlbumInfo albumInfo2 = (AlbumInfo) object;
                l_2.e(albumInfo2, "it");
                final Album album2 = new Album(albumInfo2.albumArtist, albumInfo2.album);
                items.add(album2);
                return z_2.a;
            case 4:
                final AlbumInfo albumInfo3 = (AlbumInfo) object;
                l_2.e(albumInfo3, "it");
                final Album album3 = new Album(albumInfo3.albumArtist, albumInfo3.album);
                items.add(album3);
                return z_2.a;
            default:
                final ArtistInfo artistInfo = (ArtistInfo) object;
                l_2.e(artistInfo, "it");
                // Only the artist name is carried over; nothing else from ArtistInfo reaches the
                // list.
                final Artist artist = new Artist(artistInfo.name);
                items.add(artist);
                return z_2.a;
        }
    }
}
