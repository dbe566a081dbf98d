/*
 * Immutable summary of one sync pass. It records how many tracks were added and removed and how
 * many ratings and plays were flushed. It also carries an error message, and getOk treats the
 * absence of that message as success.
 */
package com.welrolia.music.data;

import G3.g_2;

/** Result of a library sync pass. */
public final class SyncResult {
    private final int added;
    private final int removed;
    private final int ratingsFlushed;
    private final int playsFlushed;
    private final String error;       // null on success

	/**
	 * Gives a successful result with every count zero.
	 */
	public SyncResult() {
		this(0, 0, 0, 0, null);
	}

	public SyncResult(int added, int removed, int ratingsFlushed, int playsFlushed, String error) {
        this.added = added;
        this.removed = removed;
        this.ratingsFlushed = ratingsFlushed;
        this.playsFlushed = playsFlushed;
        this.error = error;
    }

	/** Each set bit in [defaults] replaces the matching argument with its default value. */
	public SyncResult(int added, int removed, int ratingsFlushed, int playsFlushed, String error, int defaults, g_2 marker) {
		// Each bit picks one argument: 1 added, 2 removed, 4 ratingsFlushed, 8 playsFlushed, 0x10
		// error. For example, defaults = 0x12 keeps added, ratingsFlushed and playsFlushed but
		// sets removed to 0 and error to null.
		this((defaults & 1) != 0 ? 0 : added, (defaults & 2) != 0 ? 0 : removed, (defaults & 4) != 0 ? 0 : ratingsFlushed,
				(defaults & 8) == 0 ? playsFlushed : 0, (defaults & 0x10) != 0 ? null : error);
	}

	public final int getAdded() {
		return added;
	}

	public final String getError() {
		return error;
	}

	/**
	 * Only the error decides success; the counts are not checked, so an all-zero result with no
	 * error still reports ok.
	 */
	public final boolean getOk() {
		return error == null;
	}

	public final int getPlaysFlushed() {
		return playsFlushed;
	}

	public final int getRatingsFlushed() {
		return ratingsFlushed;
	}

	public final int getRemoved() {
		return removed;
	}
}
