/*
 * Builds the next rating state for a track and passes it to onChange: the target state, or
 * "neutral" when G3.l_2.a holds for the track's current state and that target.
 */
package app.ui.library;

import com.welrolia.music.data.local.TrackEntity;

public final class RatingToggleAction implements F3.a_2 {
    public final int variant;
    public final F3.c_2 onChange;
    public final TrackEntity track;

    public RatingToggleAction(F3.c_2 actionCallback, TrackEntity trackEntity, int variant) {
        this.variant = variant;
        this.onChange = actionCallback;
        this.track = trackEntity;
    }

    @Override
    public final Object b() {
        // Variant 0 toggles "disliked", any other variant toggles "favorited".
        switch (variant) {
            case 0: {
                // For example, when G3.l_2.a(state, "disliked") is true the callback gets
                // "neutral", otherwise "disliked"; repeated calls alternate only if onChange
                // changes what track.getState() returns.
                String next = G3.l_2.a(track.getState(), "disliked") ? "neutral" : "disliked";
                onChange.invoke(next);
                return t3.z_2.a;
            }
            default: {
                String next = G3.l_2.a(track.getState(), "favorited") ? "neutral" : "favorited";
                onChange.invoke(next);
                return t3.z_2.a;
            }
        }
    }
}
