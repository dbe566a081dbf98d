/*
 * Runs the background playback service. onCreate starts file logging and builds one player whose
 * media sources come through an OpsBridge over the repository's HTTP client. It attaches a
 * playback listener and a retrying listener, the second also registered for network changes, then
 * publishes a restricted view of the player through a SessionController with MediaItemResolver as
 * its callback. onDestroy undoes this in order: it cancels the coroutine scope's job, releases the
 * player and session, then unregisters the network callback. onTaskRemoved decides whether the
 * service outlives its task.
 */
package com.welrolia.music.playback;

import util.SelectFactory;
import util.AlbumActionFactory;

import loading.ExecutorScheduler;

import mediasession.MediaLibraryServiceBase;
import mediasession.SessionController;

import engine.BufferPolicy;
import engine.ProviderWrapper;
import engine.PlayerBuilder;
import engine.PlayerImpl;

import allocation.Allocator;

import jobs.CoroutineDispatchers;
import jobs.Job;
import jobs.JobHandle;
import jobs.JobKeys;
import jobs.ScopeFactory;

import scopes.CoroutineScope;

import dispatch.Dispatchers;
import dispatch.CoroutineContext;

import network.CallbackAdapter;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Bundle;

import com.welrolia.music.data.LibraryRepository;
import com.welrolia.music.ui.MainActivity;

import support.FileLogTask;

import app.browse.MediaItemResolver;
import app.browse.LogWriter;
import app.browse.RetryingListener;
import app.browse.CommandRestrictedPlayer;
import app.browse.PlaybackListener;

import ops.OpsBridge;
import ops.OpsScheduler;

import http.HttpClient;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import collect.NavFactory;
import collect.RemoveFactory;
import collect.ControllerFactory;

import concurrent.ExecutorAdapter;
import concurrent.ScheduledExecutorAdapter;
import concurrent.ListeningExecutor;

import context.ContextPlus;

import media.Player;
import media.AudioAttributes;

import source.MediaSourceFactory;

import extractor.ExtractorsFactory;

import runtime.Intrinsics;

import results.ResultKt;

/**
 * The background playback service. It builds the single player and publishes it, together with
 * the browse callback, through a media library session.
 */
public final class AlterPlaybackService extends MediaLibraryServiceBase {
    /**
     * Set by onCreate and reset to null by onDestroy. onGetSession returns whatever is here at the
     * time, so it is null before setup and after shutdown.
     */
    public SessionController session;
    public MediaItemResolver sessionCallback;
    /**
     * Every read goes through a null check that throws if onCreate has not run. The same instance
     * backs the session, both listeners and the item resolver.
     */
    public PlayerImpl player;
    /**
     * Built in the constructor from a supervisor job plus the default dispatcher; onDestroy
     * cancels that job.
     */
    public final CoroutineScope scope;
    /**
     * Stays null when there is no ConnectivityManager or registration fails, and onDestroy relies
     * on that to decide whether to unregister.
     */
    public CallbackAdapter networkCallback;

    public AlterPlaybackService() {
        JobHandle job = ScopeFactory.supervisorJob();
        CoroutineContext defaultContext = CoroutineDispatchers.DEFAULT;
        scope = ScopeFactory.create(ContextPlus.plus(job, Dispatchers.DEFAULT));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ExecutorService logExecutor = LogWriter.executor;
        File filesDir = getFilesDir();
        File logDir = new File(filesDir, "logs");
        // The directory is created before it is stored in LogWriter.logFile; the start marker is
        // queued only when that field is non-null afterwards.
        logDir.mkdirs();
        LogWriter.logFile = logDir;
        File currentLogDir = LogWriter.logFile;
        if (currentLogDir != null) {
            LogWriter.executor.execute(new FileLogTask(currentLogDir, 1, "---- app start ----"));
        }
        LibraryRepository repository = LibraryRepository.Companion.get(this);
        HttpClient httpClient = (HttpClient) repository.getHttp();
        // Two OpsBridge objects are built. The one over the HTTP client goes to the session's
        // scheduler, and the one wrapping it with this service feeds the media source factory.
        OpsBridge opsBridge = new OpsBridge(httpClient);
        OpsBridge opsService = new OpsBridge(this, opsBridge);
        PlayerBuilder builder = new PlayerBuilder(this);
        ExtractorsFactory extractors = new ExtractorsFactory();
        MediaSourceFactory mediaSourceFactory = new MediaSourceFactory(opsService, extractors);
        // Each builder change is preceded by a check that built is still false. built is set only
        // after all settings, so any new setting must go before that line.
        AlbumActionFactory.checkState(!builder.built);
        builder.mediaSourceFactory = new ProviderWrapper(1, mediaSourceFactory);
        // These checks use the same numbers passed to the BufferPolicy constructor below, and each
        // pairs a value with the one it is compared against, named by the two labels, for example
        // 30000 labelled minBufferMs against 250 labelled bufferForPlaybackMs. Changing a
        // constructor value means changing its checks too.
        BufferPolicy.checkAtLeast(250, 0, "bufferForPlaybackMs", "0");
        BufferPolicy.checkAtLeast(2000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferPolicy.checkAtLeast(30000, 250, "minBufferMs", "bufferForPlaybackMs");
        BufferPolicy.checkAtLeast(30000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        BufferPolicy.checkAtLeast(600000, 30000, "maxBufferMs", "minBufferMs");
        BufferPolicy.checkAtLeast(30000, 0, "backBufferDurationMs", "0");
        Allocator allocator = new Allocator();
        BufferPolicy loadControl = new BufferPolicy(allocator, 30000, 600000, 250, 2000, 33554432, 30000, true);
        AlbumActionFactory.checkState(!builder.built);
        builder.loadControl = new ProviderWrapper(0, loadControl);
        AudioAttributes audioAttributes = new AudioAttributes(2, 0, 1, 1, 0);
        AlbumActionFactory.checkState(!builder.built);
        builder.audioAttributes = audioAttributes;
        builder.handleAudioFocus = true;
        AlbumActionFactory.checkState(!builder.built);
        builder.handleAudioBecomingNoisy = true; // pause when headphones/BT are disconnected
        AlbumActionFactory.checkState(!builder.built);
        builder.built = true;
        int sdkInt = SelectFactory.SDK_INT;
        this.player = new PlayerImpl(builder);

        // Tapping the notification launches the app and asks it to open Now Playing.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("com.welrolia.music.OPEN_NOW_PLAYING", true);
        PendingIntent sessionActivity = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The field is read again and checked again at each use; right after the assignment above
        // these checks pass.
        PlayerImpl playerForWhenReady = this.player;
        if (playerForWhenReady == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        playerForWhenReady.setPlayWhenReady(false);
        PlayerImpl playerForRepeat = this.player;
        if (playerForRepeat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        playerForRepeat.setRepeatMode(0);
        PlayerImpl playerForListener = this.player;
        if (playerForListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        PlaybackListener playbackListener = new PlaybackListener(this, repository);
        playerForListener.listeners.add(playbackListener);

        PlayerImpl retryPlayer = this.player;
        if (retryPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // One RetryingListener serves both as the network callback, through the adapter, and as a
        // player listener. It is added to the player even when registration fails.
        RetryingListener retrying = new RetryingListener(retryPlayer, repository, this);
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        if (connectivity != null) {
            try {
                CallbackAdapter adapter = new CallbackAdapter(1, retrying);
                // The request is built with no extra settings. A failure is recorded and dropped,
                // so setup continues and networkCallback stays null.
                connectivity.registerNetworkCallback(new NetworkRequest.Builder().build(), adapter);
                networkCallback = adapter;
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        retryPlayer.listeners.add(retrying);

        PlayerImpl resolverPlayer = this.player;
        if (resolverPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // The resolver is both the session callback and the source of the initial custom layout,
        // through buildCustomActions(0, false).
        MediaItemResolver callback = new MediaItemResolver(resolverPlayer, repository, this);
        sessionCallback = callback;

        Player sessionPlayer = this.player;
        if (sessionPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // The session gets this wrapper rather than the raw player; the argument check below runs
        // on the unwrapped player.
        CommandRestrictedPlayer restrictedPlayer = new CommandRestrictedPlayer(4, sessionPlayer);
        AlbumActionFactory.checkArgument(sessionPlayer.canAdvertiseSession());
        Bundle sessionExtras = new Bundle();
        Bundle connectionHints = new Bundle();
        NavFactory defaultNav = RemoveFactory.DEFAULT;
        ControllerFactory empty = ControllerFactory.EMPTY;
        // On API 31 and later, the session activity intent is also checked to be an activity
        // intent.
        if (SelectFactory.SDK_INT >= 31) {
            AlbumActionFactory.checkArgument(sessionActivity.isActivity());
        }
        Objects.requireNonNull(sessionActivity);
        RemoveFactory customLayout = RemoveFactory.of(callback.buildCustomActions(0, false));
        Object defaultScheduler = ExecutorScheduler.DEFAULT;
        // The single-thread executor is adapted to ListeningExecutor. It is used as is if it
        // already is one, wrapped for scheduling if it is a ScheduledExecutorService, and wrapped
        // generically otherwise. The result drives the session's scheduler together with the
        // HTTP-backed OpsBridge.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ListeningExecutor listeningExecutor;
        if (executor instanceof ListeningExecutor) {
            listeningExecutor = (ListeningExecutor) executor;
        } else if (executor instanceof ScheduledExecutorService) {
            ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) executor;
            listeningExecutor = new ScheduledExecutorAdapter(scheduledExecutor);
        } else {
            listeningExecutor = new ExecutorAdapter(executor);
        }
        ExecutorScheduler scheduler = new ExecutorScheduler(listeningExecutor, opsBridge);
        OpsScheduler opsScheduler = new OpsScheduler(scheduler);
        session = new SessionController(this, restrictedPlayer, sessionActivity, customLayout, empty, empty, callback,
                sessionExtras, connectionHints, opsScheduler);
    }

    @Override
    public final void onDestroy() {
        // The scope's job is cancelled first, so coroutines started in the scope are stopped
        // before the player and session are released.
        Job job = (Job) scope.coroutineContext.get(JobKeys.KEY);
        if (job != null) {
            job.cancel(null);
        }
        SessionController current = session;
        if (current != null) {
            // The player is released before the session is removed from the shared SESSIONS map
            // under LOCK and its implementation released. Setting session to null afterwards makes
            // later onGetSession calls return null.
            current.getPlayer().release();
            try {
                synchronized (SessionController.LOCK) {
                    SessionController.SESSIONS.remove(current.impl.id);
                }
                current.impl.release();
            } catch (Exception ignored) {
                // Release failures are ignored on shutdown.
            }
        }
        session = null;
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        // Unregisters only when the callback was actually registered in onCreate.
        if (connectivity != null && networkCallback != null) {
            connectivity.unregisterNetworkCallback(networkCallback);
        }
        super.onDestroy();
    }

    // Every controller, the app's and external ones, gets the one library session.
    @Override
    public final androidx.media3.session.MediaLibraryService.MediaLibrarySession onGetSession(androidx.media3.session.MediaSession.ControllerInfo controllerInfo) {
        return session;
    }

    // If the task is swiped away while playing with a queue, keep going; otherwise shut down with the task.
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        PlayerImpl current = this.player;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // If the player is playing with three queued items, the method returns early and the
        // service keeps running. If it is paused with items queued, or playing with an empty
        // timeline, it reaches stopSelf.
        if (current.isPlaying()) {
            PlayerImpl timelinePlayer = this.player;
            if (timelinePlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            if (timelinePlayer.getCurrentTimeline().size() != 0) {
                return;
            }
        }
        stopSelf();
    }
}
