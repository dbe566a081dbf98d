/*
 * Builds the catalog view's LazyColumn. It first hands the receiver, the view model and the
 * library sections to CatalogComponents.addItems, then adds blocks read from catalogState. An
 * optional entry keyed "top" shows the top track. Artist, album and track blocks follow; each is
 * skipped when its list is empty and is otherwise headed by an entry keyed "h-artists", "h-albums"
 * or "h-tracks". Artist and album rows get the click callbacks held here, while track rows get
 * only the view model.
 */
package app.ui.library;

import com.welrolia.music.data.remote.CatalogAlbumDto;
import com.welrolia.music.data.remote.CatalogArtistDto;
import com.welrolia.music.data.remote.CatalogDto;
import com.welrolia.music.data.remote.CatalogTrackDto;

import app.library.LibraryViewModel;
import app.library.ui.ItemIndexFunction;
import app.library.ui.ListItemContent;

import java.util.ArrayList;
import java.util.List;

public final class CatalogContent implements F3.c_2 {
    public final LibraryViewModel viewModel;
    public final ArrayList sections;
    public final M.a0_2 catalogState;
    public final F3.e_2 onArtistClick;
    public final F3.c_2 onAlbumClick;

    public CatalogContent(LibraryViewModel viewModel, ArrayList sections, M.a0_2 catalogState, F3.e_2 onArtistClick, F3.c_2 onAlbumClick) {
        this.viewModel = viewModel;
        this.sections = sections;
        this.catalogState = catalogState;
        this.onArtistClick = onArtistClick;
        this.onAlbumClick = onAlbumClick;
    }

    @Override
    public final Object invoke(Object receiver) {
        u.h_2 LazyColumn = (u.h_2) receiver;
        G3.l_2.e(LazyColumn, "$this$LazyColumn");
        LibraryViewModel libraryViewModel = this.viewModel;
        CatalogComponents.addItems(LazyColumn, libraryViewModel, this.sections);
        // catalogState is read again for each block, and the cast means it must hold a CatalogDto.
        M.Q0_2 catalog = (M.Q0_2) this.catalogState;
        CatalogTrackDto top = ((CatalogDto) catalog.getValue()).getTop();
        // getTop may return null, in which case no "top" entry is added and the artist block comes
        // right after the library sections.
        if (top != null) {
            u.h_2.f(LazyColumn, "top", new U.a_2(-716702371, new TrackListItemContent2(libraryViewModel, 0, top), true), 2);
        }
        if (!((CatalogDto) catalog.getValue()).getArtists().isEmpty()) {
            u.h_2.f(LazyColumn, "h-artists", DetailComposables.detailCover$lambda$34, 2);
            List<CatalogArtistDto> artists = ((CatalogDto) catalog.getValue()).getArtists();
            lambdas.MergedFunction2 keySelector = new lambdas.MergedFunction2(11);
            // Each list block passes its row count plus a CompositeLambda and an ItemIndexFunction
            // built over the same list object; the numeric tags are 11 and 13 here, 12 and 14 for
            // albums, and 13 and 15 for tracks.
            LazyColumn.g(artists.size(), new CompositeLambda(keySelector, 2, artists), new ItemIndexFunction(artists, 13), new U.a_2(-1091073711, new ListItemContent(artists, libraryViewModel, this.onArtistClick, 3), true));
        }
        if (!((CatalogDto) catalog.getValue()).getAlbums().isEmpty()) {
            u.h_2.f(LazyColumn, "h-albums", DetailComposables.detailActions$lambda$35, 2);
            List<CatalogAlbumDto> albums = ((CatalogDto) catalog.getValue()).getAlbums();
            lambdas.MergedFunction2 keySelector2 = new lambdas.MergedFunction2(12);
            // Albums use AlbumListItemContent, while artists use ListItemContent and tracks use
            // TrackListItemContent.
            LazyColumn.g(albums.size(), new CompositeLambda(keySelector2, 3, albums), new ItemIndexFunction(albums, 14), new U.a_2(-1091073711, new AlbumListItemContent(albums, libraryViewModel, this.onAlbumClick, 4), true));
        }
        if (!((CatalogDto) catalog.getValue()).getTracks().isEmpty()) {
            u.h_2.f(LazyColumn, "h-tracks", DetailComposables.detailTracks$lambda$46, 2);
            List<CatalogTrackDto> tracks = ((CatalogDto) catalog.getValue()).getTracks();
            lambdas.MergedFunction2 keySelector3 = new lambdas.MergedFunction2(13);
            LazyColumn.g(tracks.size(), new CompositeLambda(keySelector3, 4, tracks), new ItemIndexFunction(tracks, 15), new U.a_2(-1091073711, new TrackListItemContent(3, libraryViewModel, tracks), true));
        }
        return t3.z_2.a;
    }
}
