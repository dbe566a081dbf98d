package app.ui.actions

import app.library.PlaybackController
import com.welrolia.music.data.local.TrackEntity

/**
 * The queue overlay's row action (DiscoveryWeeklyLambda: `ActionLambda(5, playback)`): kind 5 plays
 * the tapped queue track, moving the MediaController to its item (the item's media id is the track
 * id, as PlaybackController.buildMediaItem writes it).
 */
class ActionLambda(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        check(kind == 5) { "ActionLambda kind $kind" }
        val playback = target as PlaybackController
        val track = value as TrackEntity
        val player = playback.player ?: return
        val mediaId = track.id.toString()
        val index = (0 until player.mediaItemCount).firstOrNull { player.getMediaItemAt(it).mediaId == mediaId } ?: return
        player.seekToDefaultPosition(index)
        player.play()
    }
}
