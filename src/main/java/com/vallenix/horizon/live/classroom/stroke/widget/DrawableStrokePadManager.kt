/*
 * Turns touches on the player view into local pen and eraser gestures on top of the base stroke
 * history. onTouch drives beginStroke, moveStroke and endStroke. These share currentPoints and
 * isDrawing, keep points in [0,1] coordinates thinned by a pixel distance, and report them through
 * DrawPadCallback only once a gesture has three points. In eraser mode each new segment is
 * hit-tested against the visible pen strokes and shapes, and hit ids go into erasedStrokeIds,
 * which the overridden getters filter out so those strokes vanish at once. That local preview
 * lasts until the next gesture, an incoming stroke outside a gesture, or clearDrawing.
 */
package com.vallenix.horizon.live.classroom.stroke.widget

import android.util.LongSparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.vallenix.horizon.live.classroom.stroke.data.IStroke
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.data.Vector
import com.vallenix.horizon.live.classroom.stroke.tutorial.drawablestrokepad.IDrawableStrokePad
import com.vallenix.horizon.live.classroom.stroke.tutorial.drawablestrokepad.IDrawableStrokePad.Mode
import app.geometry.StrokeGeometry
import app.stroke3.HitTestable
import app.stroke3.ShapeHitTester
import app.stroke3.StrokeHitTester
import app.geometry2.hitTestStroke
import stroke2.PlayerView
import app.init2.LiveIdRes
import app.stroke.ShapeStrokeModel
import app.stroke.StrokeModel

/**
 *  可绘制批注板的管理
 */
internal class DrawableStrokePadManager(strokePadContainer: View) :
        BaseStrokePadManager(strokePadContainer),
        View.OnTouchListener {

    /** 板子模式 */
    private var mode = Mode.DISABLE
    /** 是否处于画线过程中 */
    private var isDrawing = false

    /** 当前笔画收集的点，不足3个点时不视为画线 */
    private val currentPoints = mutableListOf<Point>()

    /** 被擦除了的笔画 */
    private val erasedStrokeIds = mutableListOf<Long>()

    /**
     * Cursor image that follows the finger in eraser mode.
     */
    private val eraserView: ImageView = strokePadContainer.findViewById(LiveIdRes.live_eraser)

    /** 按笔画id缓存的命中判断器 */
    private val hitTesters = LongSparseArray<HitTestable>()

    /**
     * The handwriting view seen as a PlayerView; its current width and height drive all point
     * conversions.
     */
    private val strokePadView
        get() = handwritingView as PlayerView

    /**
     * Maps view pixels to [0,1]; for example x = 300 on a 600-pixel-wide view becomes 0.5.
     */
    private fun toNormalizedPoint(pixelX: Float, pixelY: Float) = Point(pixelX / strokePadView.width, pixelY / strokePadView.height)

    private fun toPixelPoint(normalizedPoint: Point) = Point(normalizedPoint.x * strokePadView.width, normalizedPoint.y * strokePadView.height)

    var drawPadCallback: IDrawableStrokePad.DrawPadCallback? = null

    fun setCallback(callback: IDrawableStrokePad.DrawPadCallback) {
        drawPadCallback = callback
    }

    /**
     *  对给定的点做命中判断，返回被命中的笔画和图形的id
     */
    private fun findHitStrokes(points: List<Point>): List<Long> {
        // Offsets from lasso moves are applied so hits are tested where strokes are drawn, not
        // where they were recorded.
        val allTransforms = collectLassoTransforms()
        //命中判断
        val hitStrokeIdsByPoint = getPenStrokes().map {
            it.stroke
        }.run {
            val results = mutableListOf<IStroke>()
            forEach {
                val offset = allTransforms.get(it.strokeId) ?: Vector(0f, 0f)
                // Pen testers are built lazily and kept per stroke id for later segments and
                // gestures.
                val hitTester = hitTesters.get(it.strokeId) ?: StrokeHitTester(it).also { tester -> hitTesters.put(it.strokeId, tester) }
                // Both checks must report a hit; because of &&, the StrokeGeometry check runs only
                // when the tester's check passes.
                if (hitTester.intersects(points, offset) && StrokeGeometry.strokeIntersectsOffset(it, points, offset)) {
                    results.add(it)
                }
            }
            results
        }.map {
            it.strokeId
        }
        val hitShapeIdsByPoint = getShapeItems().run {
            val results = mutableListOf<ShapeStrokeModel>()
            forEach { model ->
                val offset = allTransforms.get(model.strokeId) ?: Vector(0f, 0f)
                // Shape testers are created afresh on each call rather than cached.
                if (ShapeHitTester(model.geometry).intersects(points, offset) && model.geometry.hitTestStroke(points, offset)) {
                    results.add(model)
                }
            }
            results
        }.map {
            it.strokeId
        }
        // Pen ids come first, then shape ids.
        return hitStrokeIdsByPoint + hitShapeIdsByPoint
    }


    /**
     * Passes the live lists themselves: endStroke clears currentPoints right after this call and
     * beginStroke clears erasedStrokeIds at the next gesture, so a receiver that keeps either must
     * copy it.
     */
    private fun dispatchFinish() {
        when (mode) {
            Mode.PEN -> {
                drawPadCallback?.onPenEnd(currentPoints)
            }
            Mode.ERASER -> {
                drawPadCallback?.onEraseEnd(erasedStrokeIds)
            }
            Mode.DISABLE -> {

            }
        }
    }

    private fun dispatchStart() {
        when (mode) {
            Mode.PEN -> {
                drawPadCallback?.onPenStart()
            }
            Mode.ERASER -> {
                drawPadCallback?.onEraseStart()
            }
            Mode.DISABLE -> {

            }
        }
    }

    private fun dispatchPoint(point: Point) {
        if (mode == Mode.PEN) {
            drawPadCallback?.onPenPoint(point)
        }
    }

    /**
     * Skips the rebuild when nothing was hit; otherwise the refresh drops the hit strokes through
     * the filtering getters.
     */
    private fun addErasedStrokes(strokeIds: List<Long>) {
        if (strokeIds.isEmpty()) {
            return
        }
        erasedStrokeIds.addAll(strokeIds)
        refreshViews()
    }

    private fun addPointIfFarEnough(list: MutableList<Point>, next: Point): Boolean {
        // Distance is compared in pixel coordinates with a tolerance of 4, so the threshold
        // follows the view size; the first point of a gesture is always kept. The check reads
        // currentPoints, the list every caller passes.
        if (currentPoints.isNotEmpty() && !StrokeGeometry.isBeyondTolerance(toPixelPoint(currentPoints.last()), toPixelPoint(next), 4f)) {
            return false
        }
        list.add(next)
        return true
    }

    private fun endStroke(x: Float, y: Float, isUp: Boolean) {
        isDrawing = false
        // Start is only dispatched at the third point, so a shorter gesture sends no end either; a
        // lifted one becomes a click, a cancelled one is dropped.
        if (currentPoints.size < 3) {
            if (isUp) {
                // 如果没有画线则按点击处理
                strokePadView.performClick()
            }
        } else {
            // The lift point, if far enough, is appended to the list given to onPenEnd but is
            // never sent through onPenPoint; a cancel ends without it.
            if (isUp) {
                addPointIfFarEnough(currentPoints, toNormalizedPoint(x, y))
            }
            dispatchFinish()
        }
        currentPoints.clear()
    }

    /**
     * 橡皮擦模式下，用最近的两个点做命中判断，记录被擦除的笔画
     */
    private fun applyEraseSegment() {
        //擦除笔模式下才进行命中判断，其他情况直接return
        if (mode != Mode.ERASER) {
            return
        }
        // Erasing uses the same three-point threshold as the pen start; at three points it tests
        // the segment from the second to the third point, and each later point tests the segment
        // ending at it.
        if (currentPoints.size < 3) {
            return
        }
        addErasedStrokes(findHitStrokes(currentPoints.takeLast(2)))
    }

    private fun moveStroke(x: Float, y: Float) {
        val point = toNormalizedPoint(x, y)
        // Points too close to the previous one are ignored entirely, for erasing and for dispatch.
        if (!addPointIfFarEnough(currentPoints, point)) {
            return
        }

        applyEraseSegment()

        // The third point is where the gesture starts to count: start is sent and the three
        // buffered points are replayed, after which each accepted point is sent alone; only pen
        // mode sends points.
        if (currentPoints.size == 3) {
            dispatchStart()
            currentPoints.forEach {
                dispatchPoint(it)
            }
        } else if (currentPoints.size > 3) {
            dispatchPoint(point)
        }
    }

    private fun beginStroke(x: Float, y: Float) {
        isDrawing = true
        currentPoints.clear()
        // Clearing erasedStrokeIds here ends the previous gesture's local erase preview.
        erasedStrokeIds.clear()
        addPointIfFarEnough(currentPoints, toNormalizedPoint(x, y))
    }

    private fun moveEraserCursor(x: Float, y: Float) {
        eraserView.visibility = View.VISIBLE
        // Centres the image on the touch point.
        eraserView.x = x - eraserView.width / 2f
        eraserView.y = y - eraserView.height / 2f
    }

    private fun updateEraserCursor(event: MotionEvent) {
        // 橡皮的位置跟着移动
        eraserView.visibility = View.GONE
        if (mode != Mode.ERASER) {
            return
        }
        // The cursor is hidden on lift but stays at its last position after a cancel.
        if (event.action != MotionEvent.ACTION_UP) {
            moveEraserCursor(event.x, event.y)
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Returning false in DISABLE leaves the touch unconsumed for other handlers.
        if (mode == Mode.DISABLE) {
            return false
        }

        // Any non-UP event starts a gesture when none is running, so a stream that begins with
        // MOVE still works; that event then falls through, and a MOVE at the same spot is rejected
        // as too close.
        if (!isDrawing && event.action != MotionEvent.ACTION_UP) {
            beginStroke(event.x, event.y)
        }

        // An UP with no gesture running is consumed without action.
        if (!isDrawing) {
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                endStroke(event.x, event.y, true)
            }
            MotionEvent.ACTION_MOVE -> {
                moveStroke(event.x, event.y)
            }
            MotionEvent.ACTION_CANCEL -> {
                endStroke(event.x, event.y, false)
            }
        }

        updateEraserCursor(event)
        return true
    }

    init {
        strokePadView.setOnTouchListener(this)
    }

    /**
     * 绘制笔画
     */
    override fun addStroke(stroke: IStroke) {
        // An incoming stroke outside a gesture drops the local erase preview, so locally erased
        // strokes show again unless the new stroke erases them.
        if (!isDrawing) {
            erasedStrokeIds.clear()
        }
        super.addStroke(stroke)
    }

    /**
     * Made public; it filters out locally erased ids on top of the base's history filtering, and
     * the base's refreshViews calls this override, so the preview affects both rendering and hit
     * testing.
     */
    public override fun getPenStrokes(): List<StrokeModel> {
        return super.getPenStrokes().filter { model -> erasedStrokeIds.firstOrNull { it == model.strokeId } == null }
    }

    override fun getShapeItems(): List<ShapeStrokeModel> {
        return super.getShapeItems().filter { model -> erasedStrokeIds.firstOrNull { it == model.strokeId } == null }
    }

    /**
     * Switching to DISABLE also ends any gesture and drops the preview; switching between PEN and
     * ERASER keeps a running gesture, which then dispatches under the new mode.
     */
    fun setDrawPadMode(mode: Mode) {
        this.mode = mode
        if (mode == Mode.DISABLE) {
            clearDrawing()
        }
    }

    /**
     * 清空书写痕迹
     */
    fun clearDrawing() {
        // Resets gesture state without sending an end callback, then rebuilds the views from the
        // history alone.
        isDrawing = false
        eraserView.visibility = View.GONE
        currentPoints.clear()
        strokePadView.onClear()
        erasedStrokeIds.clear()
        refreshViews()
    }

}
