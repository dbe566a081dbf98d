@file:JvmName("ComposeUiRt")

package retarget.rt

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.TileMode

/*
 * Library-name layer: Compose pieces the files reach under minified names that no mapping line can
 * express (a package-private lambda, a constructor R8 inlined with value-class arguments).
 */

/** `u.n_2.l`: the default content-type lambda of LazyListScope.items (`{ null }`), whose class is package-private. */
@JvmField
val nullContentType: (Int) -> Any? = { null }

/**
 * `new app.graphics.C_2(colors, start, end, tileMode)`: the LinearGradient that Brush.linearGradient builds,
 * with the start and end offsets packed (x high, y low) and the tile mode as its int value.
 */
fun linearGradient(colors: List<Color>, start: Long, end: Long, tileMode: Int): LinearGradient =
    Brush.linearGradient(colors, unpack(start), unpack(end), tileModeOf(tileMode)) as LinearGradient

private fun unpack(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

private fun tileModeOf(value: Int): TileMode = when (value) {
    1 -> TileMode.Repeated
    2 -> TileMode.Mirror
    3 -> TileMode.Decal
    else -> TileMode.Clamp
}

/** `R2.a_2.d_3`: the cache of the AutoAwesome icon DiscoveryWeeklyLambda builds on first use (a private field in R8's merge). */
@JvmField
var autoAwesomeIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

/** `app.download.DownloadSectionKt.sendIcon`: the cache of the Send icon SendButtonContent builds on first use. */
@JvmField
var sendIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

/** `b3.f_2.b`: the cache of the DownloadDone icon PlaylistHeader builds on first use (a private field in R8's merge). */
@JvmField
var downloadDoneIcon: androidx.compose.ui.graphics.vector.ImageVector? = null
