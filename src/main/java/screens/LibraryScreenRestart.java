package screens;

import java.util.List;

import app.library.LibraryViewModel;
import app.library.ScreenTarget;

/**
 * Missing from the tree: ComposeSupport.LibraryScreen's restart lambda (it replays the screen with the
 * captured arguments and both changed words).
 */
public final class LibraryScreenRestart implements F3.e_2 {
    public final LibraryViewModel viewModel;
    public final ScreenTarget tab;
    public final F3.c_2 onTabSelected;
    public final List albums;
    public final List artists;
    public final List tracks;
    public final boolean refreshing;
    public final Long playingId;
    public final F3.a_2 onRefresh;
    public final F3.a_2 onSecondaryAction;
    public final F3.c_2 onAlbumClick;
    public final F3.c_2 onArtistClick;
    public final F3.e_2 trackAction;
    public final List playlists;
    public final F3.c_2 onPlaylistSelected;
    public final F3.c_2 onPlaylistEvent;
    public final F3.c_2 onPlaylistChange;
    public final F3.c_2 onTrackClick;
    public final F3.c_2 onHeaderAction;
    public final F3.e_2 playlistAction;
    public final int changed;
    public final int changed1;

    public LibraryScreenRestart(LibraryViewModel viewModel, ScreenTarget tab, F3.c_2 onTabSelected, List
            albums, List artists, List tracks, boolean refreshing, Long playingId, F3.a_2 onRefresh, F3.a_2
            onSecondaryAction, F3.c_2 onAlbumClick, F3.c_2 onArtistClick, F3.e_2 trackAction, List playlists,
            F3.c_2 onPlaylistSelected, F3.c_2 onPlaylistEvent, F3.c_2 onPlaylistChange, F3.c_2 onTrackClick,
            F3.c_2 onHeaderAction, F3.e_2 playlistAction,
            int changed, int changed1) {
        this.viewModel = viewModel;
        this.tab = tab;
        this.onTabSelected = onTabSelected;
        this.albums = albums;
        this.artists = artists;
        this.tracks = tracks;
        this.refreshing = refreshing;
        this.playingId = playingId;
        this.onRefresh = onRefresh;
        this.onSecondaryAction = onSecondaryAction;
        this.onAlbumClick = onAlbumClick;
        this.onArtistClick = onArtistClick;
        this.trackAction = trackAction;
        this.playlists = playlists;
        this.onPlaylistSelected = onPlaylistSelected;
        this.onPlaylistEvent = onPlaylistEvent;
        this.onPlaylistChange = onPlaylistChange;
        this.onTrackClick = onTrackClick;
        this.onHeaderAction = onHeaderAction;
        this.playlistAction = playlistAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedNow) {
        r4.ComposeSupport.LibraryScreen(viewModel, tab, onTabSelected, albums, artists, tracks,
                refreshing, playingId, onRefresh, onSecondaryAction, onAlbumClick, onArtistClick, trackAction,
                playlists, onPlaylistSelected, onPlaylistEvent, onPlaylistChange, onTrackClick, onHeaderAction,
                playlistAction,
                (M.p_2) composer, M.d_2.U(changed | 1), M.d_2.U(changed1));
        return t3.z_2.a;
    }
}
