/*
 * Runs a row's click: kind 0 passes the playlist to a one-argument action and then runs the
 * follow-up callback, while any other kind passes the track and the track list to a two-argument
 * action.
 */
package app.library.ui;

import com.welrolia.music.data.local.TrackEntity;
import com.welrolia.music.data.remote.PlaylistDto;

import java.util.ArrayList;

/** Click callback for list rows; {@code kind} selects which action runs. */
public final class PlaylistClickHandler implements F3.a_2 {
    /**
     * 0 selects the playlist path; any other value takes the track path, which needs item to be a
     * TrackEntity and callback an ArrayList.
     */
    public final int kind;
    public final t3.e_2 action;
    public final Object item;
    public final Object callback;

    public PlaylistClickHandler(t3.e_2 action, Object item, Object callback, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object b() {
        switch (kind) {
            // The action receives the playlist before the callback runs.
            case 0:
                ((F3.c_2) action).invoke((PlaylistDto) item);
                ((F3.a_2) callback).b();
                return t3.z_2.a;
            default:
                ArrayList<TrackEntity> list = (ArrayList<TrackEntity>) callback;
                TrackEntity track = (TrackEntity) item;
                ((F3.e_2) action).invoke(track, list);
                return t3.z_2.a;
        }
    }
}
