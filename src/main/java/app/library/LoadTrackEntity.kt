package app.library

internal suspend fun loadTrackEntity(controller: PlaybackController, trackId: Long) {
    // An unknown id does nothing: state stays and playback does not start.
    controller.app.libraryRepository.track(trackId)?.let { track ->
        controller.currentTrackState.value = track
        controller.app.reportPlayback(track, "start", 0.0, sessionId = controller.sessionId, source = controller.sourceId)
    }
}
