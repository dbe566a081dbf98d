/*
 * Wraps a tap handler: each tap is turned by reportPolarPosition into an angle in degrees and a
 * 0..1 distance from the area's centre, which are then passed to action.
 */
package app.ui.library

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class DelayedInvokeAction(private val action: (Float, Float) -> Unit) {
  suspend fun PointerInputScope.invokeSuspend() {
    detectTapGestures(onTap = { reportPolarPosition(this@invokeSuspend, action, it) })
  }

  /** ColorPickerKt.HueSaturationWheel's tap input: the block it hands Modifier.pointerInput. */
  val pointerInput: suspend PointerInputScope.() -> Unit = { invokeSuspend() }
}
