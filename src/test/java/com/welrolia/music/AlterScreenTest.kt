package com.welrolia.music

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.ui.library.AlterScreenKt
import app.ui.library.ConditionalAction
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * AlterScreenKt (decompiled Java, compiled unchanged against signature stubs, then retargeted by
 * build/retarget) runs on the real Compose runtime: groups balance, the Image semantics are there,
 * the animation recomposes the screen through its restart lambda, and onFinished runs at the end.
 * The test is compiled after retargeting, so it sees AlterScreen(Function0, Composer, int).
 */
@RunWith(RobolectricTestRunner::class)
class AlterScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun rendersAnimatesAndFinishes() {
        var finished = 0
        compose.mainClock.autoAdvance = false
        compose.setContent { AlterScreenKt.AlterScreen({ finished++ }, currentComposer, 0) }

        val title = compose.onNodeWithContentDescription("Alter", useUnmergedTree = true)
        title.assertExists()
        compose.onNodeWithContentDescription("alter / music", useUnmergedTree = true).assertExists()
        val startLeft = title.fetchSemanticsNode().positionInRoot.x

        // 120 ms delay + 520 ms first layer: the title (offset (1 - s2) * 131 dp) has not moved yet
        compose.mainClock.advanceTimeBy(600)
        assertEquals(0, finished)
        // ... s2 runs 640..1060 ms: the title slides left, so AlterScreen was recomposed via its restart scope
        compose.mainClock.advanceTimeBy(700)
        val midLeft = title.fetchSemanticsNode().positionInRoot.x
        assertTrue("title should have moved left: $startLeft -> $midLeft", midLeft < startLeft - 50)
        assertEquals(0, finished)
        // the whole sequence is 120 + 520 + 420 + 300 + 900 + 560 = 2820 ms
        compose.mainClock.advanceTimeBy(1700)
        compose.waitForIdle()
        assertEquals(1, finished)
    }

    @Test
    fun clickCallsOnFinished_throughATreeClassWhoseB_isNowInvoke() {
        // ConditionalAction (tree class, `implements F3.a_2` with `Object b()`) now implements Function0
        // and its b() is invoke(); branch 0 with flag=true calls the first callback's invoke().
        var chosen = 0
        var other = 0
        val onFinished = ConditionalAction({ chosen++ }, { other++ }, true)
        compose.mainClock.autoAdvance = false
        compose.setContent { AlterScreenKt.AlterScreen(onFinished, currentComposer, 0) }
        compose.onNode(hasClickAction()).performClick()
        assertEquals(1, chosen)
        assertEquals(0, other)
    }
}

/**
 * Drawing: the two Canvas layers (CanvasRippleDraw via h0.d_2.Y / h0.d_2.x -> DrawScope drawRect /
 * drawCircle $default) run only when something draws, so capture the screen with Robolectric's
 * native graphics. Layer 1 paints the whole screen black (f0.t_2.b) and grows a highlightColor circle
 * with s1; layer 2 clears a growing circle (BlendMode.Clear) with s4 in the offscreen layer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlterScreenDrawTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun canvasLayersDraw() {
        compose.mainClock.autoAdvance = false
        compose.setContent { AlterScreenKt.AlterScreen({}, currentComposer, 0) }
        fun corner(): Int {
            compose.waitForIdle()
            var pixel = 0
            compose.runOnUiThread {
                val v = compose.activity.window.decorView
                val bmp = android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888)
                v.draw(android.graphics.Canvas(bmp))
                pixel = bmp.getPixel(2, 2)
            }
            return pixel
        }
        val atStart = corner()
        compose.mainClock.advanceTimeBy(700)          // s1 done: the highlightColor circle covers the corner
        val afterRipple = corner()
        compose.mainClock.advanceTimeBy(2300)         // s4 done: the cleared circle covers the corner
        val atEnd = corner()
        assertEquals("black background layer", 0xFF000000.toInt(), atStart)
        assertEquals("highlightColor circle", (AlterScreenKt.highlightColor ushr 32).toInt(), afterRipple)   // a packed sRGB colour: ARGB above bit 32
        assertTrue("cleared by the BlendMode.Clear circle", atEnd != 0xFF000000.toInt() && atEnd != afterRipple)
    }
}
