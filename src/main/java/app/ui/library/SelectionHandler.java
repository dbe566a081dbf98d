/*
 * Handles one callback value in one of three ways chosen by kind, each acting on a
 * PlaybackController. Kind 0 takes a nullable Integer and sends it as an output device choice.
 * Kind 1 takes a shuffle flag and plays the selected list. Any other kind plays one TrackEntity
 * within that list. The selectedTracks holder carries a Boolean for kind 0 and a List for the
 * other kinds.
 */
package app.ui.library;

import android.os.Bundle;

import app.library.PlaybackController;

import com.welrolia.music.data.local.TrackEntity;

import java.util.List;

public final class SelectionHandler implements F3.c_2 {
    public final int kind;
    public final PlaybackController state;
    public final M.a0_2 selectedTracks;

    public SelectionHandler(PlaybackController state, M.a0_2 selectedTracks, int kind) {
        this.kind = kind;
        this.state = state;
        this.selectedTracks = selectedTracks;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) value;
                PlaybackController playbackController = this.state;
                playbackController.errorState.setValue(num);
                Bundle bundle = new Bundle();
                // -1 when no output device is selected
                bundle.putInt("device_id", num != null ? num.intValue() : -1);
                D2.z_2 player = playbackController.player;
                // With no player the command is not sent, but errorState and selectedTracks are
                // still updated.
                if (player != null) {
                    player.U0(new D2.R1_2("com.welrolia.music.SET_OUTPUT", Bundle.EMPTY), bundle);
                }
                this.selectedTracks.setValue(Boolean.FALSE);
                break;
            case 1:
                boolean shuffle = ((Boolean) value).booleanValue();
                PlaybackController playbackController2 = this.state;
                // Both playback kinds set sessionId and clear sourceId before starting playback,
                // using "library" and "search" as the session labels.
                playbackController2.sessionId = "library";
                playbackController2.sourceId = null;
                playbackController2.playList((List) this.selectedTracks.getValue(), shuffle, false);
                break;
            default:
                TrackEntity trackEntity = (TrackEntity) value;
                G3.l_2.e(trackEntity, "it");
                PlaybackController playbackController3 = this.state;
                playbackController3.sessionId = "search";
                playbackController3.sourceId = null;
                playbackController3.play(trackEntity, (List) this.selectedTracks.getValue());
                break;
        }
        return t3.z_2.a;
    }
}
