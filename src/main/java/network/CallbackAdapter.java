package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;

import androidx.media3.common.PlaybackException;

import app.browse.RetryingListener;

/**
 * The network callback AlterPlaybackService registers: when a network becomes available while the
 * player sits in an error, it wakes RetryingListener for one more re-resolve of the current item.
 * The int is the case of the merged callback the service names (1 = wake the retry, the only one).
 */
public final class CallbackAdapter extends ConnectivityManager.NetworkCallback {
    private final int kind;
    private final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        if (kind != 1) return;
        RetryingListener retrying = (RetryingListener) target;
        // The callback arrives on a connectivity thread; the player is only touched on its own looper.
        new Handler(retrying.player.getApplicationLooper()).post(() -> {
            PlaybackException error = retrying.player.getPlayerError();
            if (error != null) {
                // The network that failed the first retry is back: the item may be retried again.
                retrying.lastMediaId = null;
                retrying.onPlayerError((media.PlaybackError) error);
            }
        });
    }
}
