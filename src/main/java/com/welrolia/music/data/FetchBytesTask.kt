package com.welrolia.music.data

import i4.F
import m4.h_2

/** Fetches raw bytes from a URL with the repository's HTTP client. Returns null on failure. */
class FetchBytesTask(
    private val url: String,
    private val repository: LibraryRepository,
) {
    /**
     * Any Exception from building, sending or reading yields null.
     */
    suspend fun run(): ByteArray? = try {
        val request = F().apply { e(url) }.a()
        // use closes the response on every path, including early null returns.
        h_2(repository.http, request).f().use { resp ->
            if (resp.d()) resp.o?.a() else null
        }
    } catch (e: Exception) {
        null
    }
}
