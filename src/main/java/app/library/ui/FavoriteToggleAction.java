/*
 * Builds a click action around a track: b() picks a new state string from the track's current
 * state, passes it to onToggle, then runs next. Kind 0 switches between "favorited" and "neutral",
 * and any other kind between "disliked" and "neutral".
 */
package app.library.ui;

import com.welrolia.music.data.local.TrackEntity;

public final class FavoriteToggleAction implements F3.a_2 {
    public final int kind;

    public final F3.c_2 onToggle;

    public final TrackEntity track;

    public final F3.a_2 next;

    public FavoriteToggleAction(F3.c_2 onToggle, TrackEntity track, F3.a_2 next, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.track = track;
        this.next = next;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                {
                    String newState = G3.l_2.a(this.track.getState(), "favorited") ? "neutral" : "favorited";
                    // onToggle always runs before next.b(), so next runs after the new state has
                    // been handed over.
                    this.onToggle.invoke(newState);
                    this.next.b();
                    return t3.z_2.a;
                }
            default:
                {
                    String newState = G3.l_2.a(this.track.getState(), "disliked") ? "neutral" : "disliked";
                    this.onToggle.invoke(newState);
                    this.next.b();
                    return t3.z_2.a;
                }
        }
    }
}
