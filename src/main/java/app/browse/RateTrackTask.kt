/*
 * Stores a rating for a track by handing it to the resolver's repository.
 */
package app.browse

class RateTrackTask(
    private val source: MediaItemResolver,
    private val trackId: Long,
    private val rating: String
) {

    suspend operator fun invoke() {
        source.repository.rate(trackId, rating)
    }
}
