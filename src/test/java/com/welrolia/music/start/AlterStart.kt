package com.welrolia.music.start

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.welrolia.music.data.Settings
import com.welrolia.music.ui.MainActivity
import com.welrolia.music.ui.bindPlaybackService
import com.welrolia.music.ui.drawnWindow
import com.welrolia.music.ui.printScreen
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The program's start command (README): the stand-in server, then MainActivity under Robolectric
 * (the app's host here) with its settings pointed at the server and signed in as its owner, the
 * playback service created and its binder handed to the controller's binding (the host's part, as
 * ShellHarness does); once the first sync is in it prints the text on the screen and writes a
 * screenshot to target/alter-start.png. Not a test (its name keeps it out of `mvn test`); run it with
 * `mvn -B -ntp test -Dtest=AlterStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlterStart {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val server = StandInServer.start(0)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        runBlocking { Settings(app).signIn(server.adminToken, "owner", server.baseUrl, isAdmin = true) }
        val service = bindPlaybackService(app)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // The session's first sync (up to a minute), then the rest of the splash's 2.8 s.
            var synced = false
            for (step in 1..600) {
                if (synced) break
                compose.mainClock.advanceTimeBy(100)
                Thread.sleep(50)
                scenario.onActivity { val vm = it.viewModel.value; synced = !vm.uiState.value.syncing && vm.tracks.value.isNotEmpty() }
            }
            compose.mainClock.advanceTimeBy(3000)
            compose.waitForIdle()
            printScreen(compose, "on the screen")
            val bitmap = drawnWindow(scenario)
            val png = File("target/alter-start.png").absoluteFile
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("---- screenshot: $png (${bitmap.width}x${bitmap.height})")
        }
        service.destroy()
        server.stop()
    }
}
