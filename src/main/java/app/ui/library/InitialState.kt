package app.ui.library

/**
 * Missing from the tree: the pairing result before anything was asked (StateSetter kind 21 writes
 * it back, as "Try again" does on the setup screen, app.tracks.TrackSection).
 */
object InitialState : PairingResult
