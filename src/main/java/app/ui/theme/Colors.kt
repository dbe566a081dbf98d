package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens

/**
 * Missing from the tree: the colour names LibraryChoiceContent (the "Whose library?" card) reads, as
 * ColorTokens holds them: the accent in place, cards, dividers, and black or white text on a colour.
 */
val AccentColor: Color
    @Composable get() = ColorTokens.accent()

val CardBackground: Color = Color(ColorTokens.cardBackground.toULong())

val DividerColor: Color = Color(ColorTokens.divider.toULong())

fun contentColorOn(color: Color): Color = Color(ColorTokens.onColor(color.value.toLong()).toULong())
