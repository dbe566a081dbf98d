package retarget.rt;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Timeline;
import androidx.media3.common.Player;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaSession;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;

/** Static helpers for Media3 members the playback files reach through private fields, private
 *  constructors or inlined builder bodies (see stubs/mapping.txt). Real types only: each
 *  does what the inlined library code did, through the library's public API. */
public final class Media3Rt {
    private Media3Rt() { }

    /** AudioAttributes' private (contentType, flags, usage, allowedCapturePolicy, spatialization)
     *  constructor, through its Builder. */
    public static AudioAttributes audioAttributes(int contentType, int flags, int usage, int capturePolicy, int spatialization) {
        return new AudioAttributes.Builder().setContentType(contentType).setFlags(flags).setUsage(usage)
                .setAllowedCapturePolicy(capturePolicy).setSpatializationBehavior(spatialization).build();
    }

    /** Player.Commands' private FlagSet field: the same commands as a FlagSet. */
    public static FlagSet flags(Player.Commands commands) {
        FlagSet.Builder flags = new FlagSet.Builder();
        for (int i = 0; i < commands.size(); i++) flags.add(commands.get(i));
        return flags.build();
    }

    /** Player.Commands' private constructor from a FlagSet. */
    public static Player.Commands commands(FlagSet flags) {
        Player.Commands.Builder commands = new Player.Commands.Builder();
        for (int i = 0; i < flags.size(); i++) commands.add(flags.get(i));
        return commands.build();
    }

    /** FlagSet.Builder.addAll(int...) as the call site passes it: four flags. */
    public static void addAll(FlagSet.Builder builder, int a, int b, int c, int d) {
        builder.addAll(a, b, c, d);
    }

    /** ExoPlayerImpl.verifyApplicationThread: the player is only used on its application looper. */
    public static void verifyApplicationThread(ExoPlayer player) {
        if (Looper.myLooper() != player.getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** ExoPlayerImpl's private listener set: the player itself, whose addListener adds to it. */
    public static ExoPlayer listeners(ExoPlayer player) {
        return player;
    }

    /** DefaultLoadControl's private assertGreaterOrEqual. */
    public static void checkAtLeast(int value, int min, String name, String minName) {
        Assertions.checkArgument(value >= min, name + " cannot be less than " + minName);
    }

    /** DefaultLoadControl's protected constructor, through its Builder. R8 dropped the
     *  prioritizeTimeOverSizeThresholds argument: the library default (false) is passed. */
    public static DefaultLoadControl loadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs,
            int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferBytes,
            int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
        return new DefaultLoadControl.Builder()
                .setAllocator(allocator)
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .setTargetBufferBytes(targetBufferBytes)
                .setPrioritizeTimeOverSizeThresholds(DefaultLoadControl.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS)
                .setBackBuffer(backBufferDurationMs, retainBackBufferFromKeyframe)
                .build();
    }

    /** DefaultAllocator as DefaultLoadControl makes it: trimmed on reset, default segment size. */
    public static DefaultAllocator allocator() {
        return new DefaultAllocator(true, androidx.media3.common.C.DEFAULT_BUFFER_SEGMENT_SIZE);
    }

    /** The network data source over the app's OkHttp client. */
    public static DataSource.Factory okHttpDataSourceFactory(OkHttpClient client) {
        return new OkHttpDataSource.Factory(client);
    }

    /** Local files and content URIs, and everything else through the given upstream. */
    public static DataSource.Factory defaultDataSourceFactory(Context context, DataSource.Factory upstream) {
        return new DefaultDataSource.Factory(context, upstream);
    }

    /** MediaLibrarySession's package-private constructor, through its Builder. */
    public static MediaLibraryService.MediaLibrarySession librarySession(Context context, Player player,
            PendingIntent sessionActivity, List customLayout, List mediaButtonPreferences, List buttonsForItems,
            MediaSession.Callback callback, Bundle tokenExtras, Bundle sessionExtras, BitmapLoader bitmapLoader) {
        MediaLibraryService.MediaLibrarySession.Builder builder = new MediaLibraryService.MediaLibrarySession.Builder(
                context, player, (MediaLibraryService.MediaLibrarySession.Callback) callback);
        if (sessionActivity != null) builder.setSessionActivity(sessionActivity);
        return builder.setCustomLayout(customLayout)
                .setCommandButtonsForMediaItems(buttonsForItems)
                .setExtras(tokenExtras)
                .setSessionExtras(sessionExtras)
                .setBitmapLoader(bitmapLoader)
                .build();
    }

    /** MediaSession's private impl: the session, whose getId() and release() are the impl's. */
    public static MediaSession impl(MediaSession session) {
        return session;
    }

    private static final Object SESSION_LOCK = new Object();

    /** MediaSession's private static lock (the registry below is guarded by the library itself). */
    public static Object sessionLock() {
        return SESSION_LOCK;
    }

    /** MediaSession's private static id -> session registry. MediaSession.release() (the impl's
     *  release above) removes the session from it; the caller's own removal finds nothing here. */
    public static HashMap<String, MediaSession> sessionsById() {
        return new HashMap<>();
    }

    /** MediaMetadata's private constructor from its Builder. */
    public static MediaMetadata buildMetadata(MediaMetadata.Builder builder) {
        return builder.build();
    }

    /** mutableStateOf(value, policy), with the policy read through the merged M.U_2 holder. */
    public static MutableState mutableStateOf(Object value, Object policy) {
        return SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy) policy);
    }

    /** MediaController's private scratch Window, for Timeline.getWindow. */
    public static Timeline.Window window(MediaController controller) {
        return new Timeline.Window();
    }

    /** ClippingProperties' private constructor from the builder. */
    public static MediaItem.ClippingProperties clippingProperties(MediaItem.ClippingConfiguration.Builder builder) {
        return builder.buildClippingProperties();
    }

    /** LiveConfiguration's private constructor from the builder. */
    public static MediaItem.LiveConfiguration liveConfiguration(MediaItem.LiveConfiguration.Builder builder) {
        return builder.build();
    }

    /** DrmConfiguration's private constructor from its builder's scheme and license URI. */
    public static MediaItem.DrmConfiguration drmConfiguration(Object from) {
        y0.t0_2 builder = (y0.t0_2) from;
        return new MediaItem.DrmConfiguration.Builder((UUID) builder.d).setLicenseUri((android.net.Uri) builder.e).build();
    }

    /** LocalConfiguration's private constructor (the tag R8 dropped is null), through MediaItem.Builder. */
    public static MediaItem.LocalConfiguration localConfiguration(android.net.Uri uri, String mimeType,
            MediaItem.DrmConfiguration drm, MediaItem.AdsConfiguration ads, List streamKeys, String customCacheKey,
            ImmutableList subtitles, long imageDurationMs) {
        MediaItem.Builder builder = new MediaItem.Builder().setUri(uri).setMimeType(mimeType).setDrmConfiguration(drm)
                .setAdsConfiguration(ads).setStreamKeys(streamKeys).setCustomCacheKey(customCacheKey)
                .setSubtitleConfigurations(subtitles);
        if (imageDurationMs != androidx.media3.common.C.TIME_UNSET) builder.setImageDurationMs(imageDurationMs);
        return builder.build().localConfiguration;
    }

    /** MediaItem's private constructor, through MediaItem.Builder. */
    public static MediaItem mediaItem(String mediaId, MediaItem.ClippingProperties clipping,
            MediaItem.LocalConfiguration local, MediaItem.LiveConfiguration live, MediaMetadata metadata,
            MediaItem.RequestMetadata requestMetadata) {
        MediaItem.Builder builder = new MediaItem.Builder().setMediaId(mediaId)
                .setClippingConfiguration(clipping.buildUpon().build()).setLiveConfiguration(live)
                .setMediaMetadata(metadata).setRequestMetadata(requestMetadata);
        if (local != null) {
            builder.setUri(local.uri).setMimeType(local.mimeType).setDrmConfiguration(local.drmConfiguration)
                    .setAdsConfiguration(local.adsConfiguration).setStreamKeys(local.streamKeys)
                    .setCustomCacheKey(local.customCacheKey).setSubtitleConfigurations(local.subtitleConfigurations)
                    .setTag(local.tag);
            if (local.imageDurationMs != androidx.media3.common.C.TIME_UNSET) builder.setImageDurationMs(local.imageDurationMs);
        }
        return builder.build();
    }
    /** StatsDataSource(factory.createDataSource()): R8 inlined the factory call into ComposeSupport's
     *  fetchWithRedirects (media3's redirecting POST). */
    public static androidx.media3.datasource.StatsDataSource statsDataSource(DataSource.Factory factory) {
        return new androidx.media3.datasource.StatsDataSource(factory.createDataSource());
    }

    /** The source a StatsDataSource wraps, as its private field was read: the StatsDataSource itself
     *  (it forwards getResponseHeaders to the wrapped one). */
    public static DataSource source(androidx.media3.datasource.StatsDataSource source) {
        return source;
    }

    /** DataSpec's private (uri, httpMethod, httpBody, headers, position, length, key, flags)
     *  constructor, through its Builder. */
    public static androidx.media3.datasource.DataSpec dataSpec(android.net.Uri uri, int httpMethod, byte[] body,
            java.util.Map<String, String> headers, long position, long length, String key, int flags) {
        return new androidx.media3.datasource.DataSpec.Builder().setUri(uri).setHttpMethod(httpMethod)
                .setHttpBody(body).setHttpRequestHeaders(headers).setPosition(position).setLength(length)
                .setKey(key).setFlags(flags).build();
    }

    /** DataSpec.Builder's private fields as fetchWithRedirects reads them (R8 inlined build() there):
     *  read from the spec the builder builds, which checks the URI is set as build() does. */
    public static int builderHttpMethod(androidx.media3.datasource.DataSpec.Builder builder) {
        return builder.build().httpMethod;
    }

    public static long builderPosition(androidx.media3.datasource.DataSpec.Builder builder) {
        return builder.build().position;
    }

    public static long builderLength(androidx.media3.datasource.DataSpec.Builder builder) {
        return builder.build().length;
    }

    public static int builderFlags(androidx.media3.datasource.DataSpec.Builder builder) {
        return builder.build().flags;
    }

    public static Object builderUri(androidx.media3.datasource.DataSpec.Builder builder) {
        return builder.build().uri;
    }

    public static Object builderHttpBody(androidx.media3.datasource.DataSpec.Builder builder) {
        return builder.build().httpBody;
    }

    public static Object builderHttpRequestHeaders(androidx.media3.datasource.DataSpec.Builder builder) {
        return builder.build().httpRequestHeaders;
    }

    public static Object builderKey(androidx.media3.datasource.DataSpec.Builder builder) {
        return builder.build().key;
    }
}
