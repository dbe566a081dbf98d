/*
 * Wraps one Android RenderNode and forwards each property setter to it while keeping a copy in a
 * field, so the getters answer from those copies. Drawing goes through D, which opens a recording
 * on the node, points the canvas holder and the shared draw context at it, runs the draw block,
 * and then puts the previous canvas and context back. Clipping is derived from the clip flag set
 * by y and from whether v supplied an outline, and updateClipping sends the node only the flags
 * that changed. The compositing strategy set through B picks the node's layer type in
 * applyLayerType.
 */
package app.render

import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

/** One [RenderNode] per graphics layer; draws are recorded into it through
 *  the canvas holder. */
class RenderNodeLayer(
    config: y0.s_2,
    private val canvasHolder: f0.r,
    private val drawParams: h0.b_2
) : i0.d_2 {

    /**
     * Shared by all instances; getAndSet lets exactly one constructor, the first one to flip it
     * even across threads, run the write-back block in init.
     */
    companion object {
        private val firstInstance = AtomicBoolean(true)
    }
    private val renderNode = RenderNode.create("Compose", config)
    /**
     * Allocated on the first call to E and then reused, so each later call refills and returns the
     * same Matrix instance.
     */
    private var matrix: Matrix? = null
    private var hasOutline = false
    /**
     * Set by L; while true, F moves the pivot back to the centre whenever the size changes.
     */
    private var pivotCentered = false
    // size + layerSize: recording uses the max in each axis.
    private var size = 0L
    /**
     * Written only by v and read only in D, where it can enlarge the recording area beyond the
     * laid-out size.
     */
    private var layerSize = 0L
    private var compositingStrategy = 0
    /**
     * Never reassigned, so K always returns 3, and B compares this constant against 3.
     */
    private val blendMode = 3
    private var alpha = 1f
    private var scaleX = 1f
    private var scaleY = 1f
    private var translationX = 0f
    private var translationY = 0f
    private var elevation = 0f
    /**
     * The shadow colours change only on API 28 and up (see C and u), so on older releases t and M
     * keep returning this initial value.
     */
    private var ambientShadowColor = app.graphics.K_2.v()
    private var spotShadowColor = app.graphics.K_2.v()
    private var rotationX = 0f
    private var rotationY = 0f
    private var rotation = 0f
    /**
     * Stays positive while the node receives the negated value in m; the initial 8f is never
     * written to the node.
     */
    private var cameraDistance = 8f
    /**
     * clipEnabled is the requested state; the two applied flags record what was last sent to the
     * node, so updateClipping makes node calls only on a change.
     */
    private var clipEnabled = false
    private var appliedClipToBounds = false
    private var appliedClipToOutline = false

    init {
        // The first layer writes every property back once.
        if (firstInstance.getAndSet(false)) {
            // Each of these lines reads the node's current value and stores it again, so no
            // property ends up changed; the isValid result below is discarded.
            renderNode.scaleX = renderNode.scaleX
            renderNode.scaleY = renderNode.scaleY

            renderNode.translationX = renderNode.translationX
            renderNode.translationY = renderNode.translationY

            renderNode.elevation = renderNode.elevation
            renderNode.rotation = renderNode.rotation
            renderNode.rotationX = renderNode.rotationX
            renderNode.rotationY = renderNode.rotationY
            renderNode.cameraDistance = renderNode.cameraDistance

            renderNode.pivotX = renderNode.pivotX
            renderNode.pivotY = renderNode.pivotY

            renderNode.clipToOutline = renderNode.clipToOutline
            renderNode.setClipToBounds(false)

            renderNode.alpha = renderNode.alpha
            renderNode.isValid

            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            // Same API 28 guard as in C and u around the shadow colour calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                i0.m_2.a.c(
                    renderNode,
                    i0.m_2.a.a(renderNode)
                )
                i0.m_2.a.d(
                    renderNode,
                    i0.m_2.a.b(renderNode)
                )
            }
            i0.l_2.a.a(renderNode)
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Runs for every instance, so the node agrees with appliedClipToBounds starting out false.
        renderNode.setClipToBounds(false)
        // Strategy 0 matches neither special case, so the node starts with no layer and
        // overlapping rendering on.
        applyLayerType(0)
    }

    override fun A(): Float = rotationX

    /**
     * The value is always stored for z, but when T2.v_2.E(value, 1) holds, or K_2.p(blendMode, 3)
     * does not, the node gets strategy 1, a hardware layer, instead of the stored value.
     */
    override fun B(value: Int) {
        compositingStrategy = value
        if (!T2.v_2.E(value, 1) && app.graphics.K_2.p(blendMode, 3)) {
            applyLayerType(compositingStrategy)
        } else {
            applyLayerType(1)
        }
    }

    /**
     * Below API 28 the call does nothing at all, so t still returns the previous colour.
     */
    override fun C(value: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spotShadowColor = value
            i0.m_2.a.d(renderNode, app.graphics.K_2.G(value))
        }
    }

    override fun D(
        density: S0.b_2,
        layoutDirection: S0.k_2,
        parentLayer: i0.b_2,
        block: A.a_2
    ) {
        // The larger value per axis is used: if S0.j_2.c gives 100 for size and 120 for layerSize,
        // the recording is 120 wide.
        val recording = renderNode.start(
            maxOf(S0.j_2.c(this.size), S0.j_2.c(layerSize)),
            maxOf(S0.j_2.b(this.size), S0.j_2.b(layerSize))
        )
        // The outer finally guarantees renderNode.end(recording) even if the block throws, so the
        // node is never left mid-recording.
        try {
            // The holder's canvas is saved here and pointed back at it after the block.
            val previousCanvas = canvasHolder.a().v()
            canvasHolder.a().w(recording)
            val target = canvasHolder.a()
            val drawSize = a.a_2.R(this.size)
            // All five draw-context values are saved before being overwritten and restored in the
            // inner finally, so whoever shares drawParams gets its own state back.
            val previousDensity = drawParams.I().l()
            val previousLayoutDirection = drawParams.I().n()
            val previousTarget = drawParams.I().j()
            val previousSize = drawParams.I().o()
            val previousLayer = drawParams.I().m()
            val drawContext = drawParams.I()
            drawContext.u(density)
            drawContext.w(layoutDirection)
            drawContext.t(target)
            drawContext.x(drawSize)
            drawContext.v(parentLayer)
            // target.k() here and target.h() in the finally bracket the block on the recording
            // canvas.
            target.k()
            try {
                block.invoke(drawParams)
            } finally {
                target.h()
                val restoredContext = drawParams.I()
                restoredContext.u(previousDensity)
                restoredContext.w(previousLayoutDirection)
                restoredContext.t(previousTarget)
                restoredContext.x(previousSize)
                restoredContext.v(previousLayer)
            }
            canvasHolder.a().w(previousCanvas)
        } finally {
            renderNode.end(recording)
        }
    }

    override fun E(): Matrix {
        val matrix = this.matrix ?: Matrix()
            .also { this.matrix = it }
        // getMatrix overwrites the cached matrix, so a caller that keeps the result sees it change
        // on the next call.
        renderNode.getMatrix(matrix)
        return matrix
    }

    override fun F(x: Int, y: Int, size: Long) {
        // The bounds start at (x, y) and extend by the two components of size.
        renderNode.setLeftTopRightBottom(x, y, S0.j_2.c(size) + x, S0.j_2.b(size) + y)
        // Pivot recentring and the stored size change only when S0.j_2.a reports that the sizes
        // differ, and the pivot moves only if L chose centring.
        if (!S0.j_2.a(this.size, size)) {
            if (pivotCentered) {
                renderNode.pivotX = S0.j_2.c(size) / 2f
                renderNode.pivotY = S0.j_2.b(size) / 2f
            }
            this.size = size
        }
    }

    override fun G(): Float = rotationY

    override fun H(): Float = elevation

    override fun I(): Float = scaleY

    override fun J(): Float = rotation

    override fun K(): Int = blendMode

    override fun L(value: Long) {
        // When b3.f_2.N(value) holds, the pivot is centred on the current size and kept centred by
        // F; otherwise it is fixed at e0.c_2.d and e0.c_2.e of the value, and F leaves it alone.
        if (b3.f_2.N(value)) {
            pivotCentered = true
            renderNode.pivotX = S0.j_2.c(size) / 2f
            renderNode.pivotY = S0.j_2.b(size) / 2f
        } else {
            pivotCentered = false
            renderNode.pivotX = e0.c_2.d(value)
            renderNode.pivotY = e0.c_2.e(value)
        }
    }

    override fun M(): Long = ambientShadowColor

    override fun a(): Float = alpha

    override fun b(value: Float) {
        rotationY = value
        renderNode.rotationY = value
    }

    override fun c(value: Float) {
        alpha = value
        renderNode.alpha = value
    }

    override fun d() {
        // Nothing to release.
    }

    fun updateClipping() {
        // Clip off sends neither flag; clip on with an outline clips to the outline, and without
        // one clips to bounds, so at most one of the two is ever on.
        val usingOutlineClipping = clipEnabled && !hasOutline
        val usingClippingFromOutline = clipEnabled && hasOutline
        if (usingOutlineClipping != appliedClipToBounds) {
            this.appliedClipToBounds = usingOutlineClipping
            renderNode.setClipToBounds(usingOutlineClipping)
        }
        if (usingClippingFromOutline != appliedClipToOutline) {
            this.appliedClipToOutline = usingClippingFromOutline
            renderNode.clipToOutline = usingClippingFromOutline
        }
    }

    override fun f(value: Float) {
        rotation = value
        renderNode.rotation = value
    }

    override fun g(value: Float) {
        translationY = value
        renderNode.translationY = value
    }

    override fun h(value: Float) {
        scaleX = value
        renderNode.scaleX = value
    }

    /**
     * Makes the same i0.l_2.a.a call as the first constructor's write-back block.
     */
    override fun i() {
        i0.l_2.a.a(renderNode)
    }

    override fun j(value: Float) {
        translationX = value
        renderNode.translationX = value
    }

    override fun k(value: Float) {
        scaleY = value
        renderNode.scaleY = value
    }

    /**
     * Strategy 1 gives a hardware layer with overlapping rendering, 2 gives no layer without
     * overlapping rendering, and anything else gives no layer with overlapping rendering; each
     * branch clears the layer paint.
     */
    fun applyLayerType(compositeStrategy: Int) {
        if (T2.v_2.E(compositeStrategy, 1)) {
            renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        } else if (T2.v_2.E(compositeStrategy, 2)) {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    override fun m(value: Float) {
        cameraDistance = value
        // The render node takes the camera distance negated.
        renderNode.cameraDistance = -value
    }

    override fun n(): Boolean = renderNode.isValid

    override fun o(value: Float) {
        rotationX = value
        renderNode.rotationX = value
    }

    /**
     * The canvas from f0.d_2.a must be a DisplayListCanvas, or the cast throws ClassCastException.
     */
    override fun p(target: f0.q_2) {
        val androidCanvas = f0.d_2.a(target)
        (androidCanvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun q(): Float = scaleX

    override fun r(value: Float) {
        elevation = value
        renderNode.elevation = value
    }

    override fun s(): Float = translationY

    override fun t(): Long = spotShadowColor

    /**
     * Like C, but for the ambient shadow, and likewise a no-op below API 28.
     */
    override fun u(value: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ambientShadowColor = value
            i0.m_2.a.c(
                renderNode,
                app.graphics.K_2.G(value)
            )
        }
    }

    /**
     * A null outline clears hasOutline, so if clipping is enabled it falls back to the bounds;
     * size only affects the next recording in D.
     */
    override fun v(outline: Outline?, size: Long) {
        layerSize = size
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipping()
    }

    override fun w(): Float = cameraDistance

    override fun x(): Float = translationX

    /**
     * Only records the request; updateClipping turns it into node calls together with the outline
     * state.
     */
    override fun y(value: Boolean) {
        clipEnabled = value
        updateClipping()
    }

    override fun z(): Int = compositingStrategy
}
