@file:JvmName("ComposeRtKt")

package retarget.rt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Static helpers for library members whose names Java can't write (see stubs/mapping.txt). Real types only. */

/** layout.SpacedBy(space) = Arrangement.spacedBy(space.dp). */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/**
 * vector.VectorIconBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask):
 * ImageVector.Builder, with tint (mask bit 5) and blend mode (bit 6) left to their defaults when the mask says so.
 */
fun imageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
): ImageVector.Builder {
    val tint = if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong())
    // The files always leave the blend mode to its default (mask 96); Kotlin can't build a BlendMode from its int.
    require(mask and 64 != 0) { "an explicit tint blend mode ($tintBlendMode) is not supported" }
    val blend = BlendMode.SrcIn
    return ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, tint, blend, autoMirror)
}

/** graphics.SolidFill(color) = SolidColor(color) (a Color's packed value). */
fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/**
 * MusicBarContent's new LinearGradient(colors, start, end, tileMode): Brush.linearGradient with no stops;
 * colors are boxed Colors, start and end Offsets' packed values (two float bits), tileMode TileMode's int.
 */
@Suppress("UNCHECKED_CAST")
fun linearGradient(colors: List<*>, start: Long, end: Long, tileMode: Int): androidx.compose.ui.graphics.LinearGradient {
    fun offset(packed: Long) = androidx.compose.ui.geometry.Offset(
        java.lang.Float.intBitsToFloat((packed ushr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))
    val mode = listOf(androidx.compose.ui.graphics.TileMode.Clamp, androidx.compose.ui.graphics.TileMode.Repeated,
        androidx.compose.ui.graphics.TileMode.Mirror, androidx.compose.ui.graphics.TileMode.Decal)[tileMode]
    return androidx.compose.ui.graphics.Brush.linearGradient(colors as List<Color>, offset(start), offset(end), mode)
        as androidx.compose.ui.graphics.LinearGradient
}
