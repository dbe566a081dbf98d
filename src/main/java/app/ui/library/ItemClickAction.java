package app.ui.library;

import com.welrolia.music.data.local.TrackEntity;

/**
 * Missing from the first commit: the click of TrackItemComposable's track row control (kind 0, "Keep in
 * library"): the row's callback gets the row's track.
 */
public final class ItemClickAction implements F3.a_2 {
    public final F3.c_2 onSelect;
    public final TrackEntity track;
    public final int variant;

    public ItemClickAction(F3.c_2 onSelect, TrackEntity track, int variant) {
        this.onSelect = onSelect;
        this.track = track;
        this.variant = variant;
    }

    @Override
    public final Object b() {
        onSelect.invoke(track);
        return t3.z_2.a;
    }
}
