/*
 * Keeps a history stack of stroke models and rebuilds what the handwriting and shape views show
 * from it. Incoming strokes enter through addStroke, which pushes them, moves an undo cursor or,
 * for a lasso without an offset, only redraws. Undone entries stay on top of the stack until a new
 * push discards them. Every render pass reads the same window, from just after the last
 * clear-screen entry up to the cursor, and derives erased ids, accumulated lasso offsets and
 * visible pen and shape items from it. Real-time stroke callbacks are routed separately: onHeader
 * picks a controller, and onStroke and onClear go to it until onClear drops it.
 */
package com.vallenix.horizon.live.classroom.stroke.widget

import android.util.LongSparseArray
import android.view.View
import com.vallenix.horizon.live.classroom.stroke.data.IStroke
import com.vallenix.horizon.live.classroom.stroke.data.StrokeType
import com.vallenix.horizon.live.classroom.stroke.data.Vector
import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint
import com.vallenix.horizon.live.classroom.stroke.widget.strokepad.OnStrokePadSizeChangedListener
import com.vallenix.horizon.live.classroom.stroke.widget.strokepad.ShapeStrokePadView
import app.stroke2.HandwritingStrokeListener
import app.stroke2.IStrokePadContainer
import app.stroke2.ShapeStrokeListener
import java.util.Stack
import stroke2.IShapeStrokePadBase
import stroke2.StrokeBoard
import app.init2.LiveIdRes
import app.shape.Stroke2
import app.shape.StrokeCallback
import app.shape.StrokeHeader
import app.stroke.ShapeStrokeModel
import app.stroke.StrokeModel
import app.stroke.StrokeModelBase

internal abstract class BaseStrokePadManager(strokePadViewContainer: View) : StrokeCallback, OnStrokePadSizeChangedListener,
    IStrokePadContainer {
    /**
     * The history of applied strokes; together with undoCount it forms an undo cursor, the top
     * undoCount entries being undone but kept for redo.
     */
    protected val strokeStack = Stack<StrokeModelBase>()
    private var undoCount = 0

    private val handwritingStrokeController: HandwritingStrokeListener
    /**
     * Null when the container has no shape pad view, in which case shape-type real-time strokes
     * find no sink.
     */
    private val shapeStrokeController: ShapeStrokeListener?
    protected val handwritingView: StrokeBoard = strokePadViewContainer.findViewById<View>(LiveIdRes.live_handwriting_stroke_pad) as StrokeBoard
    protected val shapeView: IShapeStrokePadBase? = strokePadViewContainer.findViewById<View>(LiveIdRes.live_shape_stroke_pad) as IShapeStrokePadBase?

    private var lastWidth = 0
    /**
     * Last reported size, used by onSizeChanged to detect a height-only change; both start at 0,
     * so the first report never rescales.
     */
    private var lastHeight = 0

    @Suppress("MemberVisibilityCanPrivate")
    protected val container = strokePadViewContainer

    /**
     * The controller receiving real-time stroke data between onHeader and onClear; addStroke asks
     * it to finish first so a live stroke does not overlap a stored one.
     */
    protected var activeSink: StrokeCallback? = null

    init {
        shapeStrokeController = shapeView?.let { ShapeStrokeListener(it, this) }
        handwritingStrokeController = HandwritingStrokeListener(handwritingView)
        handwritingView.setOnStrokePadSizeChangedListener(this)
        (shapeView as ShapeStrokePadView?)?.setOnStrokePadSizeChangedListener(this)
    }

    /**
     * 设置板的可见性
     */
    fun setPadVisible(visible: Boolean) {
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 框选笔画是否带有位移
     */
    fun IStroke.isLassoWithSelection(): Boolean {
        // True only for a lasso that carries an offset, meaning the selected strokes were moved; a
        // lasso without one is treated as cancelling the selection.
        return strokeType == StrokeType.LASSO && offset != null
    }

    /**
     * Redraws the handwriting view before either path; a moving lasso is stored so its offset
     * enters collectLassoTransforms and can be undone.
     */
    private fun addLassoStroke(stroke: IStroke) {
        handwritingView.redraw()
        if (stroke.isLassoWithSelection()) {
            pushNewStroke(stroke)
        } else { // 如果是取消框选，只需要重绘即可，不需要存入栈中
            refreshViews()
            handwritingView.addStroke(stroke)
        }
    }

    /**
     * Rebuilds both views from the visible window of the stack, with pen and shape items shifted
     * by the lasso offsets gathered for their ids.
     */
    protected fun refreshViews() {
        val allTransforms = collectLassoTransforms()
        handwritingView.setStrokes(getPenStrokes(), allTransforms)
        shapeView?.redrawStrokes(getShapeItems(), allTransforms)
    }

    /**
     * Builds a map from stroke id to the total lasso offset on it, combining each later lasso's
     * offset with the earlier value through Vector.add, so repeated moves of one stroke add up;
     * lassos that are undone or lie before the last clear are left out.
     */
    protected fun collectLassoTransforms(): LongSparseArray<Vector> {
        val allTransforms = LongSparseArray<Vector>()
        val lastIndex = getTopIndex()
        val firstIndex = findLastClearIndex()
        for (i in firstIndex..lastIndex) {
            val stroke = strokeStack[i]
            if (stroke.strokeType != StrokeType.LASSO || stroke !is StrokeModel) {
                continue
            }
            val ids = stroke.relatedStrokeIds
            if (ids != null && ids.isNotEmpty()) {
                ids.forEach {
                    allTransforms.put(it, Vector.add(allTransforms.get(it), stroke.stroke.offset))
                }
            }
        }

        return allTransforms
    }

    /**
     * Union of the ids named by erase entries in the visible window, so undoing an erase makes its
     * strokes visible again.
     */
    private fun collectErasedIds(): Set<Long> {
        val erasedIds = HashSet<Long>()
        val lastIndex = getTopIndex()
        val firstIndex = findLastClearIndex()
        for (i in firstIndex..lastIndex) {
            val stroke = strokeStack[i]
            if (stroke.strokeType != StrokeType.ERASE_STROKE || stroke !is StrokeModel) {
                continue
            }
            val ids = stroke.relatedStrokeIds
            if (ids != null && ids.isNotEmpty()) {
                erasedIds.addAll(ids)
            }
        }
        return erasedIds
    }

    /**
     * Pen strokes in the visible window in stack order, minus erased ids; subclasses may filter
     * further.
     */
    protected open fun getPenStrokes(): List<StrokeModel> {
        val strokes = ArrayList<StrokeModel>()
        val lastIndex = getTopIndex()
        val firstIndex = findLastClearIndex()
        val erasedIds = collectErasedIds()
        for (i in firstIndex..lastIndex) {
            val stroke = strokeStack[i]
            if (stroke.strokeType == StrokeType.PEN && stroke is StrokeModel && !erasedIds.contains(stroke.strokeId)) {
                strokes.add(stroke)
            }
        }
        return strokes
    }

    protected open fun getShapeItems(): List<ShapeStrokeModel> {
        val items = ArrayList<ShapeStrokeModel>()
        val lastIndex = getTopIndex()
        val firstIndex = findLastClearIndex()
        val erasedIds = collectErasedIds()
        for (i in firstIndex..lastIndex) {
            val item = strokeStack[i]
            if (item is ShapeStrokeModel && !erasedIds.contains(item.strokeId)) {
                // An item equal (by equals, through indexOf) to one already collected replaces it
                // at the earlier position, so the latest version wins while the first drawing
                // order is kept.
                val index = items.indexOf(item)
                if (index == -1) {
                    items.add(item)
                } else {
                    items[index] = item
                }
            }
        }
        return items
    }

    override fun onSizeChanged(width: Int, height: Int) {
        // Rescales only when the width is unchanged, the height differs and a previous height is
        // known; any other change only triggers a redraw.
        if (width == lastWidth && height != lastHeight && lastHeight > 0) {
            rescaleStrokes(lastHeight, height)
        }
        refreshViews()
        lastWidth = width
        lastHeight = height
    }

    // 基于新的高度，对所有笔迹对应缩放
    private fun rescaleStrokes(oldHeight: Int, newHeight: Int) {
        // Rewrites the y of every point in every stored pen-model stroke, undone ones included, by
        // oldHeight/newHeight; for example y = 400 going from height 800 to 1000 becomes 320.
        strokeStack.forEach { stroke ->
            if (stroke !is StrokeModel) {
                return@forEach
            }
            stroke.stroke.points.forEach { point ->
                (point as WidthPoint).apply { y = y * oldHeight / newHeight }
            }
        }
    }

    open fun addStroke(stroke: IStroke) {
        // 先结束尚未完成的实时笔画
        finishActiveSink()
        // UNDO and REDO only move the cursor and are never stored; types not listed are ignored.
        when (stroke.strokeType) {
            StrokeType.LASSO -> addLassoStroke(stroke)
            StrokeType.CLEAR_SCREEN,
            StrokeType.PEN,
            StrokeType.ERASE_STROKE,
            StrokeType.SHAPE,
            // 如果是编辑几何图形，需要保存栈
            StrokeType.EDIT_SHAPE -> pushNewStroke(stroke)
            StrokeType.UNDO -> undoStroke()
            StrokeType.REDO -> redoStroke()
            else -> Unit
        }
    }

    /**
     * Empties the history and zeroes the cursor before redrawing, so getTopIndex sees an empty
     * stack; the active sink is dropped without being told to clear.
     */
    fun reset() {
        strokeStack.clear()
        undoCount = 0
        handwritingView.onClear()
        handwritingView.redraw()
        activeSink = null
        redraw()
    }

    @Suppress("MemberVisibilityCanPrivate")
    protected fun finishActiveSink() {
        // Lets any live real-time stroke wrap up; the sink reference itself stays set until
        // onClear.
        activeSink?.onClear()
    }

    @Suppress("MemberVisibilityCanPrivate")
    protected fun getTopIndex(): Int {
        // Index of the newest live entry, or -1 when everything is undone; for example 5 entries
        // with undoCount 2 give 2, leaving indices 3 and 4 as redo items.
        return strokeStack.size - undoCount - 1
    }

    /**
     * 获得栈中最后一次清屏之后第一个笔画的索引
     */
    private fun findLastClearIndex(): Int {
        // Walks down from just above the top until the entry below is a clear-screen. With [PEN,
        // CLEAR, PEN, PEN] and nothing undone it starts at 4 and stops at 2. With no clear it
        // returns 0, and if the top itself is a clear it returns top + 1, which makes every window
        // loop empty.
        var index = getTopIndex() + 1

        while (index >= 1) {
            if (strokeStack[index - 1].strokeType == StrokeType.CLEAR_SCREEN) {
                break
            } else {
                index--
            }
        }
        return index
    }

    @Suppress("MemberVisibilityCanPrivate")
    protected fun redraw() {
        refreshViews()
    }

    /**
     * Moves the cursor down one entry and does nothing once all entries are undone.
     */
    private fun undoStroke(shouldRedraw: Boolean = true) {
        if (undoCount < strokeStack.size) {
            undoCount++
            if (shouldRedraw) {
                redraw()
            }
        }
    }

    /**
     * Moves the cursor back up by one while undone entries remain.
     */
    private fun redoStroke(shouldRedraw: Boolean = true) {
        if (undoCount > 0) {
            undoCount--
            if (shouldRedraw) {
                redraw()
            }
        }
    }

    /**
     * Undone entries sit at the top of the stack, so popping undoCount times removes exactly them;
     * a new stroke after an undo therefore ends the redo history.
     */
    private fun discardRedoItems() {
        while (undoCount > 0) {
            strokeStack.pop()
            undoCount--
        }
    }

    /**
     * Converts the incoming stroke into a stack model via StrokeModelBase.fromStroke and, unless
     * shouldDraw is false, renders only what that entry needs.
     */
    internal fun pushNewStroke(stroke: IStroke, shouldDraw: Boolean = true) {
        discardRedoItems()
        strokeStack.push(StrokeModelBase.fromStroke(stroke))
        if (shouldDraw) {
            drawTopStroke()
        }
    }

    protected fun drawTopStroke() {
        val stroke = strokeStack.peek()
        // Pen strokes go to setPenStyle without a full rebuild; erase and lasso entries change
        // other strokes and need refreshViews; a clear wipes both views; shape entries redraw only
        // the shape view.
        when (stroke.strokeType) {
            StrokeType.PEN -> handwritingView.setPenStyle(stroke)
            StrokeType.ERASE_STROKE,
            StrokeType.LASSO -> {
                // 如果是橡皮擦笔迹或框选，需要重绘
                refreshViews()
            }
            StrokeType.CLEAR_SCREEN -> {
                handwritingView.resetPad()
                shapeView?.clearBitmap()
            }
            StrokeType.SHAPE, StrokeType.EDIT_SHAPE -> {
                val allTransforms = collectLassoTransforms()
                shapeView?.redrawStrokes(getShapeItems(), allTransforms)
            }
            else -> Unit
        }
    }

    override fun onHeader(header: StrokeHeader) {
        // 类型3对应几何图形笔画
        val sink: StrokeCallback? = when (header.type) {
            // With no shape view this yields null, so activeSink becomes null and the rest of that
            // live stroke is dropped.
            3 -> shapeStrokeController
            else -> handwritingStrokeController
        }
        activeSink = sink
        sink?.onHeader(header)
    }

    override fun onStroke(rtStroke: Stroke2) {
        activeSink?.onStroke(rtStroke)
    }

    /**
     * Forwards the clear and forgets the sink, so strokes arriving before the next onHeader go
     * nowhere.
     */
    override fun onClear() {
        activeSink?.onClear()
        activeSink = null
    }
}
