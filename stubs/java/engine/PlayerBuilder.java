package engine;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

/**
 * The fields of ExoPlayer.Builder that AlterPlaybackService writes directly (R8 inlined the setters),
 * as a real class under the name the service uses. build() hands them to a real ExoPlayer.Builder,
 * where ExoPlayerImpl's package-private constructor read them.
 */
public final class PlayerBuilder {
    public final Context context;
    public boolean built;
    public Supplier mediaSourceFactory;
    public Supplier loadControl;
    public AudioAttributes audioAttributes;
    public boolean handleAudioFocus;
    public boolean handleAudioBecomingNoisy;

    public PlayerBuilder(Context context) {
        this.context = context;
    }

    /** `new PlayerImpl(builder)` (see stubs/mapping.txt): the player built from the fields. */
    public static ExoPlayer build(Object from) {
        PlayerBuilder b = (PlayerBuilder) from;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(b.context);
        if (b.mediaSourceFactory != null) builder.setMediaSourceFactory((MediaSource.Factory) b.mediaSourceFactory.get());
        if (b.loadControl != null) builder.setLoadControl((LoadControl) b.loadControl.get());
        if (b.audioAttributes != null) builder.setAudioAttributes(b.audioAttributes, b.handleAudioFocus);
        builder.setHandleAudioBecomingNoisy(b.handleAudioBecomingNoisy);
        return builder.build();
    }
}
