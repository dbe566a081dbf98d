/*
 * Turns player callbacks into one-line log events through LogWriter and, on each item change,
 * starts background work for the new track. Every handler reads the service's player field afresh
 * and throws if that late-initialized field was never set, so the listener must only be attached
 * once the player exists. On a transition the media id is parsed into a numeric track id. That id,
 * the shuffle flag and the repeat mode are handed to a TrackStateTask launched in the service's
 * coroutine scope.
 */
package app.browse;

import android.net.Uri;

import com.welrolia.music.data.LibraryRepository;
import com.welrolia.music.playback.AlterPlaybackService;

import common.RememberHelper;

import coroutines.CoroutineHelpers;

import engine.PlayerEngine;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import media.LocalConfig;
import media.MediaEntry;
import media.PlaybackError;
import media.PlayerListener;

import players.PlayerCore;

import support.IntLabelFormatter;

import text.StringAffixes;
import text.StringParsing;

/**
 * Logs player state changes, item transitions, errors and playing changes;
 * on a transition it launches a TrackStateTask for the new item.
 */
public final class PlaybackListener implements PlayerListener {
    /**
     * Passed through to every TrackStateTask; not used directly here.
     */
    public final LibraryRepository libraryRepository;
    /**
     * Supplies the player read by every handler and the scope that transitions launch in.
     */
    public final AlterPlaybackService playbackService;

    public PlaybackListener(AlterPlaybackService alterPlaybackService, LibraryRepository libraryRepository) {
        this.playbackService = alterPlaybackService;
        this.libraryRepository = libraryRepository;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        String label;
        // Known states get a name and any other value is formatted with a "?" label; for example,
        // state 3 becomes READY.
        if (state == 1) {
            label = "IDLE";
        } else if (state == 2) {
            label = "BUFFERING";
        } else if (state == 3) {
            label = "READY";
        } else if (state == 4) {
            label = "ENDED";
        } else {
            label = IntLabelFormatter.format("?", state);
        }
        ExecutorService executorService = LogWriter.executor;
        PlayerEngine player = this.playbackService.player;
        if (player == null) {
            // The helper always throws, so the throw null after it is never reached; the same
            // pattern guards every later read of the player.
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        MediaEntry currentItem = player.currentItem();
        String itemId = currentItem != null ? currentItem.mediaId : null;
        PlayerEngine positionPlayer = this.playbackService.player;
        if (positionPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        long position = positionPlayer.position();
        PlayerEngine indexPlayer = this.playbackService.player;
        if (indexPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        int index = indexPlayer.currentIndex();
        PlayerEngine timelinePlayer = this.playbackService.player;
        if (timelinePlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // Produces lines such as "READY item=track:7 pos=1500 idx=2/10", where idx is the current
        // index over the timeline's item count and a missing item shows as null.
        LogWriter.log("STATE", label + " item=" + itemId + " pos=" + position + " idx=" + index + "/" + timelinePlayer.timeline().itemCount());
    }

    @Override
    public final void onMediaItemTransition(MediaEntry item, int reason) {
        String targetId;
        ExecutorService executorService = LogWriter.executor;
        if (item != null) {
            targetId = item.mediaId;
        } else {
            targetId = null;
        }
        // Logged before parsing, so a transition to null or to an unparseable id is still
        // recorded.
        LogWriter.log("TRANSITION", "to=" + targetId + " reason=" + reason);
        Long trackId = null;
        if (item != null) {
            String mediaId = item.mediaId;
            Intrinsics.checkNotNullExpressionValue(mediaId, "mediaId");
            Long parsed;
            // Ids of the form "track:<digits>" are tried first; for example, "track:42x" is cut to
            // "42" and gives 42.
            if (StringParsing.startsWith(mediaId, "track:", false)) {
                String digits = StringAffixes.removePrefix(mediaId, "track:");
                int length = digits.length();
                // keep only the leading digits after the prefix
                for (int i = 0; i < length; i++) {
                    if (!Character.isDigit(digits.charAt(i))) {
                        digits = digits.substring(0, i);
                        Intrinsics.checkNotNullExpressionValue(digits, "substring(...)");
                        break;
                    }
                }
                parsed = StringParsing.toLongOrNull(digits);
            } else {
                parsed = null;
            }
            // Falls back to reading the whole id as a number, so a plain "17" gives 17; anything
            // else leaves the track id null.
            if (parsed == null) {
                parsed = StringParsing.toLongOrNull(mediaId);
            }
            trackId = parsed;
        }
        PlayerEngine shufflePlayer = this.playbackService.player;
        if (shufflePlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // The shuffle flag and repeat mode are read from fields after verifyThread and passed by
        // value, so the task sees the modes as they were at this transition.
        shufflePlayer.verifyThread();
        boolean shuffleModeEnabled = shufflePlayer.shuffleModeEnabled;
        PlayerEngine repeatPlayer = this.playbackService.player;
        if (repeatPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        repeatPlayer.verifyThread();
        // trackId is null when there is no item or the id did not parse; the task receives it as
        // it is.
        CoroutineHelpers.launch(this.playbackService.scope, null, null, new TrackStateTask(trackId, this.libraryRepository, this.playbackService, shuffleModeEnabled, repeatPlayer.repeatMode, null), 3);
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ExecutorService executorService = LogWriter.executor;
        // All parts are gathered before the line is built; a missing cause, item or URI appears as
        // null.
        String codeName = error.errorCodeName();
        String message = error.getMessage();
        Throwable cause = error.getCause();
        Uri uri = null;
        String simpleName = cause != null ? cause.getClass().getSimpleName() : null;
        Throwable cause2 = error.getCause();
        String causeMessage = cause2 != null ? cause2.getMessage() : null;
        PlayerEngine player = this.playbackService.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        MediaEntry currentItem = player.currentItem();
        String itemId = currentItem != null ? currentItem.mediaId : null;
        PlayerEngine uriPlayer = this.playbackService.player;
        if (uriPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        MediaEntry uriItem = uriPlayer.currentItem();
        if (uriItem != null) {
            LocalConfig localConfig = uriItem.localConfig;
            if (localConfig != null) {
                // The URI stays null unless the current item has a local configuration.
                uri = localConfig.uri;
            }
        }
        StringBuilder sb = new StringBuilder("code=");
        sb.append(codeName);
        sb.append(" msg=");
        sb.append(message);
        sb.append(" cause=");
        // Appends the cause's class name, a colon, the cause message and the item label, giving
        // for example "cause=IOException:timeout item=track:3".
        RememberHelper.appendAll(sb, simpleName, ":", causeMessage, " item=");
        sb.append(itemId);
        sb.append(" uri=");
        sb.append(uri);
        LogWriter.log("PLAYER_ERROR", sb.toString());
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        String itemId;
        ExecutorService executorService = LogWriter.executor;
        PlayerEngine player = this.playbackService.player;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        MediaEntry currentItem = player.currentItem();
        if (currentItem != null) {
            itemId = currentItem.mediaId;
        } else {
            itemId = null;
        }
        // Logs for example "true item=track:3" whenever playback starts or stops.
        LogWriter.log("PLAYING", isPlaying + " item=" + itemId);
    }
}
