package app.graphics

import android.graphics.Canvas
import app.graphics.c_2
import app.graphics.q_2

/**
 * Unwraps the platform canvas backing a Compose canvas wrapper.
 */
object CanvasAccess {
    /**
     * One shared instance, exposed as a plain field to Java callers.
     */
    @JvmField
    val canvas = Canvas()

    /**
     * Throws ClassCastException for any wrapper that is not a c_2.
     */
    fun toNativeCanvas(canvasWrapper: q_2): Canvas =
        (canvasWrapper as c_2).a
}
