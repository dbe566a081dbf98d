/*
 * On invoke, casts the four stored Object values to the types the chosen target expects. The
 * caller must therefore pair each kind with values of matching runtime types, or a
 * ClassCastException follows. p1 is ignored.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.ui.common.StateCollector;
import app.ui.download.DownloadSection;
import app.ui.playlist.PlaylistSection;
import app.ui.tracklist.TrackListPane;
import com.welrolia.music.data.Quality;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Composes one of five screen-level nodes (TrackListPane.TrackListItems,
 * PlaylistSection.Row, etc.); the branch is selected by {@code kind}. Each branch passes the
 * four stored values, the composer and the changed flags to a different {@code @Composable}
 * function.
 */
public final class MultiArgLambda implements Function2 {
    public final int kind;
    public final Object items;
    public final Object onClick;
    public final Object onLongClick;
    public final Object extra;
    public final int changedFlags;

    /**
     * Maps its arguments in order to items, onClick, onLongClick and extra; here extra must be a
     * kotlin.Function.
     */
    public MultiArgLambda(Object items, Object onClick, Object onLongClick, Function extra, int changedFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets the same fields as the other constructor, but the second argument goes to extra and the
     * third and fourth go to onClick and onLongClick. Both of those must be kotlin.Function
     * values.
     */
    public MultiArgLambda(Object items, Object extra, Function onClick, Function onLongClick, int changedFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.extra = extra;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                M.p_2 c = (M.p_2) p0;
                int changed = M.d_2.U(this.changedFlags | 1);
                TrackListPane.TrackListItems((List) this.items, (Function1) this.extra, (Function0) this.onClick, (Function0) this.onLongClick, c, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                M.p_2 c = (M.p_2) p0;
                int changed = M.d_2.U(this.changedFlags | 1);
                // In this branch items and extra are Strings, and onLongClick must be a U.a_2.
                TrackListPane.TrackHeader((String) this.items, (String) this.extra, (Function0) this.onClick, (U.a_2) this.onLongClick, c, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                M.p_2 c = (M.p_2) p0;
                int changed = M.d_2.U(this.changedFlags | 1);
                // The argument order here is items, onClick, onLongClick, then extra. In branches
                // 0 and 3, extra comes second instead.
                StateCollector.Toolbar((LibraryViewModel) this.items, (Function0) this.onClick, (Function0) this.onLongClick, (Function0) this.extra, c, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                M.p_2 c = (M.p_2) p0;
                int changed = M.d_2.U(this.changedFlags | 1);
                DownloadSection.Section((ArrayList) this.items, (Function1) this.extra, (Function1) this.onClick, (Function1) this.onLongClick, c, changed);
                return Unit.INSTANCE;
            }
            // Covers kind 4 and any other value outside 0 to 3. In this branch onClick holds a
            // String and onLongClick holds a Quality, despite their names.
            default: {
                M.p_2 c = (M.p_2) p0;
                int changed = M.d_2.U(this.changedFlags | 1);
                PlaylistSection.Row((String) this.items, (String) this.onClick, (Quality) this.onLongClick, (Function1) this.extra, c, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
