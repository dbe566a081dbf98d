package app.ui.library

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Converts a position inside the pointer area into an angle in degrees (0..360)
 * around its centre and a distance from the centre normalised to 0..1.
 */
fun reportPolarPosition(scope: PointerInputScope, onAngleChanged: (Float, Float) -> Unit, position: Offset) {
  // Height is ignored, so the centre is (width/2, width/2) and the area is treated as square.
  val radius = scope.size.width / 2.0f
  val dx = position.x - radius
  val dy = position.y - radius
  // Clamped so points beyond the circle, such as the corners, report 1.
  val distance = (hypot(dx, dy) / radius).coerceIn(0.0f, 1.0f)
  // atan2 gives -180..180 and y grows downward, so angles run clockwise. With width 200, point
  // (100, 0) gives -90, reported as 270.
  val angle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
  onAngleChanged(if (angle < 0.0f) angle + 360.0f else angle, distance)
}

class PolarGestureAction(private val onAngleChanged: (Float, Float) -> Unit) {
  suspend fun pointerScope(scope: PointerInputScope) {
    scope.detectDragGestures(
        onDragStart = { reportPolarPosition(scope, onAngleChanged, it) },
        onDrag = { change, _ -> reportPolarPosition(scope, onAngleChanged, change.position) },
    )
  }

  /** ColorPickerKt.HueSaturationWheel's drag input: the block it hands Modifier.pointerInput. */
  val pointerInput: suspend PointerInputScope.() -> Unit = { pointerScope(this) }
}
