/*
 * Bundles up to three captured objects with a fixed branch number, so that one no-argument b call
 * runs a different action per branch: clearing flags, consuming the current discovery item, firing
 * a pull callback, submitting a trimmed name, passing on a chosen playlist, or starting a token
 * sign-in. The fields hold different types per branch and are cast inside b, so the argument order
 * a constructor uses must match what its branch reads.
 */
package app.ui.library;

import com.welrolia.music.data.remote.DiscoveryCurrentDto;
import com.welrolia.music.data.remote.PlaylistDto;

import app.library.DiscoverySeenMarker;
import app.library.LibraryViewModel;
import app.library.SignInWithToken;

// One click handler shared by several screens; branch selects the action.
public final class ClickActionHandler implements F3.a_2 {
    /**
     * Picks the case in b; any value other than 0 to 4 falls through to the sign-in default.
     */
    public final int branch;
    public final Object secondaryState;
    public final Object payload;
    public final Object primaryState;

    /**
     * Fixes branch 4, which passes the playlist in payload to the callback in secondaryState and
     * then sets the state in primaryState to null.
     */
    public ClickActionHandler(F3.c_2 actionCallback, PlaylistDto playlistDto, M.a0_2 composeState) {
        this.branch = 4;
        this.secondaryState = actionCallback;
        this.payload = playlistDto;
        this.primaryState = composeState;
    }

    public ClickActionHandler(Object payload, M.a0_2 primaryState, M.a0_2 secondaryState, int branch) {
        this.branch = branch;
        this.payload = payload;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    /**
     * Same fields as the constructor above but in the argument order primary, secondary, payload;
     * mixing up the two orders swaps the casts in b.
     */
    public ClickActionHandler(Object primaryState, Object secondaryState, Object payload, int branch) {
        this.branch = branch;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.payload = payload;
    }

    @Override
    public final Object b() {
        switch (this.branch) {
            case 0:
                // Clears the first flag that is set; only when neither is set does the list get updated.
                M.a0_2 primaryFlag = (M.a0_2) this.primaryState;
                if ((Boolean) primaryFlag.getValue()) {
                    primaryFlag.setValue(Boolean.FALSE);
                } else {
                    M.a0_2 secondaryFlag = (M.a0_2) this.secondaryState;
                    if ((Boolean) secondaryFlag.getValue()) {
                        secondaryFlag.setValue(Boolean.FALSE);
                    } else {
                        r4.d_2.b((W.t_2) this.payload);
                    }
                }
                return t3.z_2.a;
            case 1:
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.primaryState;
                T3.f0_2 stateFlow = (T3.f0_2) libraryViewModel.getDiscoveryCurrent();
                // The value is read before the flow is set to null, so the marker below still
                // receives it; a null value skips both steps.
                DiscoveryCurrentDto value = (DiscoveryCurrentDto) stateFlow.getValue();
                if (value != null) {
                    stateFlow.i(null);
                    Q3.z_2.t(androidx.lifecycle.P_2.g(libraryViewModel), null, null, new DiscoverySeenMarker(libraryViewModel, value, null), 3);
                }
                // Runs whether or not a discovery value existed; a null playlist only skips the
                // callback.
                PlaylistDto playlistDto = (PlaylistDto) this.secondaryState;
                if (playlistDto != null) {
                    ((F3.c_2) this.payload).invoke(playlistDto);
                }
                return t3.z_2.a;
            case 2:
                // Fires the callback only when the pull went past a fifth of the height, then resets it.
                M.d0_2 pullProgress = (M.d0_2) this.payload;
                // The low 32 bits of E are taken as an int and scaled by 0.2; with 1000 the
                // threshold is 200, so j() of 250 fires the callback and 150 does not, and either
                // way the progress is set back to 0.
                if (pullProgress.j() > (int) (((r0.B_2) this.primaryState).E & 0xffffffffL) * 0.2F) {
                    ((F3.a_2) this.secondaryState).b();
                }
                pullProgress.k(0.0F);
                return t3.z_2.a;
            case 3:
                M.a0_2 nameState = (M.a0_2) this.primaryState;
                if (!N3.j_2.p0((String) nameState.getValue())) {
                    String trimmed = N3.j_2.G0((String) nameState.getValue()).toString();
                    ((F3.c_2) this.payload).invoke(trimmed);
                }
                ((M.a0_2) this.secondaryState).setValue(Boolean.FALSE);
                // The name is reset only after it has been read and passed on, so the callback
                // above still gets the typed text.
                nameState.setValue("");
                return t3.z_2.a;
            case 4:
                ((F3.c_2) this.secondaryState).invoke((PlaylistDto) this.payload);
                ((M.a0_2) this.primaryState).setValue(null);
                return t3.z_2.a;
            default:
                // Both strings go to SignInWithToken in this order, after being checked under the
                // labels token and baseUrl.
                String query = (String) ((M.a0_2) this.primaryState).getValue();
                String query2 = (String) ((M.a0_2) this.secondaryState).getValue();
                ItemKeySelector callback = new ItemKeySelector(10);
                LibraryViewModel libraryViewModel2 = (LibraryViewModel) this.payload;
                G3.l_2.e(query, "token");
                G3.l_2.e(query2, "baseUrl");
                Q3.z_2.t(androidx.lifecycle.P_2.g(libraryViewModel2), null, null, new SignInWithToken(libraryViewModel2, query, query2, callback, null), 3);
                return t3.z_2.a;
        }
    }
}
