package app.library

import com.welrolia.music.data.LibraryRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Sends a message to the ops chat, then polls the job record until it finishes,
 * adding the reply (or an error) to the transcript.
 */
internal suspend fun runOpsChat(viewModel: LibraryViewModel, message: String) {
    val repo = viewModel.libraryRepository
    try {
        // The user's line goes into the transcript before any network call, so it shows even if
        // the server can't be reached.
        viewModel.appendTranscript(OpsMessage("user", message))
        // The stored session id is sent so the server can continue the same conversation.
        val sessionId = repo.settings.opsSessionId.first()
        val started = repo.opsChat(message, sessionId)
        if (started == null) {
            viewModel.appendTranscript(OpsMessage("error", "Couldn't reach the server."))
            return
        }
        // Poll for up to 20 minutes.
        val deadline = System.currentTimeMillis() + 1200000L
        // Counts consecutive transient errors and is reset by any Found poll. At 3 s per poll, 40
        // in a row is at least about two minutes.
        var transientErrors = 0
        while (System.currentTimeMillis() < deadline) {
            // The wait comes before each poll, so the first check happens 3 s after the job
            // starts.
            delay(3000L)
            val job = when (val poll = repo.opsJob(started.jobId)) {
                is LibraryRepository.JobPoll.Found -> {
                    transientErrors = 0
                    poll.job
                }
                // The record is gone — the server restarted before the reply was written.
                // Don't keep polling against a record that will never return.
                LibraryRepository.JobPoll.Gone -> {
                    viewModel.appendTranscript(
                        OpsMessage("error", "The server restarted before this finished. If you asked it to redeploy, that likely worked — send a new message to check.")
                    )
                    return
                }
                // A network hiccup — keep trying for a while before giving up.
                is LibraryRepository.JobPoll.Transient -> {
                    // 40 transient errors in a row: stop polling rather than burning the whole deadline.
                    if (++transientErrors >= 40) {
                        viewModel.appendTranscript(
                            OpsMessage("error", "Lost contact with the server. The job may still be running — check back shortly.")
                        )
                        return
                    }
                    continue
                }
            }
            // Any status other than "running" ends polling. Only "done" counts as a reply; every
            // other status is shown as an error.
            if (job.status != "running") {
                // A session id is saved only when a finished job reports one; otherwise the
                // previous id stays.
                job.sessionId?.let { repo.settings.setOpsSessionId(it) }
                viewModel.appendTranscript(
                    if (job.status == "done") OpsMessage("claude", job.result ?: "(no output)")
                    else OpsMessage("error", job.result ?: "The run failed.")
                )
                return
            }
        }
        viewModel.appendTranscript(OpsMessage("error", "Timed out waiting for the reply."))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.appendTranscript(OpsMessage("error", "Something went wrong: ${e.message}"))
    } finally {
        // Runs on every exit path, including early returns, so the syncing flag is always cleared.
        viewModel.isSyncing.value = false
    }
}

/** The job as the Java screens launch it: `new OpsChatJob(..., null)`, a suspend lambda; the last argument is unused. */
class OpsChatJob(private val vm: LibraryViewModel, private val message: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runOpsChat(vm, message)
}
