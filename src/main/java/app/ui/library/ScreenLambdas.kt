package app.ui.library

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Missing from the tree: AlterScreenKt uses `new ScreenLambdas(11)` as the graphicsLayer block of the
 * full-screen Box. CanvasRippleDraw's second layer draws with BlendMode.Clear (its $default mask 60
 * leaves blendMode explicit and R8 folded the constant 0 = Clear), which only punches through with an
 * offscreen layer, so branch 11 is inferred to be `compositingStrategy = Offscreen`. Kotlin because
 * the setter is value-class mangled (setCompositingStrategy-aDBOjCE). No caller uses another branch.
 */
class ScreenLambdas(private val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (branch) {
        11 -> {
            (p1 as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
            Unit
        }
        else -> throw IllegalStateException("ScreenLambdas branch $branch has no caller")
    }
}
