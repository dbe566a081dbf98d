package library

/**
 * Missing from the tree: the message NowPlayingScreen shows in a dialog while the view model's `dialog`
 * holds one (J38): its title and body, drawn by screens.DialogContent.
 */
data class DialogInfo(val title: String, val body: String)
