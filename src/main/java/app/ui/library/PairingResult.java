package app.ui.library;

/** Outcome of asking for access from this device: {@link Waiting} for the owner, or {@link Refused}. */
public interface PairingResult {
}
