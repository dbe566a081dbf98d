/*
 * Streams the APK from the repository's base URL into a fixed cache file, reporting whole-number
 * percent progress as it goes, then rereads the file to hash it with SHA-256. The hex digest is
 * compared to the expected value ignoring case. A match returns the file, a mismatch deletes it
 * and returns null, and any thrown exception also gives null through runCatching.
 */
package com.welrolia.music.data

import java.io.File
import okhttp3.Request

/**
 * Downloads the latest APK into the app cache, verifying its SHA-256 before
 * returning the File.
 * Returns null on HTTP failure, checksum mismatch or any error.
 */
class DownloadUpdateTask(
    private val repository: LibraryRepository,
    private val expectedSha256: String,
    private val onProgress: (Int) -> Unit,
) {
    suspend fun run(): File? {
        return runCatching {
            val baseUrl = repository.baseUrlNow()
            val cacheDir = File(repository.appContext.cacheDir, "updates")
            cacheDir.mkdirs()
            val apkFile = File(cacheDir, "alter-music.apk")
            val request = Request.Builder().url("$baseUrl/app/latest.apk").build()
            // These lambdas are inline, so the returns inside leave run() itself with null and
            // skip the hash check.
            repository.http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return null
                val body = response.body ?: return null
                val total = body.contentLength()
                apkFile.outputStream().use { out ->
                    val input = body.source().inputStream()
                    val buf = ByteArray(65_536)
                    var downloaded = 0L
                    var lastPct = -1
                    while (true) {
                        val read = input.read(buf)
                        if (read < 0) break
                        out.write(buf, 0, read)
                        downloaded += read
                        // A length of -1 means the size is unknown, so no progress is reported; 3
                        // MB read of 10 MB gives 30.
                        if (total > 0) {
                            val pct = (downloaded * 100 / total).toInt()
                            // Reports only when the percent changes, so each value is sent once
                            // rather than once per buffer.
                            if (pct != lastPct) { lastPct = pct; onProgress(pct) }
                        }
                    }
                }
            }
            val digest = java.security.MessageDigest.getInstance("SHA-256")
            apkFile.inputStream().use { s ->
                val buf = ByteArray(65_536)
                while (true) { val n = s.read(buf); if (n < 0) break; digest.update(buf, 0, n) }
            }
            // Each byte becomes two lowercase hex digits, giving 64 characters to compare.
            val hash = digest.digest().joinToString("") { "%02x".format(it) }
            if (hash.equals(expectedSha256, ignoreCase = true)) apkFile else { apkFile.delete(); null }
        }.getOrNull()
    }
}
