/*
 * Captures every argument of ComposeSupport.SearchResults and replays that call on invoke with the
 * M.p_2 value from p0, ignoring p1.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import r4.ComposeSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistItemLambda implements Function2 {
    public final LibraryViewModel viewModel;
    public final String title;
    public final List tracks;
    public final ArrayList sections;
    public final Long albumId;
    /**
     * Stored as Function1 but cast to F3.c_2 in invoke, as are the other three click callbacks, so
     * each must be of that type at runtime.
     */
    public final Function1 onTrackClick;
    public final Function1 onAlbumClick;
    public final Function1 onPlayClick;
    public final Function1 onMoreClick;
    public final int changedFlags;

    public PlaylistItemLambda(LibraryViewModel viewModel, String title, List tracks, ArrayList sections, Long albumId, Function1 onTrackClick, Function1 onAlbumClick, Function1 onPlayClick, Function1 onMoreClick, int changedFlags) {
        this.viewModel = viewModel;
        this.title = title;
        this.tracks = tracks;
        this.sections = sections;
        this.albumId = albumId;
        this.onTrackClick = onTrackClick;
        this.onAlbumClick = onAlbumClick;
        this.onPlayClick = onPlayClick;
        this.onMoreClick = onMoreClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        M.p_2 c = (M.p_2) p0;
        // Bit 0 of the stored flags is forced on before M.d_2.U. The field itself stays unchanged
        // across invokes.
        int changed = M.d_2.U(this.changedFlags | 1);
        ComposeSupport.SearchResults(this.viewModel, this.title, this.tracks, this.sections, this.albumId, (F3.c_2) this.onTrackClick, (F3.c_2) this.onAlbumClick, (F3.c_2) this.onPlayClick, (F3.c_2) this.onMoreClick, c, changed);
        return Unit.INSTANCE;
    }
}
