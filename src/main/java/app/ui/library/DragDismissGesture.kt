/*
 * Keeps a running vertical drag offset in pixels, which the caller owns and reads; on release, an
 * offset past a quarter of the input area's height (for example 200 px of 800) dismisses.
 */
package app.ui.library

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.DragDismissGesture(
  onDismiss: () -> Unit,
  offset: MutableFloatState) {
  detectVerticalDragGestures(
    onDragEnd = {
      // Dismiss when dragged far enough, otherwise move back.
      if (offset.floatValue > size.height / 4f) onDismiss() else offset.floatValue = 0f
    },
    onVerticalDrag = { _, dragAmount -> offset.floatValue += dragAmount },
  )
}
