package app.browse

import android.net.Uri
import androidx.media3.common.MediaItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves a fresh URL for [trackId] and, if [item] is still the current item,
 * replaces that item in place with the new URL, then prepares and plays.
 */
class RetryPlayback(
    private val owner: RetryingListener,
    private val item: MediaItem,
    private val trackId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        // A null URL ends the retry and leaves the player untouched.
        val uri = withContext(Dispatchers.IO) { ResolveStreamUrl(owner, trackId).resolve() } ?: return
        // The current item changed meanwhile: applying the URL now would replace
        // a different song.
        if (owner.player.currentMediaItem?.mediaId != item.mediaId) return
        LogWriter.log("RETRY_URI", uri)
        // Only the URI changes. The id stays the same, so the check above still matches this item.
        owner.player.replaceMediaItem(owner.player.currentMediaItemIndex, item.buildUpon().setUri(Uri.parse(uri)).build())
        // Without prepare(), an idle player would not load the new URI before play().
        owner.player.prepare()
        owner.player.play()
    }
}
