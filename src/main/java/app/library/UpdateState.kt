package app.library

/** Progress of an app update after a newer version was found. */
sealed interface UpdateState

data class DownloadingState(@JvmField val percent: Int) : UpdateState

object InstallingState : UpdateState
