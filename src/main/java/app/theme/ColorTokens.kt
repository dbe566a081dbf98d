package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Missing from the tree: the app's accent theme as MainScreenContent uses it (`applyTheme(accent,
 * content)` around the whole UI, `defaultAccent` when no accent is stored). Only those members.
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
