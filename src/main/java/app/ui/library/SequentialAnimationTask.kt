package app.ui.library

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SequentialAnimationTask(
    private val firstTarget: Animatable<Float, *>,
    private val secondTarget: Animatable<Float, *>,
    private val thirdTarget: Animatable<Float, *>,
    private val fourthTarget: Animatable<Float, *>,
    private val onFinished: () -> Unit,
) {
  suspend fun CoroutineScope.invokeSuspend() {
    // animateTo suspends until it finishes, so the steps run in order: 120 + 520 + 420 + 300 + 900
    // + 560 ms, about 2.8 s.
    delay(120L)
    firstTarget.animateTo(1.0f, tween(520, easing = LinearOutSlowInEasing))
    secondTarget.animateTo(1.0f, tween(420, easing = FastOutSlowInEasing))
    thirdTarget.animateTo(1.0f, tween(300))
    delay(900L)
    fourthTarget.animateTo(1.0f, tween(560, easing = FastOutSlowInEasing))
    // Not reached if the coroutine is cancelled before the last step.
    onFinished()
  }
}
