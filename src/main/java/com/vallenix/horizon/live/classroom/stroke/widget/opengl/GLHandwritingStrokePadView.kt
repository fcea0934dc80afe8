/*
 * Draws handwriting strokes with OpenGL onto a transparent texture view, from three sources: a
 * list of finished strokes, one live stroke fed by header and stroke events, and one separately
 * added completed stroke. Callers build StrokeSink objects from normalized points, which scaleIn
 * converts to view pixels, then call invalidate, which also requests a render. Each frame clears
 * the surface and draws a snapshot of all three sources, and the sinks call back into addPoints or
 * fadeStroke to reach the two point renderers. Replaced or removed strokes are released through
 * queued events rather than directly, and everything is released when the surface texture is
 * destroyed.
 */
package com.vallenix.horizon.live.classroom.stroke.widget.opengl

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLES30
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.TextureView
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.live.classroom.stroke.data.IStroke
import com.vallenix.horizon.live.classroom.stroke.data.Vector
import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint
import com.vallenix.horizon.live.classroom.stroke.widget.opengl.gltextureview.GLTextureView
import com.vallenix.horizon.live.classroom.stroke.widget.opengl.gltextureview.GLViewRenderer
import com.vallenix.horizon.live.classroom.stroke.widget.strokepad.OnStrokePadSizeChangedListener
import app.classroom.stroke.toWidthPoint
import app.stroke.StrokeModel
import app.stroke.StrokeModelBase
import render.gl.Color4
import render.gl.CountedBuffer
import render.gl.FloatVertexBuffer
import render.GlStrokeRenderer
import render.gl.GlUtils2
import app.shape.Stroke2
import app.shape.StrokeHeader
import stroke.PointBrushRenderer
import stroke.PointRenderer
import stroke.StrokeFactory
import stroke.StrokeSink
import stroke2.StrokeBoard

open class GLHandwritingStrokePadView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GLTextureView(context, attributeSet, defStyleAttr), GLViewRenderer,
    GlStrokeRenderer, StrokeBoard {

    /**
     * Draws solid point buffers for addPoints and is sized in onSurfaceChanged.
     */
    private val solidRenderer = PointRenderer()
    /**
     * Draws a point range that fades between two distances, for fadeStroke.
     */
    private val fadingRenderer = PointBrushRenderer()

    /**
     * Finished strokes, drawn first in each frame; every change to the list is made while holding
     * its lock.
     */
    private val strokes = arrayListOf<StrokeSink>()

    /**
     * Stroke being received through onHeader and onStroke; the next header or clear releases it
     * and sets it to null.
     */
    private var realtimeStroke: StrokeSink? = null
    /**
     * Single stroke set by addStroke and released by redraw; drawn last, above all others.
     */
    private var completedStroke: StrokeSink? = null

    init {
        setRenderer(this)
        isOpaque = false
        surfaceTextureListener = object : TextureView.SurfaceTextureListener {

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Releases are queued rather than run here, so stroke buffers and shader programs
                // are freed through the queued event path.
                queueOnGl {
                    forEachStroke { disposeStroke(it) }
                    solidRenderer.getProgram().releaseShaders()
                    fadingRenderer.getProgram().releaseShaders()
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    override fun onSurfaceCreated() {
        runGl {
            // Fully transparent clear colour; together with isOpaque = false, content behind the
            // view shows through wherever no stroke is drawn.
            clearTransparent()
        }
        runGl {
            enableBlend()
        }
        runGl {
            setBlendFunc()
        }
        runGl {
            setBlendEquation()
        }
        runGl {
            // With depth, scissor and stencil tests off, every stroke fragment reaches blending
            // regardless of draw order or position.
            disableDepthTest()
        }
        runGl {
            disableScissorTest()
        }
        runGl {
            disableStencilTest()
        }
    }

    override fun onSurfaceChanged(width: Int, height: Int) {
        runGl {
            setViewport(width, height)
        }

        solidRenderer.setup(width.toFloat(), height.toFloat())
        fadingRenderer.setup(width.toFloat(), height.toFloat())

        // post moves the listener call onto the view's UI thread queue instead of the thread
        // calling onSurfaceChanged.
        postToView { sizeChangedListener?.onSizeChanged(width, height) }
    }

    override fun onDrawFrame() {
        runGl {
            clearFrame()
        }
        // Strokes are drawn after the clear, so each frame repaints every stroke from scratch.
        forEachStroke { it.draw(this) }
    }

    override fun addPoints(points: CountedBuffer, color: Color4) {
        // Only FloatVertexBuffer data can be drawn; any other CountedBuffer is silently dropped.
        if (points !is FloatVertexBuffer) return
        solidRenderer.draw(points, color)
    }

    override fun fadeStroke(
        points: CountedBuffer, color: Color4,
        pointStart: Int, pointEnd: Int,
        fadingStartDistance: Float, fadingEndDistance: Float
    ) {
        if (points !is FloatVertexBuffer) return
        fadingRenderer.draw(points, color, fadingStartDistance, fadingEndDistance, pointStart, pointEnd)
    }

    private var sizeChangedListener: OnStrokePadSizeChangedListener? = null

    override fun resetPad() {
        // disposeAllStrokes reads and clears the list, so it must run under the same lock as
        // forEachStroke's snapshot.
        synchronized(strokes) {
            disposeAllStrokes()
        }
        invalidate()
    }

    override fun setPenStyle(stroke: StrokeModelBase) {
        // A model that is not a StrokeModel gives null and leaves the pad unchanged.
        val builtStroke = buildStroke(stroke) ?: return
        synchronized(strokes) {
            strokes.add(builtStroke)
        }
        invalidate()
    }

    override fun setStrokes(strokes: List<StrokeModelBase>, relatedStrokeIdVectorMap: LongSparseArray<Vector>) {
        synchronized(this.strokes) {
            disposeAllStrokes()
            strokes.forEach { strokeMemoUnit ->
                val related = relatedStrokeIdVectorMap.get(strokeMemoUnit.strokeId)
                // return@forEach skips only the current model, so later models are still added.
                this.strokes.add(buildStroke(strokeMemoUnit, related) ?: return@forEach)
            }
        }
        invalidate()
    }

    override fun setOnStrokePadSizeChangedListener(strokePadSizeChangedListener: OnStrokePadSizeChangedListener?) {
        sizeChangedListener = strokePadSizeChangedListener
    }

    private fun disposeAllStrokes() {
        // The copy is needed because strokes.clear() below runs at once while the release runs
        // later; releasing from the live list would find it already empty.
        val disposed = ArrayList(strokes)
        queueOnGl {
            disposed.forEach { disposeStroke(it) }
            disposed.clear()
        }
        strokes.clear()
    }

    override fun addStroke(stroke: IStroke) {
        val builder = StrokeFactory.createDefault()
        // Each pen point is converted and scaled from normalized to pixel units before finish
        // closes the stroke.
        stroke.toPenPointIterable().forEach { builder.addPoint(it.toWidthPoint().scaleIn()) }
        builder.finish()
        completedStroke = builder
        invalidate()
    }

    override fun redraw() {
        // Does nothing when there is no completed stroke; otherwise its release is queued.
        val strokeToDispose = completedStroke ?: return
        disposeStrokeOnGl(strokeToDispose)
        completedStroke = null
    }

    override fun onHeader(header: StrokeHeader) {
        // Releases the previous live stroke before a new one starts.
        getCurrentPosition()

        // Any other header type leaves the live stroke null, so onStroke ignores points until the
        // next recognized header.
        realtimeStroke = when (header.type) {
            HEADER_TYPE_POINT -> StrokeFactory.createSink(header.penColor)
            HEADER_TYPE_ERASE -> StrokeFactory.createDefault()
            // Only this type passes this view, so the stroke can draw through its addPoints and
            // fadeStroke.
            HEADER_TYPE_STROKE -> StrokeFactory.createWithDefaults(header.penColor, this)
            else -> null
        }
    }

    override fun onStroke(rtStroke: Stroke2) {
        val realStroke = realtimeStroke ?: return
        // Every element must be a WidthPoint; any other type throws ClassCastException.
        rtStroke.forEach { realStroke.addPoint((it as WidthPoint).scaleIn()) }
        invalidate()
    }

    override fun onClear() {
        getCurrentPosition()
    }

    override fun getCurrentPosition() {
        val stroke = realtimeStroke ?: return
        disposeStrokeOnGl(stroke)
        realtimeStroke = null
    }

    override fun invalidate() {
        super.invalidate()
        // requestRender makes the GL frame redraw, not only the normal view invalidation.
        requestRender()
    }

    private fun forEachStroke(action: (StrokeSink) -> Unit) {
        // Copies are taken under the lock so drawing iterates stable data while other threads add
        // or clear strokes; the live and completed strokes are drawn after the list, on top.
        val snapshot = synchronized(strokes) {
            Triple(ArrayList(strokes), realtimeStroke, completedStroke)
        }
        snapshot.first.forEach(action)
        snapshot.second?.let(action)
        snapshot.third?.let(action)
    }

    private fun buildStroke(strokeMemoUnit: StrokeModelBase, related: Vector? = null): StrokeSink? {
        val strokeModel = strokeMemoUnit as? StrokeModel ?: return null
        val stroke = StrokeFactory.createSink(strokeModel.color)

        // 对笔迹点做缩放
        strokeModel.points?.forEach {
            // The offset is added before scaling, so related is in the same normalized units: x
            // 0.2 plus 0.1 on a 1000 px wide view gives 300 px.
            val shiftedPoint = WidthPoint(it.x + (related?.x ?: 0f), it.y + (related?.y ?: 0f), it.width)
            stroke.addPoint(shiftedPoint.scaleIn())
        }
        stroke.finish()
        return stroke
    }

    private fun disposeStrokeOnGl(stroke: StrokeSink) {
        queueOnGl { disposeStroke(stroke) }
    }

    private fun WidthPoint.scaleIn(): WidthPoint {
        return WidthPoint(scaleX(x), scaleY(y), scaleWidth(width))
    }

    /**
     * Example: x 0.25 on an 800 px wide view gives 200 px.
     */
    private fun scaleX(v: Float) = v * width
    /**
     * scaleWidth also follows view width: w 2 on a 2106 px wide view gives 4 before the dp to px
     * conversion.
     */
    private fun scaleY(v: Float) = v * height

    // width is given relative to a reference width of 1053
    private fun scaleWidth(w: Float): Float = ToastUtils.dpToPxFloat(width * (w / 1053f))

    private fun postToView(action: () -> Unit) {
        post { action() }
    }

    private inline fun runGl(crossinline block: () -> Unit) {
        // crossinline is required because block is invoked inside the lambda passed to
        // GlUtils2.runGl.
        GlUtils2.runGl { block() }
    }

    private fun queueOnGl(action: () -> Unit) {
        queueEvent { action() }
    }

    companion object {
        /**
         * Header type codes matched in onHeader.
         */
        private const val HEADER_TYPE_POINT = 0

        private const val HEADER_TYPE_ERASE = 1

        private const val HEADER_TYPE_STROKE = 2

        private fun disposeStroke(stroke: StrokeSink) {
            stroke.release()
        }

        private fun clearFrame() {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        }

        private fun setViewport(width: Int, height: Int) {
            GLES20.glViewport(0, 0, width, height)
        }

        private fun clearTransparent() {
            GLES20.glClearColor(0f, 0f, 0f, 0f)
        }

        private fun enableBlend() {
            GLES20.glEnable(GLES20.GL_BLEND)
        }

        private fun setBlendFunc() {
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        }

        private fun setBlendEquation() {
            // RGB uses the normal alpha blend, while alpha takes the larger of source and
            // destination, so two overlapping 0.5 alpha strokes keep alpha 0.5 instead of reaching
            // 0.75.
            GLES20.glBlendEquationSeparate(GLES20.GL_FUNC_ADD, GLES30.GL_MAX)
        }

        private fun disableDepthTest() {
            GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        }

        private fun disableScissorTest() {
            GLES20.glDisable(GLES20.GL_SCISSOR_TEST)
        }

        private fun disableStencilTest() {
            GLES20.glDisable(GLES20.GL_STENCIL_TEST)
        }
    }
}
