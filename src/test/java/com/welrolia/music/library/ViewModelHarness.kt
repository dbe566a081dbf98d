package com.welrolia.music.library

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.library.LibraryViewModel
import com.welrolia.music.data.LibraryRepository
import com.welrolia.music.data.dataStore
import androidx.lifecycle.viewModelScope
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The view model against the stand-in server: the app's own LibraryRepository, Settings and Room,
 * the server started in-process on 127.0.0.1. The view model's coroutines run on the paused main
 * looper, so [until] runs it (and moves its clock on) until the state shows the job's result.
 */
abstract class ViewModelHarness {
    val app: Application = ApplicationProvider.getApplicationContext()
    /** How often the stand-in moves requests and chat jobs on (a getter: read while the harness is built). */
    open val stepMillis: Long get() = 20
    val server: StandInServer = StandInServer.start(0, stepMillis = stepMillis)
    val repo get() = LibraryRepository.get(app)
    /** The stand-in's admin, whose token [signedIn] uses by default. */
    val owner get() = server.state.users.values.single { it.username == "owner" }

    // The preferences store is one per process, so each test starts signed out. DataStore runs an
    // edit's transform in its caller's context, so an edit a view model left on the main thread must
    // be able to finish: the clear runs off the main thread while the main looper keeps running.
    @Before
    fun clearSettings() {
        val clear = GlobalScope.launch(Dispatchers.IO) { app.dataStore.edit { it.clear() } }
        until { clear.isCompleted }
    }

    private val opened = mutableListOf<LibraryViewModel>()

    /** A view model this test opens; [close] ends its jobs when the test is over. */
    fun viewModel() = LibraryViewModel(app).also { opened += it }

    // A view model's DataStore writes run their edit on the main thread: its jobs are cancelled
    // and the looper run until quiet, so no edit is left holding the store for the next test.
    @After
    fun close() {
        opened.forEach { it.viewModelScope.cancel() }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        server.stop()
    }

    /** Signs the device in with [token] (the repository's own sign-in), then opens the view model. */
    fun signedIn(token: String = server.adminToken): LibraryViewModel {
        runBlocking { repo.signIn(token, server.baseUrl) }
        return viewModel().also { vm -> until { !vm.uiState.value.syncing && vm.tracks.value.isNotEmpty() } }
    }

    fun until(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the view model" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** The coroutines running on [vm]'s scope now. */
    fun jobs(vm: LibraryViewModel) = vm.viewModelScope.coroutineContext.job.children.filter { it.isActive }.toSet()

    /** Until no coroutine started since [running] is left and no sync or request is open (of overlapping syncs, the first to end lowers the flag). */
    fun settled(vm: LibraryViewModel, running: Set<Job>) =
        until { jobs(vm).all { it in running } && !vm.uiState.value.syncing && vm.libraryRepository.http.dispatcher.runningCallsCount() == 0 }

    /** Launches a job on the view model's scope, as the screens do, and waits for it to end. */
    fun run(vm: LibraryViewModel, job: suspend () -> Unit) {
        var failure: Throwable? = null
        val launched = vm.viewModelScope.launch { try { job() } catch (t: Throwable) { failure = t } }
        until { launched.isCompleted }
        failure?.let { throw it }
    }
}
