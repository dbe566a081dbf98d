/*
 * Exercises the ops screen's actions against a view model signed in as the admin, by invoking the
 * same action objects the screen builds. LibraryActions serves as the entry effect, ReorderFactory
 * as Approve, TextSubmitAction as Send and SyncFunction as New chat. Each action is invoked
 * directly, and then until pumps the main looper until the view model's flows or the server's
 * state show the result. The entry effect's result must be disposed, because that is what stops
 * the key pollers it starts. SkewedClockProxy sits between the app and the server and shifts the
 * Date header, which lets the view model's clock check be driven.
 */
package com.welrolia.music.ops

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import app.library.LibraryActions
import app.library.LibraryViewModel
import app.library.OpsMessage
import app.ui.library.TextSubmitAction
import com.welrolia.music.data.remote.TestAndroidKeyStore
import com.welrolia.music.library.ViewModelHarness
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lambdas.ReorderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.SyncFunction

/**
 * The ops screen's actions as OpsUi.OpsScreen builds them, through the view model against the
 * stand-in server, signed in as the admin: the entry effect (key sync), Approve, Send, New chat.
 */
@RunWith(RobolectricTestRunner::class)
class OpsScreenJobsTest : ViewModelHarness() {

    /**
     * JUnit runs the harness's clearSettings first and then this method, before each test builds
     * its view model.
     */
    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    /** The screen's DisposableEffect: `new LibraryActions(viewModel, 4)`. */
    private fun enter(vm: LibraryViewModel) = LibraryActions(vm, 4).invoke(DisposableEffectScope())

    @Test
    fun entryRegistersTheKeyAndApproveActivatesAnotherPhone() {
        val vm = signedIn()
        // The returned effect result is kept so the test can leave the screen with dispose.
        val screen = enter(vm)
        // The wait ends once the key sync reports active.
        until { vm.lastSyncError.value == "active" }
        // The server holds exactly one key, this device's, and its name carries the suffix checked
        // here.
        val own = server.state.opsKeys.values.single()
        assertTrue(own.name.endsWith(" (Example Player)"))

        // Another phone asks for access; the active-key refresher (15 s) lists it through a signed call.
        val other = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        // The public key is sent as base64 of its standard X.509 encoding, and a newly registered
        // key starts out pending.
        val asking = server.state.registerKey(Base64.getEncoder().encodeToString(other.public.encoded), "Pixel")
        assertEquals("pending", asking.status)
        // opsKeys lists the requests awaiting approval. It fills when the poller sees the pending
        // key and empties again once that key is approved.
        until { vm.opsKeys.value.isNotEmpty() }
        val request = vm.opsKeys.value.single()
        assertEquals("Pixel", request.name)

        // This is the Approve action, invoked as the screen would invoke it for this request.
        ReorderFactory(vm, 8, request).invoke()
        until { vm.opsKeys.value.isEmpty() }
        assertEquals("active", server.state.opsKeys.getValue(request.keyId).status)

        // Leaving the screen stops the key pollers the entry started.
        screen.dispose()
        // Disposing the entry effect cancels activeJob.
        assertTrue(vm.activeJob!!.isCancelled)
    }

    @Test
    fun sendGetsTheReplyWhichOutlivesTheViewModelUntilNewChat() {
        val vm = signedIn()
        val first = enter(vm)
        // The test waits for both the key status and the end of syncing before sending.
        until { vm.lastSyncError.value == "active" && !vm.syncing }

        val draft = mutableStateOf("  how is the disk?  ")
        // Send trims the draft, clears the field and marks a reply as pending.
        TextSubmitAction(1, draft, vm).invoke()
        assertEquals("", draft.value)
        assertTrue(vm.isSyncing.value)
        // A second send while the reply is pending is dropped.
        draft.value = "and the fans?"
        // isSyncing is still up at this point, and afterwards the transcript holds just one
        // question and one reply.
        TextSubmitAction(1, draft, vm).invoke()
        until { !vm.isSyncing.value }
        val transcript = vm.transcript.value
        assertEquals(listOf("user", "claude"), transcript.map { it.role })
        assertEquals(OpsMessage("user", "how is the disk?"), transcript.first())
        // This leaves the screen, and the reply that was already stored must survive it.
        first.dispose()

        // A new view model (the activity recreated) loads the stored transcript on entering.
        val again = LibraryViewModel(app)
        val screen = enter(again)
        // Entering the screen with the new view model restores the transcript from settings.
        until { again.transcript.value.isNotEmpty() && !again.syncing }
        screen.dispose()
        assertEquals(transcript, again.transcript.value)

        // This is the New chat action, bound to opsNewChat on the view model.
        SyncFunction(0, again, LibraryViewModel::class.java, "opsNewChat", "opsNewChat()V", 0, 8).invoke()
        until { again.transcript.value.isEmpty() }
        // New chat also clears the stored session id and transcript, so a later view model starts
        // out empty.
        until { runBlocking { repo.settings.opsSessionId.first() == null && repo.settings.opsTranscript.first() == null } }
    }

    @Test
    fun aServerClockFiveMinutesOffIsShown() {
        // Every answer that passes through this proxy carries a Date 300 seconds, or five minutes,
        // ahead.
        val proxy = SkewedClockProxy(server.baseUrl, offsetSeconds = 300)
        try {
            // Signing in through the proxy means every later call from the view model goes through
            // it.
            runBlocking { repo.signIn(server.adminToken, proxy.baseUrl) }
            val vm = LibraryViewModel(app)
            until { !vm.uiState.value.syncing && vm.tracks.value.isNotEmpty() }
            val screen = enter(vm)
            // A non-null lastSyncError means the entry's key sync has answered.
            until { vm.lastSyncError.value != null && !vm.syncing }
            // The five-minute gap between the Date header and the local clock is flagged.
            assertTrue(vm.serverTimeStale.value)
            screen.dispose()
        } finally {
            proxy.stop()
        }
    }
}

/**
 * Test scaffolding: a plain HTTP proxy on 127.0.0.1 in front of the stand-in whose answers carry a
 * `Date` [offsetSeconds] off the real time (the stand-in's JDK server always stamps the real time).
 */
internal class SkewedClockProxy(target: String, private val offsetSeconds: Long) {
    /**
     * Port 0 takes any free port, the backlog is 50, and the socket is bound to loopback only.
     */
    private val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    /**
     * This keeps the target's scheme, host and port, because the path the client sends already
     * includes the target's path.
     */
    private val origin = URL(target).let { "${it.protocol}://${it.host}:${it.port}" }
    val baseUrl = "http://127.0.0.1:${socket.localPort}${URL(target).path}"

    /**
     * One daemon thread accepts connections, and each connection is served on its own daemon
     * thread. Once stop closes the socket, accept throws and the loop ends. A failed serve only
     * closes its own client.
     */
    init {
        thread(isDaemon = true) {
            while (true) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { client.use { runCatching { serve(it) } } }
            }
        }
    }

    /**
     * Each connection handles exactly one request and is answered with Connection: close.
     */
    private fun serve(client: Socket) {
        val input = BufferedInputStream(client.getInputStream())
        // This reads header lines up to the blank line, and leaves the body unread in the stream.
        val head = generateSequence { line(input) }.takeWhile { it.isNotEmpty() }.toList()
        // A client that closed before sending anything gets no answer.
        if (head.isEmpty()) return
        // The request line holds the method, the path and the version, and the version is ignored.
        val (method, path) = head[0].split(" ")
        val headers = head.drop(1).map { it.substringBefore(":").trim() to it.substringAfter(":").trim() }
        // The body is read by Content-Length alone, and is zero bytes when that header is absent.
        val length = headers.firstOrNull { it.first.equals("Content-Length", true) }?.second?.toInt() ?: 0
        val body = input.readNBytes(length)
        val conn = URL(origin + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        // Host, Connection and Content-Length are left to HttpURLConnection to set.
        // Accept-Encoding is not passed on, so the body can be relayed byte for byte.
        headers.filter { it.first.lowercase() !in setOf("host", "connection", "content-length", "accept-encoding") }
            .forEach { conn.setRequestProperty(it.first, it.second) }
        // doOutput must be set before the output stream is opened, and requests without a body
        // send nothing.
        if (length > 0) { conn.doOutput = true; conn.outputStream.use { it.write(body) } }
        // Reading the status code is what sends the request.
        val status = conn.responseCode
        // For status 400 and above, HttpURLConnection serves the body through errorStream, and
        // getInputStream would throw instead. A missing body becomes an empty array.
        val bytes = (if (status >= 400) conn.errorStream else conn.inputStream)?.use { it.readBytes() } ?: ByteArray(0)
        // This is the real UTC time plus the offset, in RFC 1123 form, so an offset of 300 reads
        // five minutes ahead.
        val date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(offsetSeconds))
        val out = client.getOutputStream()
        out.write(buildString {
            // Any reason phrase will do here, since clients read the status code.
            append("HTTP/1.1 $status X\r\n")
            // The null key is HttpURLConnection's status line. The Date, length and framing
            // headers are dropped because fresh ones are written below.
            conn.headerFields.filterKeys { it != null && it.lowercase() !in setOf("date", "transfer-encoding", "content-length", "connection") }
                .forEach { (k, values) -> values.forEach { append("$k: $it\r\n") } }
            // The length is that of the buffered body, which is sent whole rather than chunked.
            append("Date: $date\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n")
        }.toByteArray())
        out.write(bytes)
        out.flush()
    }

    /**
     * This reads from the same buffered stream that readNBytes uses later, so the body bytes after
     * the blank line are still there. Each byte becomes the char with the same code, a CR before
     * the LF is trimmed, and reaching end of stream with nothing read gives null.
     */
    private fun line(input: BufferedInputStream): String? {
        val b = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (b.isEmpty()) null else b.toString()
            if (c == '\n'.code) return b.toString().trimEnd('\r')
            b.append(c.toChar())
        }
    }

    /**
     * Closing the socket is what ends the accept loop.
     */
    fun stop() = socket.close()
}
