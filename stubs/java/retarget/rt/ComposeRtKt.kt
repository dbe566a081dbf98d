/*
 * Turns the packed longs, ints and default-bit masks that Java callers pass into real Compose
 * values (arrangement, vector builder, brush, stroke, text style, text-field colours) and hands
 * them to the public constructors and factories.
 */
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
    // The tintBlendMode argument is ignored here, and the blend mode is always BlendMode.SrcIn,
    // which is ImageVector.Builder's default. The public builder takes any blend mode. Here the
    // require above throws IllegalArgumentException whenever mask bit 64 is clear, so an explicit
    // blend mode never reaches the builder.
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

/** HueRingDrawer's DrawScope.C(dp): an Int's dp in pixels (the receiver's density). */
fun dpToPx(density: androidx.compose.ui.unit.Density, dp: Int): Float = with(density) { dp.dp.toPx() }

/** HueRingDrawer's Stroke(width, miter, cap, join, mask): the synthetic $default constructor's rule (bit set = default). */
fun stroke(width: Float, miter: Float, cap: Int, join: Int, mask: Int): androidx.compose.ui.graphics.drawscope.Stroke {
    val caps = listOf(androidx.compose.ui.graphics.StrokeCap.Butt, androidx.compose.ui.graphics.StrokeCap.Round,
        androidx.compose.ui.graphics.StrokeCap.Square)
    val joins = listOf(androidx.compose.ui.graphics.StrokeJoin.Miter, androidx.compose.ui.graphics.StrokeJoin.Round,
        androidx.compose.ui.graphics.StrokeJoin.Bevel)
    return androidx.compose.ui.graphics.drawscope.Stroke(
        width = if (mask and 1 != 0) 0.0f else width,
        miter = if (mask and 2 != 0) androidx.compose.ui.graphics.drawscope.Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) androidx.compose.ui.graphics.drawscope.Stroke.DefaultCap else caps[cap],
        join = if (mask and 8 != 0) androidx.compose.ui.graphics.drawscope.Stroke.DefaultJoin else joins[join],
    )
}

/** ColorPickerKt's hex field style: TextStyle(color, fontSize), the font size a TextUnit's packed value (sp or em). */
fun textStyle(color: Long, fontSize: Long): androidx.compose.ui.text.TextStyle {
    val value = java.lang.Float.intBitsToFloat(fontSize.toInt())
    val size = when (fontSize and 0xFF00000000L) {
        0x100000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
        0x200000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
        else -> androidx.compose.ui.unit.TextUnit.Unspecified
    }
    return androidx.compose.ui.text.TextStyle(color = Color(color.toULong()), fontSize = size)
}

/** ColorPickerKt's new TextFieldColors(...) (R8 inlined OutlinedTextFieldDefaults.colors): the 43 colours, packed. */
fun textFieldColors(
    focusedTextColor: Long,
    unfocusedTextColor: Long,
    disabledTextColor: Long,
    errorTextColor: Long,
    focusedContainerColor: Long,
    unfocusedContainerColor: Long,
    disabledContainerColor: Long,
    errorContainerColor: Long,
    cursorColor: Long,
    errorCursorColor: Long,
    textSelectionColors: androidx.compose.foundation.text.selection.TextSelectionColors,
    focusedIndicatorColor: Long,
    unfocusedIndicatorColor: Long,
    disabledIndicatorColor: Long,
    errorIndicatorColor: Long,
    focusedLeadingIconColor: Long,
    unfocusedLeadingIconColor: Long,
    disabledLeadingIconColor: Long,
    errorLeadingIconColor: Long,
    focusedTrailingIconColor: Long,
    unfocusedTrailingIconColor: Long,
    disabledTrailingIconColor: Long,
    errorTrailingIconColor: Long,
    focusedLabelColor: Long,
    unfocusedLabelColor: Long,
    disabledLabelColor: Long,
    errorLabelColor: Long,
    focusedPlaceholderColor: Long,
    unfocusedPlaceholderColor: Long,
    disabledPlaceholderColor: Long,
    errorPlaceholderColor: Long,
    focusedSupportingTextColor: Long,
    unfocusedSupportingTextColor: Long,
    disabledSupportingTextColor: Long,
    errorSupportingTextColor: Long,
    focusedPrefixColor: Long,
    unfocusedPrefixColor: Long,
    disabledPrefixColor: Long,
    errorPrefixColor: Long,
    focusedSuffixColor: Long,
    unfocusedSuffixColor: Long,
    disabledSuffixColor: Long,
    errorSuffixColor: Long,
): androidx.compose.material3.TextFieldColors = androidx.compose.material3.TextFieldColors(
    Color(focusedTextColor.toULong()),
    Color(unfocusedTextColor.toULong()),
    Color(disabledTextColor.toULong()),
    Color(errorTextColor.toULong()),
    Color(focusedContainerColor.toULong()),
    Color(unfocusedContainerColor.toULong()),
    Color(disabledContainerColor.toULong()),
    Color(errorContainerColor.toULong()),
    Color(cursorColor.toULong()),
    Color(errorCursorColor.toULong()),
    textSelectionColors,
    Color(focusedIndicatorColor.toULong()),
    Color(unfocusedIndicatorColor.toULong()),
    Color(disabledIndicatorColor.toULong()),
    Color(errorIndicatorColor.toULong()),
    Color(focusedLeadingIconColor.toULong()),
    Color(unfocusedLeadingIconColor.toULong()),
    Color(disabledLeadingIconColor.toULong()),
    Color(errorLeadingIconColor.toULong()),
    Color(focusedTrailingIconColor.toULong()),
    Color(unfocusedTrailingIconColor.toULong()),
    Color(disabledTrailingIconColor.toULong()),
    Color(errorTrailingIconColor.toULong()),
    Color(focusedLabelColor.toULong()),
    Color(unfocusedLabelColor.toULong()),
    Color(disabledLabelColor.toULong()),
    Color(errorLabelColor.toULong()),
    Color(focusedPlaceholderColor.toULong()),
    Color(unfocusedPlaceholderColor.toULong()),
    Color(disabledPlaceholderColor.toULong()),
    Color(errorPlaceholderColor.toULong()),
    Color(focusedSupportingTextColor.toULong()),
    Color(unfocusedSupportingTextColor.toULong()),
    Color(disabledSupportingTextColor.toULong()),
    Color(errorSupportingTextColor.toULong()),
    Color(focusedPrefixColor.toULong()),
    Color(unfocusedPrefixColor.toULong()),
    Color(disabledPrefixColor.toULong()),
    Color(errorPrefixColor.toULong()),
    Color(focusedSuffixColor.toULong()),
    Color(unfocusedSuffixColor.toULong()),
    Color(disabledSuffixColor.toULong()),
    Color(errorSuffixColor.toULong()),
)
