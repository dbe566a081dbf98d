package com.welrolia.music.ui

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.media3.session.MediaLibraryService
import androidx.test.core.app.ActivityScenario
import com.welrolia.music.library.ViewModelHarness
import com.welrolia.music.data.Settings
import com.welrolia.music.data.dataStore
import androidx.datastore.preferences.core.edit
import com.welrolia.music.playback.AlterPlaybackService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * MainActivity under Robolectric against the stand-in server: signed in (or not) before the launch, the
 * playback service's binding refused, the splash skipped; text matchers and [until] drive it.
 */
abstract class ShellHarness : ViewModelHarness() {
    @get:Rule
    val compose = createEmptyComposeRule()

    lateinit var scenario: ActivityScenario<MainActivity>

    /** Launches MainActivity, signed in with [token] first when given, the media service's binding refused; the splash is let run unless [splash]. */
    fun launch(token: String? = server.adminToken, splash: Boolean = false): ActivityScenario<MainActivity> {
        // The local library is one per process: each launch starts from an empty one.
        runBlocking(Dispatchers.IO) {
            repo.clearLocalLibrary()
            if (token != null) repo.signIn(token, server.baseUrl) else app.dataStore.edit { it[Settings.Keys.BASE_URL] = server.baseUrl }
        }
        shadowOf(app).declareComponentUnbindable(ComponentName(app, AlterPlaybackService::class.java))
        scenario = ActivityScenario.launch(MainActivity::class.java)
        if (!splash) compose.mainClock.advanceTimeBy(3000)   // the splash's sequence
        return scenario
    }

    @After
    fun closeShell() {
        if (::scenario.isInitialized) scenario.close()
    }

    val vm get() = run { var v: app.library.LibraryViewModel? = null; scenario.onActivity { v = it.viewModel.value }; v!! }

    fun count(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring = substring), useUnmergedTree = true).fetchSemanticsNodes().size

    fun shows(text: String, substring: Boolean = false) =
        try { until { count(text, substring) > 0 } } catch (e: IllegalStateException) { dump(); throw AssertionError("not shown: $text", e) }

    /** Clicks the first node showing [text], scrolling a list to it first when one holds it. */
    fun tap(text: String) {
        shows(text)
        val scrolls = compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes()
        if (compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() && scrolls.isNotEmpty()) {
            compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(text))
        }
        compose.onAllNodes(hasText(text))[0].performClick()
        compose.waitForIdle()
    }

    fun dump() = printScreen(compose)
}

/** Prints the screen's texts and descriptions, nested as they stand (what a failed wait saw). */
/** The activity's window as it draws now (native graphics mode). */
fun drawnWindow(scenario: ActivityScenario<MainActivity>): Bitmap {
    var bitmap: Bitmap? = null
    scenario.onActivity { activity ->
        val view = activity.window.decorView
        bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }
    return bitmap!!
}

/** The host's part for the playback service: [service] created and its binder handed to the app's binding of it. */
fun bindPlaybackService(app: Application, service: ServiceController<AlterPlaybackService> = Robolectric.buildService(AlterPlaybackService::class.java)) =
    service.create().also {
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AlterPlaybackService::class.java), it.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
    }

fun printScreen(compose: SemanticsNodeInteractionsProvider, label: String = "screen") {
    println("---- $label")
    compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { printNode(it) }
}

private fun printNode(node: SemanticsNode, depth: Int = 0) {
    val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
    if (text != null) println("  ".repeat(depth) + text)
    node.children.forEach { printNode(it, if (text != null) depth + 1 else depth) }
}
