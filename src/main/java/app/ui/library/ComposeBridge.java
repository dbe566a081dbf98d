/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * composer and an Integer. Each constructor fixes caseIndex, and invoke switches on it to cast
 * target and content back to the types that constructor received, calling NowPlayingScreen for 0
 * and TrackRow for any other value.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import r4.ComposeSupport;
import r4.SelectionSections;
import com.welrolia.music.data.local.TrackEntity;

// Restart lambda: recomposes either the library screen or a single track row.
public final class ComposeBridge implements F3.e_2 {
    /**
     * Any value other than 0 takes the TrackRow branch, though the constructors only ever assign 0
     * or 1.
     */
    public final int caseIndex;
    public final Object target;
    public final boolean enabled;
    public final Object content;
    public final int changedFlags;

    public ComposeBridge(TrackEntity track, boolean mine, F3.a_2 onPlay, int changedFlags) {
        this.caseIndex = 1;
        this.target = track;
        this.enabled = mine;
        this.content = onPlay;
        this.changedFlags = changedFlags;
    }

    /**
     * This one always sets caseIndex 0, with a LibraryViewModel target and a MediaController
     * in content. The casts in invoke rely on each constructor's pairing.
     */
    public ComposeBridge(LibraryViewModel uiState, D2.z_2 onHistoryClick, boolean enabled, int changedFlags) {
        this.caseIndex = 0;
        this.target = uiState;
        this.content = onHistoryClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        M.p_2 composer = (M.p_2) obj;
        Integer changed = (Integer) obj2;
        switch (caseIndex) {
            case 0:
                {
                    // Dereferences the Integer so a null second argument throws before anything is
                    // drawn; its value is otherwise unused, as both branches pass the stored
                    // changedFlags instead.
                    changed.getClass();
                    // Bit 1 is ORed into the stored flags before M.d_2.U, so stored 6 goes in as
                    // 7.
                    int flags = M.d_2.U(changedFlags | 1);
                    ComposeSupport.NowPlayingScreen((LibraryViewModel) target, (D2.z_2) content, enabled, composer, flags);
                    return t3.z_2.a;
                }
            default:
                {
                    changed.intValue();
                    int flags = M.d_2.U(changedFlags | 1);
                    SelectionSections.TrackRow((TrackEntity) target, enabled, (F3.a_2) content, composer, flags);
                    return t3.z_2.a;
                }
        }
    }
}
