package com.welrolia.music.get

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.theme.ColorTokens
import app.ui.library.CatalogComponents
import com.welrolia.music.data.remote.CatalogAlbumDto
import com.welrolia.music.library.ViewModelHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Get screen (CatalogComponents.SearchResults) on the view model against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GetScreenTest : ViewModelHarness() {
    override val stepMillis: Long get() = 300

    @get:Rule
    val compose = createComposeRule()

    private fun shows(text: String) = until { compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun searchGetsAnAlbumWhichEndsInTheLibrary() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val vm = signedIn()
        var artist: Pair<Long, String>? = null
        var album: CatalogAlbumDto? = null
        compose.setContent {
            ColorTokens.applyTheme(ColorTokens.defaultAccent) {
                CatalogComponents.SearchResults(vm, { id: Long, name: String -> artist = id to name }, { a: CatalogAlbumDto -> album = a }, currentComposer, 0)
            }
        }
        shows("Search for an artist or album to bring it in.")
        compose.onNode(hasSetTextAction()).performTextInput("Night Ferry")
        shows("The Lanterns Club")
        // [0] is the top result (the song "Night Ferry"), [1] the album
        compose.onAllNodesWithText("Get", useUnmergedTree = true)[1].performClick()
        shows("%")
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        until { shadowOf(nm).getNotification(41) != null }
        shows("In library")
        until { vm.tracks.value.count { it.album == "Night Ferry" } == 3 }
        compose.onAllNodes(hasText("Night Ferry") and hasClickAction() and !hasSetTextAction())[0].performClick()
        assertEquals("Night Ferry", album?.album)
    }
}
