/*
 * Switches the playback controller to a new media controller and syncs the current track. The
 * shared listener moves from the old controller to the new one. If the new controller's current
 * media id parses to a number that differs from the current track's id, the playing flag and
 * pending id are updated and track loading is launched. Passing null only detaches the listener
 * and clears the stored player.
 */
package app.ui.library;

import com.welrolia.music.data.local.TrackEntity;

import app.library.PlaybackController;
import app.library.PlayerEventListener;
import app.library.LoadTracksForIds;
import player.MediaControllerFacade;
import continuations.Continuation;
import coroutines.CoroutineScope;
import coroutines.BuildersKt;
import coroutineimpl.SuspendLambda;
import util.ResultKt;
import functions.Function2;
import core.Unit;
import strings.NumberParser;
import media.MediaInfo;

/**
 * Swaps the controller the playback state listens to and loads the track it is playing.
 */
public final class TrackSelectionCoroutine extends SuspendLambda implements Function2 {

    public final PlaybackController playerState;

    public final MediaControllerFacade track;

    public TrackSelectionCoroutine(PlaybackController playerState, MediaControllerFacade track, Continuation continuation) {
        super(2, continuation);
        this.playerState = playerState;
        this.track = track;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new TrackSelectionCoroutine(playerState, track, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        TrackSelectionCoroutine coroutine = (TrackSelectionCoroutine) create((CoroutineScope) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        PlaybackController playerState = this.playerState;
        MediaControllerFacade mediaController = playerState.player;
        PlayerEventListener listener = playerState.listener;
        // The listener is detached before the field is reassigned, so the old controller no longer
        // delivers events to it.
        if (mediaController != null) {
            mediaController.removeListener(listener);
        }
        MediaControllerFacade mediaController2 = this.track;
        playerState.player = (D2.z_2) mediaController2;
        if (mediaController2 != null) {
            mediaController2.addListener(listener);
        }
        if (mediaController2 != null) {
            MediaInfo currentMediaInfo = mediaController2.currentMediaInfo();
            if (currentMediaInfo != null) {
                String key = currentMediaInfo.id;
                if (key != null) {
                    // The code continues only when parseId yields a value. Missing media info, a
                    // missing id or an id that does not parse leaves the state unchanged.
                    Long parsedKey = NumberParser.parseId(key);
                    if (parsedKey != null) {
                        long otherTrackKey = parsedKey;
                        TrackEntity trackState = playerState.getCurrentTrack();
                        // Example: with a current track id of 42, media id "42" loads nothing,
                        // while "57", or having no current track, starts a load.
                        if (trackState == null || trackState.getId() != otherTrackKey) {
                            Boolean isPlaying = mediaController2.isPlaying();
                            // The playing flag and pendingTrackId are set before launch, so they
                            // are in place when the loader starts. launch returns at once and the
                            // loading continues in the controller's scope.
                            playerState.isPlayingState.setValue(isPlaying);
                            playerState.pendingTrackId = parsedKey;
                            LoadTracksForIds loader = new LoadTracksForIds(playerState, otherTrackKey, mediaController2, null);
                            BuildersKt.launch(playerState.scope, null, null, loader, 3);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;

    }

}
