@file:JvmName("LibLambdaRtKt")

package retarget.rt

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.channels.SendChannel

/** Static helpers for the library lambdas R8 merged into app.ui.library.CompositeLambda whose members Java
 *  can't name (value-class mangling); see stubs/mapping.txt, section "closure composite". Real types only. */

/** AnimatedContent's size spec: the size transform's spec factory, (initial, target) -> spec. */
fun sizeAnimationSpec(transform: SizeTransform): Function2<IntSize, IntSize, FiniteAnimationSpec<IntSize>> =
    { initial, target -> transform.createAnimationSpec(initial, target) }

/** DragGestureNode's drag end: channel.trySend(event); true when the event was taken. */
fun trySend(channel: SendChannel<Any?>, element: Any?): Boolean = channel.trySend(element).isSuccess
