/*
 * Runs as a coroutine body that records a media id on the service's MediaItemResolver. It then
 * pushes freshly built custom actions, derived from the index and the play-when-ready flag, to the
 * session. It never suspends, so the single invokeSuspend step does all the work; create and
 * invoke only build a copy bound to a new continuation and run it.
 */
package app.browse;

import com.welrolia.music.playback.AlterPlaybackService;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import mediasession.SessionController;

/**
 * Stores the given media id on the session callback and refreshes the
 * custom actions of the media session.
 */
public final class PlaybackStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean playWhenReady;
    public final int index;
    public final String mediaId;
    public final AlterPlaybackService playbackService;

    public PlaybackStateUpdate(AlterPlaybackService service, String mediaId, boolean playWhenReady, int index, Continuation continuation) {
        super(2, continuation);
        this.playbackService = service;
        this.mediaId = mediaId;
        this.playWhenReady = playWhenReady;
        this.index = index;
    }

    /**
     * Builds a fresh instance with the same captured values; the incoming value is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        boolean z = this.playWhenReady;
        int i = this.index;
        return new PlaybackStateUpdate(this.playbackService, this.mediaId, z, i, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlaybackStateUpdate) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        AlterPlaybackService service = this.playbackService;
        MediaItemResolver mediaItemResolver = service.sessionCallback;
        // With no session callback nothing is stored or refreshed, and the body still completes
        // with Unit.
        if (mediaItemResolver != null) {
            String id = this.mediaId;
            boolean z = this.playWhenReady;
            int i = this.index;
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            mediaItemResolver.thumbState = id;
            SessionController session = service.session;
            // Without a session the id is still stored, but the custom actions are left as they
            // were.
            if (session != null) {
                session.setCustomActions(mediaItemResolver.buildCustomActions(i, z));
            }
        }
        return Unit.INSTANCE;
    }
}
