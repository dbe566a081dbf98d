/*
 * Checks the client that Network builds from Settings against a local MockWebServer: the bearer
 * token from the stored session, ops request signing with a key held in TestAndroidKeyStore,
 * LAN-mode TLS to LocalTls.LOCAL_HOST, and ServerDiscovery finding nothing. Each test first clears
 * the datastore and signs in as "tok-1", then starts the server itself, because the TLS tests must
 * call `useHttps` before `start`.
 */
package com.welrolia.music.data.remote

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.welrolia.music.data.Settings
import com.welrolia.music.data.dataStore
import java.io.File
import java.net.InetAddress
import java.security.KeyFactory
import java.security.KeyStore
import java.security.MessageDigest
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val settings = Settings(context)
    private val server = MockWebServer()

    @Before
    fun setUp() = runBlocking<Unit> {
        // Clears before signing in, so settings from an earlier test (ops key id, local address)
        // do not carry over.
        context.dataStore.edit { it.clear() }
        settings.signIn("tok-1", "ann", "unused")
    }

    @After
    fun tearDown() = server.shutdown()

    private fun startServer() {
        // Binds to loopback on a free port, which `server.url` and `server.port` then report.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    /**
     * Builds a new client from the current settings on each call, so settings changed earlier in a
     * test are picked up.
     */
    private fun api() = Network.api(server.url("/").toString(), Network.okHttp(settings))

    @Test
    fun callCarriesBearerTokenFromSettings() = runBlocking {
        startServer()
        // The unknown "extra" field must not break decoding.
        server.enqueue(MockResponse().setBody("""{"id":1,"username":"ann","extra":true}"""))
        assertEquals("ann", api().verify().username)
        assertEquals("Bearer tok-1", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun opsCallIsSignedWithTheReportedKey() = runBlocking {
        // The provider must be installed before `ensure`, which creates the key through it.
        TestAndroidKeyStore.install()
        assertTrue(OpsKeyStore.INSTANCE.ensure())
        // The signing interceptor sends this stored id as X-Ops-Key.
        settings.setOpsKeyId(5L)
        startServer()
        // Responses are served in the order queued: the chat call gets the first and the ping the
        // second.
        server.enqueue(MockResponse().setBody("""{"job_id":"j1","status":"queued"}"""))
        server.enqueue(MockResponse().setBody("[]"))
        api().opsChat(OpsChatIn("hello"))
        api().opsPing()

        val req = server.takeRequest()
        assertEquals("5", req.getHeader("X-Ops-Key"))
        val body = req.body.readByteArray()
        val hash = MessageDigest.getInstance("SHA-256").digest(body).joinToString("") { "%02x".format(it) }
        // Rebuilds the same canonical string the client signs, from the headers and body the
        // server recorded.
        val canonical = "v1|POST|/ops/chat|${req.getHeader("X-Ops-Ts")}|${req.getHeader("X-Ops-Nonce")}|$hash"
        val publicKey = KeyFactory.getInstance("EC")
            .generatePublic(X509EncodedKeySpec(Base64.decode(OpsKeyStore.INSTANCE.publicKeyBase64(), Base64.DEFAULT)))
        val verifier = Signature.getInstance("SHA256withECDSA").apply { initVerify(publicKey); update(canonical.toByteArray()) }
        assertTrue(verifier.verify(Base64.decode(req.getHeader("X-Ops-Sig"), Base64.DEFAULT)))
        // The ping request was sent without a signature.
        assertNull(server.takeRequest().getHeader("X-Ops-Sig"))
    }

    /** Serves https with the leaf in stubs/tls/<name>.pem / .key. */
    private fun startTls(name: String) {
        // Relative path, resolved against the test's working directory.
        val dir = File("stubs/tls")
        // Drops the BEGIN/END lines and Base64-decodes the rest into the PKCS#8 key bytes.
        fun pem(file: String) = Base64.decode(
            File(dir, file).readText().lines().filterNot { it.startsWith("-----") }.joinToString(""), Base64.DEFAULT)
        val cert = CertificateFactory.getInstance("X.509").generateCertificate(File(dir, "$name.pem").inputStream())
        val key = KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(pem("$name.key")))
        // An in-memory keystore holding the EC private key and its certificate under one alias
        // with an empty password.
        val ks = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null); setKeyEntry("k", key, CharArray(0), arrayOf(cert)) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, CharArray(0)) }
        // Only key managers are set, because this context serves the certificate and does not
        // verify peers.
        val ssl = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        // The `false` means the server is not acting as a tunnelling proxy. This has to happen
        // before `startServer`.
        server.useHttps(ssl.socketFactory, false)
        startServer()
        server.enqueue(MockResponse().setBody("ok"))
    }

    private fun getLocal(): String = runBlocking {
        settings.setLocalAddress("127.0.0.1")
        // The client's dnsSource reads the stored local address on each lookup.
        val client = Network.okHttp(settings, context = context, dnsSource = { runBlocking { settings.currentLocalAddress() } })
        // The request uses the LAN hostname and not the IP, so the certificate is checked against
        // that name.
        val url = "https://${LocalTls.LOCAL_HOST}:${server.port}/"
        client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
    }

    @Test
    fun lanModeTrustsTheBundledCaForAlterLocal() {
        startTls("alter-local")
        // The served leaf chains to the CA the client trusts, so the handshake succeeds and the
        // body is "ok".
        assertEquals("ok", getLocal())
    }

    @Test(expected = SSLHandshakeException::class)
    fun lanModeRefusesACertificateNotChainedToTheCa() {
        startTls("untrusted-alter-local")
        // The leaf is not signed by that CA, so the handshake throws, as `expected` requires.
        getLocal()
    }

    @Test
    fun discoveryEndsInNullWhenNothingAdvertises() = runBlocking {
        // With nothing advertising on the network, discovery returns null instead of throwing.
        assertNull(ServerDiscovery.discover(context, 300))
    }
}
