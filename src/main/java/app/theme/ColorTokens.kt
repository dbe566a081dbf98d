package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Missing from the tree: the app's accent theme as MainScreenContent uses it (`applyTheme(accent,
 * content)` around the whole UI, `defaultAccent` when no accent is stored) and the shell's (r4.ComposeSupport:
 * the theme's accent and the fixed tones of secondary text, dividers, bars, keep / remove) and the Get screen's
 * (CatalogComponents: cover placeholder, progress track). Only those members.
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
}
