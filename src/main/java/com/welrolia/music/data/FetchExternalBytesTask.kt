package com.welrolia.music.data

import i4.C_2
import i4.F
import i4.D_2
import m4.h_2

/** Fetches raw bytes from a URL with a fresh default HTTP client. Errors swallowed. */
class FetchExternalBytesTask(private val url: String) {
    /**
     * Any Throwable yields null.
     */
    suspend fun run(): ByteArray? = runCatching {
        // A new client is built on every call, so no state is shared with the repository's client.
        val http = D_2(C_2())
        val request = F().apply { e(url) }.a()
        h_2(http, request).f().use { resp ->
            if (resp.d()) resp.o?.a() else null
        }
    }.getOrNull()
}
