package com.welrolia.music.data;

import G3.Intrinsics;

import T2.v_2;

import java.util.Iterator;

/** Music-streaming quality: ORIGINAL (lossless), HIGH, or LOW (data saver). */
public enum Quality {
    ORIGINAL("original", "Lossless"),
    HIGH("high", "High"),
    LOW("low", "Data saver");

    /**
     * Value exchanged with the API; label is only for display.
     */
    private final String apiValue;
    private final String label;

	private static final A3.a_2 $ENTRIES = v_2.D(values());
	public static final Companion Companion = new Companion();

    Quality(String apiValue, String label) {
        this.apiValue = apiValue;
        this.label = label;
    }

    public static A3.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getApiValue() {
        return apiValue;
    }

    public final String getLabel() {
        return label;
    }

    /** Looks up a quality by its enum name, as Settings stores it, defaulting to HIGH. */
    public static Quality fromName(String name) {
        for (Quality quality : values()) {
            if (quality.name().equals(name)) return quality;
        }
        return HIGH;
    }

    public static final class Companion {
		private Companion() {
        }

		/** Looks up a quality by its API value, defaulting to HIGH. */
		public final Quality from(String value) {
			Quality found = null;
			Iterator iterator = Quality.getEntries().iterator();
			while (iterator.hasNext()) {
				Quality quality = (Quality) iterator.next();
				// API values are unique, so the entry order does not change which one is found.
				if (Intrinsics.a(quality.getApiValue(), value)) {
					found = quality;
					break;
				}
			}
			return found == null ? HIGH : found;
        }
    }
}
