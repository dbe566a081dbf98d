package app.library

import com.welrolia.music.data.remote.AcquisitionRequestDto
import com.welrolia.music.data.remote.GetRequestBody

/** Requests a catalog item, merges the returned request into the offline list in place of any
 * entry with the same id, and makes sure the poller job runs unless the request is already done. */
internal suspend fun LibraryViewModel.removeAcquisition(body: GetRequestBody) {
    val request = libraryRepository.catalogGet(body) ?: return
    // The returned request goes first and replaces every entry with its id, so that id appears
    // exactly once.
    requests.value = listOf(request) + requests.value.filterNot { it.id == request.id }
    if (request.state != "done") ensureTranscriptJob()
}
