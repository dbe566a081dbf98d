/*
 * Retries a failing track by invalidating the repository's base URL and launching a RetryPlayback
 * for the current item. onPlayerError first works out a numeric track id. It then checks the error
 * code against a fixed retryable set and compares the item with lastMediaId, which
 * onMediaItemTransition clears when playback moves to a different item. The retries run in a scope
 * owned by this listener.
 */
package app.browse;

import collections.CollectionFactory;

import com.welrolia.music.data.LibraryRepository;
import com.welrolia.music.playback.AlterPlaybackService;

import contexts.ContextUtils;

import coroutines.CoroutineHelpers;
import coroutines.DispatcherHolder;
import coroutines.RootJob;

import dispatch.BoundScope;
import dispatch.MainDispatcherHolder;

import engine.PlayerEngine;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import media.MediaEntry;
import media.PlaybackError;
import media.PlayerListener;

import scheduling.SchedulerDispatcher;

import text.StringAffixes;
import text.StringParsing;

/**
 * Retries a failed track once: for the listed error codes it invalidates the
 * repository's base URL and launches a RetryPlayback; other errors, and a
 * second failure of the same item, are only logged.
 */
public final class RetryingListener implements PlayerListener {
    public final PlayerEngine player;
    public final LibraryRepository repository;
    /**
     * Own scope built from a new root job and the MainDispatcherHolder dispatcher; every retry is
     * launched here.
     */
    public final BoundScope scope;
    /**
     * Id of the item already retried; cleared on a transition to another item so a later item can be
     * retried again (the retry's own replace of the item is a transition to the same id).
     */
    public String lastMediaId;

    public RetryingListener(PlayerEngine player, LibraryRepository libraryRepository, AlterPlaybackService alterPlaybackService) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.repository = libraryRepository;
        this.player = player;
        RootJob job = CoroutineHelpers.newRootJob();
        SchedulerDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        this.scope = CoroutineHelpers.newScope(ContextUtils.plus(job, MainDispatcherHolder.dispatcher));
    }

    @Override
    public final void onMediaItemTransition(MediaEntry item, int reason) {
        // Example: with lastMediaId "track:5", a move to "track:6" or to no item clears it.
        if (item == null || !Intrinsics.areEqual(item.mediaId, this.lastMediaId)) this.lastMediaId = null;
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        MediaEntry item = this.player.currentItem();
        // Without a current item there is nothing to retry and nothing is logged.
        if (item == null) {
            return;
        }
        String mediaId = item.mediaId;
        Intrinsics.checkNotNullExpressionValue(mediaId, "mediaId");
        // A plain numeric id is tried first, then the "track:" prefix with its leading digits; for
        // example, "track:9a" gives 9. If neither parses, the error is dropped without a log line.
        Long trackId = StringParsing.toLongOrNull(mediaId);
        if (trackId == null) {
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
                trackId = StringParsing.toLongOrNull(digits);
            } else {
                trackId = null;
            }
            if (trackId == null) {
                return;
            }
        }
        long id = trackId.longValue();
        // Error codes outside this set end the item at once with a final log line.
        if (!CollectionFactory.collectionOf(new Integer[]{2001, 2002, 2004, 2000, 2003, 2005}).contains(Integer.valueOf(error.errorCode))) {
            ExecutorService executorService = LogWriter.executor;
            LogWriter.log("ERROR_FINAL", "not retryable: ".concat(error.errorCodeName()));
        } else if (Intrinsics.areEqual(this.lastMediaId, mediaId)) {
            ExecutorService executorService2 = LogWriter.executor;
            LogWriter.log("ERROR_FINAL", "already retried ".concat(mediaId));
        } else {
            // Marked before launching, so an error raised while the retry runs is treated as
            // already retried.
            this.lastMediaId = mediaId;
            ExecutorService executorService3 = LogWriter.executor;
            LogWriter.log("RETRY", "re-resolving " + mediaId + " after " + error.errorCodeName());
            // Invalidated ahead of the launch, so the retry runs after the repository's base URL
            // has been dropped.
            this.repository.invalidateBaseUrl();
            RetryPlayback retryPlayback = new RetryPlayback(this, item, id, null);
            CoroutineHelpers.launch(this.scope, null, null, retryPlayback, 3);
        }
    }
}
