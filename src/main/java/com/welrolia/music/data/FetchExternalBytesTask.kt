package com.welrolia.music.data

import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches raw bytes from a URL with a fresh default HTTP client. Errors swallowed. */
class FetchExternalBytesTask(private val url: String) {
    /**
     * Any Throwable yields null.
     */
    suspend fun run(): ByteArray? = runCatching {
        // A new client is built on every call, so no state is shared with the repository's client.
        val http = OkHttpClient()
        val request = Request.Builder().url(url).build()
        http.newCall(request).execute().use { resp ->
            if (resp.isSuccessful) resp.body?.bytes() else null
        }
    }.getOrNull()
}
