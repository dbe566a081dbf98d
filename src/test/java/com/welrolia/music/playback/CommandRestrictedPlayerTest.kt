package com.welrolia.music.playback

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import app.browse.CommandRestrictedPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session's player always offers previous/next, but only moves where the queue allows. */
@RunWith(RobolectricTestRunner::class)
class CommandRestrictedPlayerTest {
    @Test
    fun prevNextAlwaysOfferedButBoundedByTheQueue() {
        val exo = ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).build()
        exo.setMediaItems(listOf(MediaItem.fromUri("file:///a.mp3"), MediaItem.fromUri("file:///b.mp3")), 1, 5_000)
        val player = CommandRestrictedPlayer(4, exo)
        for (c in listOf(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, Player.COMMAND_SEEK_TO_PREVIOUS,
                Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM, Player.COMMAND_SEEK_TO_NEXT)) {
            assertTrue("command $c", player.isCommandAvailable(c))
        }
        // at the last item, next is a no-op
        player.seekToNext()
        assertEquals(1, exo.currentMediaItemIndex)
        // back to the first item, then back again restarts it at 0
        player.seekToPreviousMediaItem()
        assertEquals(0, exo.currentMediaItemIndex)
        exo.seekTo(0, 3_000)
        player.seekToPrevious()
        assertEquals(0, exo.currentMediaItemIndex)
        assertEquals(0L, exo.currentPosition)
        exo.release()
    }
}
