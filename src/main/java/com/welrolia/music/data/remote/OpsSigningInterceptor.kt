/*
 * Signs requests under /ops/ with a stored key. needsSignature filters the routes. The SHA-256 hex
 * of the body is then joined with the method, path, timestamp and nonce, signed through
 * OpsKeyStore, and attached as X-Ops-* headers. A missing key id or signature sends the request
 * unsigned.
 */
package com.welrolia.music.data.remote

import android.util.Base64
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class OpsSigningInterceptor(
    private val opsKeyId: suspend () -> Long?,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath
        val method = request.method

        // Skip signing for non-ops routes, ops/ping, and key management endpoints
        if (!needsSignature(method, path)) {
            return chain.proceed(request)
        }

        // runBlocking holds the OkHttp thread while the suspend provider runs, and a null id lets
        // the request through unsigned.
        val keyId = runBlocking { opsKeyId() } ?: return chain.proceed(request)

        // Compute body hash
        val bodyBytes = request.body?.let { body ->
            Buffer().also { buf -> body.writeTo(buf) }.readByteArray()
        } ?: ByteArray(0)
        // This gives lowercase hex, two characters per byte, so 64 characters in all. A request
        // with no body hashes an empty array.
        val bodyHash = MessageDigest.getInstance("SHA-256")
            .digest(bodyBytes)
            .joinToString("") { "%02x".format(it) }

        // This is whole Unix seconds, so 12345678 ms becomes "12345".
        val ts = (System.currentTimeMillis() / 1000).toString()
        // The nonce is 32 hex characters once the dashes are removed.
        val nonce = UUID.randomUUID().toString().replace("-", "")

        // encodedPath excludes the query string, so query parameters are not covered by the
        // signature.
        val canonical = "v1|$method|$path|$ts|$nonce|$bodyHash"
        val sigBytes = OpsKeyStore.INSTANCE.sign(canonical.toByteArray(Charsets.UTF_8))
            ?: return chain.proceed(request) // key absent → send unsigned

        val signedRequest = request.newBuilder()
            .header("X-Ops-Key", keyId.toString())
            .header("X-Ops-Ts", ts)
            .header("X-Ops-Nonce", nonce)
            .header("X-Ops-Sig", Base64.encodeToString(sigBytes, Base64.NO_WRAP))
            .build()

        return chain.proceed(signedRequest)
    }

    /**
     * /ops/keys is exempt only for POST, so other methods on it are still signed.
     */
    private fun needsSignature(method: String, path: String): Boolean = when {
        !path.startsWith("/ops/") -> false
        path == "/ops/ping" -> false
        path == "/ops/keys" && method == "POST" -> false
        path == "/ops/keys/status" -> false
        else -> true
    }
}
