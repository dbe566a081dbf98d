package com.welrolia.music.data;

import G3.Intrinsics;

import N3.StringsKt;
import N3.q_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchMatchKt {

	/** Matches when EVERY space-separated token of [normalizedQuery] aligns to a word in one of [fields].
	 *  A query without tokens never matches. */
	public static final boolean matchesAllTokens(String normalizedQuery, String... fields) {
		Intrinsics.e(normalizedQuery, "normalizedQuery");
		Intrinsics.e(fields, "fields");
		Iterable<String> parts = StringsKt.A0(normalizedQuery, new char[]{' '});
		ArrayList tokens = new ArrayList();
		for (Object obj : parts) {
			if (!StringsKt.p0((String) obj)) {
				tokens.add(obj);
			}
		}
		// A query of only spaces matches nothing rather than the whole library.
		if (tokens.isEmpty()) {
			return false;
		}
		Iterator iterator = tokens.iterator();
		while (iterator.hasNext()) {
			String token = (String) iterator.next();
			int length = fields.length;
			boolean matched = false;
			// Each token may be found in a different field, for example one in the artist and one
			// in the album.
			for (int i = 0; i < length; i++) {
				if (wordPrefixMatch(fields[i], token)) {
					matched = true;
				}
			}
			if (!matched) {
				return false;
			}
		}
		return true;
	}

	/** True if [token] is a prefix of any word in [norm]. Both must already be normalized + lowercased.
	 *  Matches at the start of the field OR right after a space — i.e. at a word start within the field
	 *  (so it finds a word anywhere in a multi-word field like an album title, not just at its front).
	 */
	public static final boolean wordPrefixMatch(String norm, String token) {
        // The space prepended to the token limits the second check to word starts, so "unk" does
        // not match "punk".
        return q_2.c0(norm, token, false) || StringsKt.g0(norm, " ".concat(token));
    }
}
