package com.welrolia.music.data

import okhttp3.Request

/** Fetches raw bytes from a URL with the repository's HTTP client. Returns null on failure. */
class FetchBytesTask(
    private val url: String,
    private val repository: LibraryRepository,
) {
    /**
     * Any Exception from building, sending or reading yields null.
     */
    suspend fun run(): ByteArray? = try {
        val request = Request.Builder().url(url).build()
        // use closes the response on every path, including early null returns.
        repository.http.newCall(request).execute().use { resp ->
            if (resp.isSuccessful) resp.body?.bytes() else null
        }
    } catch (e: Exception) {
        null
    }
}
