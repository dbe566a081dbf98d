package app.browse

/**
 * Resolves a playable URL for [trackId]: the local file when one exists,
 * otherwise a stream URL at the current quality. Null when any step fails.
 */
class ResolveStreamUrl(private val owner: RetryingListener, private val trackId: Long) {
    suspend fun resolve(): String? =
        runCatching {
            val repo = owner.repository
            // This runs before the local-file check, so a failure here gives null even for a track
            // with a local file.
            val base = repo.baseUrlNow()
            repo.localFile(trackId)?.let { return@runCatching "file://${it.absolutePath}" }
            repo.streamUrlFor(base, trackId, quality = repo.currentQuality())
        }.getOrNull()
}
