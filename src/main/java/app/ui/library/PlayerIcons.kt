/*
 * Builds filled 24-by-24 vector icons from path data and holds each one in a lazy property, so an
 * icon is parsed and built on first read and the same ImageVector is returned after that. Every
 * property goes through the private icon helper with a name and a path string.
 */
package app.ui.library

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/**
 * The player's Material icons that material-icons-core lacks (the files build them from the same
 * path data: MusicBarContent's Filled.SkipPrevious, PlaybackLambda's Filled.Headphones), made once
 * each.
 */
internal object PlayerIcons {
    /**
     * Size and viewport are both 24, so path coordinates map one to one onto dp. The path string
     * is parsed into nodes and drawn with a solid black fill and no stroke.
     */
    private fun icon(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(PathParser().parsePathString(path).toNodes(), fill = SolidColor(Color.Black))
            .build()

    val pause by lazy { icon("Filled.Pause", "M6,19h4L10,5L6,5v14zM14,5v14h4L18,5h-4z") }
    val skipNext by lazy { icon("Filled.SkipNext", "M6,18l8.5,-6L6,6v12zM16,6v12h2L18,6h-2z") }
    val skipPrevious by lazy { icon("Filled.SkipPrevious", "M6,6h2v12L6,18zM9.5,12l8.5,6L18,6z") }
    /**
     * The long path is split over string literals joined with +. They concatenate into one path
     * before parsing, so each split must fall between path commands, as it does here after a z.
     */
    val shuffle by lazy {
        icon(
            "Filled.Shuffle",
            "M10.59,9.17L5.41,4 4,5.41l5.17,5.17 1.42,-1.41zM14.5,4l2.04,2.04L4,18.59 5.41,20 17.96,7.46 20,9.5L20,4h-5.5z" +
                "M14.83,13.41l-1.41,1.41 3.13,3.13L14.5,20L20,20v-5.5l-2.04,2.04 -3.13,-3.13z",
        )
    }
    val thumbDown by lazy {
        icon(
            "Filled.ThumbDown",
            "M15,3L6,3c-0.83,0 -1.54,0.5 -1.84,1.22l-3.02,7.05c-0.09,0.23 -0.14,0.47 -0.14,0.73v2c0,1.1 0.9,2 2,2h6.31" +
                "l-0.95,4.57 -0.03,0.32c0,0.41 0.17,0.79 0.44,1.06L9.83,23l6.59,-6.59c0.36,-0.36 0.58,-0.86 0.58,-1.41L17,5" +
                "c0,-1.1 -0.9,-2 -2,-2zM19,3v12h4L23,3h-4z",
        )
    }
    /**
     * Kotlin's lazy defaults to synchronized initialization, so concurrent first reads still build
     * one instance.
     */
    val queueMusic by lazy {
        icon(
            "AutoMirrored.Filled.QueueMusic",
            "M15,6H3v2h12V6zM15,10H3v2h12v-2zM3,16h8v-2H3v2zM17,6v8.18C16.69,14.07 16.35,14 16,14c-1.66,0 -3,1.34 -3,3" +
                "s1.34,3 3,3 3,-1.34 3,-3V8h3V6h-5z",
        )
    }
    val headphones by lazy {
        icon(
            "Filled.Headphones",
            "M12,3c-4.97,0 -9,4.03 -9,9v7c0,1.1 0.9,2 2,2h4v-8H5v-1c0,-3.87 3.13,-7 7,-7s7,3.13 7,7v1h-4v8h4" +
                "c1.1,0 2,-0.9 2,-2v-7c0,-4.97 -4.03,-9 -9,-9z",
        )
    }
    /** TrackSheetContent's "Download" action (the sheet takes it ready-made). */
    val download by lazy { icon("Filled.Download", "M5,20h14v-2H5v2zM19,9h-4V3H9v6H5l7,7 7,-7z") }
}
