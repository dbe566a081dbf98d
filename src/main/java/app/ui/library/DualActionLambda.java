/*
 * Holds the arguments of one section call so that a later two-argument invoke can emit it, and the
 * constructor used fixes which of the two section composables runs. p1 is ignored; only the p0
 * value, cast to M.p_2, and the stored values reach the target.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.ui.playlist.PlaylistSection;
import app.ui.tracksection.TrackSection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composes a {@code PlaylistSection.Section} node ({@code kind == 0}, {@code extra} is a
 * {@code String}) or a {@code TrackSection.Section} node ({@code kind == 1}, {@code extra} is a
 * {@code Function1}). Both variants share the same {@code (viewModel, trackId, title)} prefix.
 */
public final class DualActionLambda implements Function2 {
    public final int kind;
    public final LibraryViewModel viewModel;
    public final long trackId;
    public final String title;
    public final Function0 onClick;
    public final Object extra;
    /**
     * On every invoke this is passed with bit 0 forced on and then through M.d_2.U; the stored
     * value itself never changes.
     */
    public final int changedFlags;

    /**
     * Sets kind to 1, so extra holds the Function1 callback that the default branch casts back.
     */
    public DualActionLambda(LibraryViewModel viewModel, long trackId, String title, Function0 onClick, Function1 onAddToPlaylist, int changedFlags) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.trackId = trackId;
        this.title = title;
        this.onClick = onClick;
        this.extra = onAddToPlaylist;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind to 0. Here desc comes before onClick, which is the reverse of the other
     * constructor's order.
     */
    public DualActionLambda(LibraryViewModel viewModel, long trackId, String title, String desc, Function0 onClick, int changedFlags) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.trackId = trackId;
        this.title = title;
        this.extra = desc;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                M.p_2 c = (M.p_2) p0;
                int changed = M.d_2.U(this.changedFlags | 1);
                PlaylistSection.Section(this.viewModel, this.trackId, this.title, (String) this.extra, this.onClick, c, changed);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, and with these two constructors that means only
            // kind 1.
            default: {
                M.p_2 c = (M.p_2) p0;
                int changed = M.d_2.U(this.changedFlags | 1);
                TrackSection.Section(this.viewModel, this.trackId, this.title, this.onClick, (Function1) this.extra, c, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
