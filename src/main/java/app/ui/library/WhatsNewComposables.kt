package app.ui.library

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/**
 * Missing from the first commit: the content of the "What's new" card's dismiss button
 * (UpdateSectionContent mode 0 hands it to IconButton): a close icon.
 */
object WhatsNewComposables {
    private val close: ImageVector by lazy {
        ImageVector.Builder("Close", 24.dp, 24.dp, 24f, 24f).addPath(
            PathParser().parsePathString("M19,6.41L17.59,5 12,10.59 6.41,5 5,6.41 10.59,12 5,17.59 6.41,19 12,13.41 17.59,19 19,17.59 13.41,12z").toNodes(),
            fill = SolidColor(Color.Black),
        ).build()
    }

    private val content: @Composable () -> Unit = { Icon(close, "Dismiss") }

    @JvmField
    val buttonContent = composableLambdaInstance(-1096344374, false, content)
}
