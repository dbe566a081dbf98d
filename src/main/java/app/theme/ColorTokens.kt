package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/**
 * Missing from the tree: the app's accent theme as MainScreenContent uses it (`applyTheme(accent,
 * content)` around the whole UI, `defaultAccent` when no accent is stored) and the shell's (r4.ComposeSupport:
 * the theme's accent and the fixed tones of secondary text, dividers, bars, keep / remove) and the Get screen's
 * (CatalogComponents: cover placeholder, progress track), and the tones the other screens name (several names for
 * one tone stand as one value each). Only those members.
 */
object ColorTokens {
    /**
     * The accent before one is picked or cached, as a Color's packed value: the first fixed preset
     * of the picker (ColorPickerKt, ARGB 4294929259).
     */
    @JvmField
    val defaultAccent: Long = Color(4294929259L).value.toLong()

    /**
     * A dark Material scheme whose primary colour is [accent] (a Color's packed value, as
     * MainScreenContent passes it); the content draws inside it.
     */
    @JvmStatic
    @Composable
    fun applyTheme(accent: Long, content: @Composable () -> Unit) {
        val primary = Color(accent.toULong())
        CompositionLocalProvider(LocalAccent provides primary) {
            MaterialTheme(
                colorScheme = darkColorScheme(
                    primary = primary,
                    secondary = primary,
                    background = Color.Black,
                    surface = Color.Black,
                ),
                content = content,
            )
        }
    }

    /** Secondary text and inactive icons. */
    @JvmField
    val muted: Long = Color(0xFF9E9E9EL).value.toLong()

    /** Hairlines between the content and the bars. */
    @JvmField
    val divider: Long = Color(0xFF2A2A2AL).value.toLong()

    /** The mini player's and the bottom bar's background. */
    @JvmField
    val surface: Long = Color(0xFF161616L).value.toLong()

    /** Positive actions (Keep). */
    @JvmField
    val success: Long = Color(0xFF66BB6AL).value.toLong()

    /** Destructive actions (Remove). */
    @JvmField
    val error: Long = Color(0xFFEF5350L).value.toLong()

    /** A cover not loaded yet (the Get screen's covers). */
    @JvmField
    val placeholder: Long = Color(0xFF262626L).value.toLong()

    /** The unfilled part of a progress ring or bar (the Get screen's requests). */
    @JvmField
    val track: Long = Color(0xFF333333L).value.toLong()

    private val LocalAccent = staticCompositionLocalOf { Color(defaultAccent.toULong()) }

    /** The accent [applyTheme] put in place, read through the caller's composer (the Java screens). */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun accent(composer: androidx.compose.runtime.Composer): Long = composer.consume(LocalAccent).value.toLong()

    /** The same accent for Kotlin composables (AudioDevicePicker's rows). */
    @Composable
    fun accent(): Color = LocalAccent.current

    /** Cards and tiles (ops chat bubbles, device requests). */
    @JvmField
    val cardBackground: Long = Color(0xFF1E1E1EL).value.toLong()

    /** Second lines of rows (artist, counts). */
    @JvmField
    val secondaryText: Long = Color(0xFFB3B3B3L).value.toLong()

    @JvmField
    val textSecondary: Long = secondaryText

    /** Third lines, below [secondaryText]. */
    @JvmField
    val tertiaryText: Long = Color(0xFF7A7A7AL).value.toLong()

    /** Primary text on the dark background. */
    @JvmField
    val textColor: Long = Color(0xFFF2F2F2L).value.toLong()

    @JvmField
    val textPrimary: Long = textColor

    @JvmField
    val onSurface: Long = textColor

    /** Icons at rest. */
    @JvmField
    val iconColor: Long = Color(0xFFDADADAL).value.toLong()

    @JvmField
    val iconTint: Long = iconColor

    @JvmField
    val mutedText: Long = muted

    @JvmField
    val textMuted: Long = muted

    @JvmField
    val mutedColor: Long = muted

    @JvmField
    val errorRed: Long = error

    @JvmField
    val dangerColor: Long = error

    /** The fixed accent (the default one), beside the picked one that [accent] reads. */
    @JvmField
    val accentColor: Long = defaultAccent

    /** The same fixed accent as PlaylistHeader reads it (the album header's "Downloaded" row). */
    @JvmField
    val accent: Long = defaultAccent

    /** The top of the album header's gradient (PlaylistHeader), fading into the surface below it. */
    @JvmField
    val gradientStart: Long = Color(0xFF3A3A3AL).value.toLong()

    /** The same top as the artist and playlist headers read it (AlbumListItem). */
    @JvmField
    val headerGradient: Long = gradientStart

    /** The unfilled part of a slider. */
    @JvmField
    val inactiveTrack: Long = Color(0xFF4A4A4AL).value.toLong()

    /** The square behind a playlist's icon. */
    @JvmField
    val iconBackground: Long = Color(0xFF2C2C2CL).value.toLong()

    /** A favourited track's heart. */
    @JvmField
    val favorite: Long = Color(0xFFE91E63L).value.toLong()

    /** A disliked track's mark. */
    @JvmField
    val dislike: Long = Color(0xFFFF7043L).value.toLong()

    /** Behind the colour picker's swatches. */
    @JvmField
    val background: Long = Color(0xFF000000L).value.toLong()

    /** A device request's pairing code. */
    @JvmField
    val codeStyle: TextStyle = TextStyle(fontFamily = FontFamily.Monospace, letterSpacing = 4.sp)

    /** Small print under a row. */
    @JvmField
    val caption: TextStyle = TextStyle(fontSize = 12.sp)

    @JvmStatic
    fun activeColor(composer: androidx.compose.runtime.Composer): Long = accent(composer)

    @JvmStatic
    fun activeTint(composer: androidx.compose.runtime.Composer): Long = accent(composer)

    @JvmStatic
    fun primary(composer: androidx.compose.runtime.Composer): Long = accent(composer)

    /** The content colour in place where the caller draws. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun textColor(composer: androidx.compose.runtime.Composer): Long = composer.consume(LocalContentColor).value.toLong()

    /** Black or white, whichever reads on [color] (a Color's packed value). */
    @JvmStatic
    fun onColor(color: Long): Long =
        (if (Color(color.toULong()).luminance() > 0.5f) Color.Black else Color.White).value.toLong()
}
