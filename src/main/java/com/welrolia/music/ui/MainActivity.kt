/*
 * Sets the Compose content and keeps two observable values for it: the media controller, which
 * stays null until the asynchronous connection completes, and a flag asking the UI to show the
 * now-playing view. The flag is read from the launch intent and can be raised again by later
 * intents. The controller is released and cleared when the activity is destroyed.
 */
package com.welrolia.music.ui

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.welrolia.music.playback.AlterPlaybackService
import com.google.common.util.concurrent.MoreExecutors
import app.library.LibraryViewModel
import app.library.MainScreenContent

/**
 * Hosts the Compose UI.
 *
 * Cancels any stale "update installed"
 * notification once the app is actually open.
 * Requests POST_NOTIFICATIONS at runtime on API 33+ and connects a
 * [MediaController] to [AlterPlaybackService].
 */
class MainActivity : ComponentActivity() {
    @JvmField val viewModel = viewModels<LibraryViewModel>()
    @JvmField val controller = mutableStateOf<MediaController?>(null)
    @JvmField val openNowPlaying = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 43 is the one RelaunchAfterUpdateReceiver posts, so opening the app dismisses that
        // notification.
        nm.cancel(43)
        if (Build.VERSION.SDK_INT >= 33 &&
            checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 1)
        }

        setContent {
            MainScreenContent(this, 1).invoke(currentComposer, 0)
        }

        // Only an explicit true extra turns the flag on; a null intent or an absent extra leaves
        // it false.
        openNowPlaying.value = intent?.getBooleanExtra("com.welrolia.music.OPEN_NOW_PLAYING", false) == true

        buildController()
    }

    private fun buildController() {
        val token = SessionToken(this, ComponentName(this, AlterPlaybackService::class.java))
        val future = MediaController.Builder(this, token).buildAsync()
        future.addListener(
            {
                val connected = future.get()
                // If the connection finishes after onDestroy has already run, nothing else would
                // release it, so it is released here instead of being stored.
                if (isDestroyed) {
                    connected.release()
                } else {
                    controller.value = connected
                }
            },
            MoreExecutors.directExecutor()
        )
    }

    override fun onDestroy() {
        controller.value?.release()
        controller.value = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // An intent without the extra leaves an already raised flag unchanged.
        if (intent.getBooleanExtra("com.welrolia.music.OPEN_NOW_PLAYING", false)) {
            openNowPlaying.value = true
        }
    }
}
