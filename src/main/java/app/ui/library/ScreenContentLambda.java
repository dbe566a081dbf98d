/*
 * Captures all seventeen inputs of TrackListPane.Content plus two change-flag words. On invoke it
 * forwards them in their stored order together with the M.p_2 value from p0; p1 is ignored.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.ui.tracklist.TrackListPane;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScreenContentLambda implements Function2 {
    public final LibraryViewModel viewModel;
    public final String query;
    public final List items;
    public final int flags;
    public final ArrayList sections;
    public final List playlists;
    public final Long selectedId;
    public final List tracks;
    public final Map labels;
    public final Function2 headerContent;
    public final Function1 itemContent;
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;
    public final Function1 footerContent;
    public final int padding;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Only this first flag word gets bit 0 forced on before M.d_2.U.
     */
    public final int changedFlags;
    /**
     * Passed through M.d_2.U as is, without the bit-0 change that changedFlags gets.
     */
    public final int changedFlags2;

    public ScreenContentLambda(LibraryViewModel viewModel, String query, List items, int flags, ArrayList sections, List playlists, Long selectedId, List tracks, Map labels, Function2 headerContent, Function1 itemContent, Function0 leadingIcon, Function0 trailingIcon, Function1 footerContent, int padding, Function0 onClick, Function0 onLongClick, int changedFlags, int changedFlags2) {
        this.viewModel = viewModel;
        this.query = query;
        this.items = items;
        this.flags = flags;
        this.sections = sections;
        this.playlists = playlists;
        this.selectedId = selectedId;
        this.tracks = tracks;
        this.labels = labels;
        this.headerContent = headerContent;
        this.itemContent = itemContent;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.footerContent = footerContent;
        this.padding = padding;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        M.p_2 c = (M.p_2) p0;
        int changed = M.d_2.U(this.changedFlags | 1);
        int changed1 = M.d_2.U(this.changedFlags2);
        // The argument order must match the target's parameter list exactly. Several neighbors
        // share a type (four Function0 values, two Function1 values, three List values and two
        // ints), so a swap would still compile.
        TrackListPane.Content(this.viewModel, this.query, this.items, this.flags, this.sections, this.playlists, this.selectedId, this.tracks, this.labels, this.headerContent, this.itemContent, this.leadingIcon, this.trailingIcon, this.footerContent, this.padding, this.onClick, this.onLongClick, c, changed, changed1);
        return Unit.INSTANCE;
    }
}
