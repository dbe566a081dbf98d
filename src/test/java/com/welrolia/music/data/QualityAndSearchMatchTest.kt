/*
 * Checks that quality names are parsed, that search tokens match, and how text is normalised for
 * search.
 */
package com.welrolia.music.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QualityAndSearchMatchTest {
    @Test
    fun qualityByNameDefaultsToHigh() {
        // fromName matches names exactly: a lower-case name or null falls back to HIGH.
        assertEquals(Quality.LOW, Quality.fromName("LOW"))
        assertEquals(Quality.HIGH, Quality.fromName("low"))
        assertEquals(Quality.HIGH, Quality.fromName(null))
    }

    @Test
    fun everyTokenMustStartAWordInSomeField() {
        // Every token must start a word in at least one field: "sid" starts "side", but "unk"
        // inside "punk" does not match, and a query of only spaces matches nothing.
        assertTrue(SearchMatchKt.matchesAllTokens("dark pink", "the dark side", "pink floyd"))
        assertTrue(SearchMatchKt.matchesAllTokens("sid", "the dark side"))
        assertFalse(SearchMatchKt.matchesAllTokens("unk", "punk"))
        assertFalse(SearchMatchKt.matchesAllTokens("dark blue", "the dark side", "pink floyd"))
        assertFalse(SearchMatchKt.matchesAllTokens("   ", "anything"))
    }

    @Test
    fun normalizeFoldsAccentsCaseAndSpaces() {
        // Accents are removed, text is lower-cased, and runs of spaces and tabs become one space
        // with the ends trimmed; null becomes "".
        assertEquals("beyonce live", LibraryRepositoryKt.normalize("  Beyoncé \t LIVE "))
        assertEquals("", LibraryRepositoryKt.normalize(null))
    }
}
