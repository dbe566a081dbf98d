/*
 * Adapts three composable calls to the two-argument invoke shape. kind is fixed by the constructor
 * used: a TrackEntity selects TrackActionsSheet, a Route selects BottomNavigationBar, and a
 * LibraryViewModel selects DownloadSection.show. Fields are reused across kinds, so their names do
 * not always match their contents; for example, kind 2 keeps a List in onLongClick and a Long in
 * trailing.
 */
package app.library.ui;

import com.welrolia.music.data.local.TrackEntity;

import app.library.LibraryViewModel;
import app.library.Route;

import r4.ComposeSupport;

import app.ui.downloads.DownloadSection;

import java.util.List;

public final class TrackContentLambda implements F3.e_2 {
    public final int kind;

    public final Object track;

    public final F3.a_2 onClick;

    public final Object onLongClick;

    public final t3.e_2 onDismiss;

    public final Object trailing;

    public final int flags;

    public TrackContentLambda(TrackEntity track, F3.a_2 onClick, F3.a_2 onLongClick, F3.c_2 onDismiss,
            F3.a_2 trailing, int flags) {
        this.kind = 0;
        this.track = track;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        // Every constructor casts onDismiss to t3.e_2, so the value passed in must also be a
        // t3.e_2, or construction fails.
        this.onDismiss = (t3.e_2) onDismiss;
        this.trailing = trailing;
        this.flags = flags;
    }

    /**
     * The fourth parameter becomes trailing and the fifth becomes onDismiss, the same order
     * BottomNavigationBar receives them in.
     */
    public TrackContentLambda(Route track, F3.a_2 onClick, F3.a_2 onLongClick, F3.a_2 trailing, F3.a_2 onDismiss,
            int flags) {
        this.kind = 1;
        this.track = track;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.trailing = trailing;
        this.onDismiss = (t3.e_2) onDismiss;
        this.flags = flags;
    }

    public TrackContentLambda(LibraryViewModel track, List onLongClick, Long trailing, F3.a_2 onClick,
            F3.c_2 onDismiss, int flags) {
        this.kind = 2;
        this.track = track;
        this.onLongClick = onLongClick;
        this.trailing = trailing;
        this.onClick = onClick;
        this.onDismiss = (t3.e_2) onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) o;
                    // Every branch ignores o1 and passes flags with bit 1 set through M.d_2.U. For
                    // example, flags 6 becomes 7 and flags 7 stays 7.
                    int changed = M.d_2.U(flags | 1);
                    ComposeSupport.TrackActionsSheet((TrackEntity) track, onClick, (F3.a_2) onLongClick,
                            (F3.c_2) this.onDismiss, (F3.a_2) trailing, composer, changed);
                    return t3.z_2.a;
                }
            case 1:
                {
                    M.p_2 composer = (M.p_2) o;
                    int changed = M.d_2.U(flags | 1);
                    ComposeSupport.BottomNavigationBar((Route) track, onClick, (F3.a_2) onLongClick, (F3.a_2) trailing,
                            (F3.a_2) this.onDismiss, composer, changed);
                    return t3.z_2.a;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) o;
                    int changed = M.d_2.U(flags | 1);
                    DownloadSection.show((LibraryViewModel) track, (List) onLongClick, (Long) trailing,
                            onClick, (F3.c_2) this.onDismiss, composer, changed);
                    return t3.z_2.a;
                }
        }
    }
}
