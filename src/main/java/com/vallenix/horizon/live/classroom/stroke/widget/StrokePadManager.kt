/*
 * Keeps an undo stack of strokes for two drawing pads (handwriting and an optional shape pad) and
 * redraws them from that stack. Real-time stroke events arrive through onStrokeHeader, onRtStroke
 * and finish, and go to the handler picked by the header. Finished strokes come through
 * handleStroke one at a time or handleStrokes as a history batch. Each redraw looks only at
 * strokes after the newest clear-screen and up to the top that is not undone, leaves out erased
 * ids, and passes lasso offsets to both pads. Pad size changes rescale stored points and are
 * published to sizeFlow.
 */
package com.vallenix.horizon.live.classroom.stroke.widget

import android.util.LongSparseArray
import android.view.View
import com.vallenix.horizon.live.classroom.stroke.data.IStroke
import com.vallenix.horizon.live.classroom.stroke.data.StrokeData
import com.vallenix.horizon.live.classroom.stroke.data.StrokeType
import com.vallenix.horizon.live.classroom.stroke.data.Vector
import com.vallenix.horizon.live.classroom.stroke.widget.strokepad.OnStrokePadSizeChangedListener
import com.vallenix.horizon.live.classroom.stroke.widget.strokepad.ShapeStrokePadView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import realtime.RtStroke
import realtime.StrokeHandler
import realtime.StrokeHeader
import com.vallenix.horizon.R.id as ResourceIds
import strokehandler.HandwritingStrokeHandler
import strokehandler.ShapeStrokeHandler
import strokehandler.StrokeEventListener
import strokeitem.LassoStrokeItem
import strokeitem.ShapeStrokeItem
import strokeitem.StrokeItem
import strokepadview.HandwritingStrokePadView
import strokepadview.ShapeStrokePadView2
import java.util.Stack

internal abstract class StrokePadManager(
    private val strokePadViewContainer: View,
) : StrokeHandler, OnStrokePadSizeChangedListener, StrokeEventListener {

    // Number of strokes at the top of the stack that are currently undone
    protected var cursor = 0
        private set

    val handwritingPadView: HandwritingStrokePadView
    private val shapePadView: ShapeStrokePadView2?
    private val strokes = Stack<StrokeItem>()
    private val handwritingHandler: HandwritingStrokeHandler
    private val shapeHandler: ShapeStrokeHandler?
    private var currentHandler: StrokeHandler? = null
    /**
     * Last size the pads reported; stays 0 until the first onSizeChanged.
     */
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Starts at StrokePadSize.empty, so awaitRedrawnSize for a real size waits until the first
     * layout has been reported.
     */
    protected val sizeFlow = MutableStateFlow(StrokePadSize.empty)

    init {
        // The handwriting pad is required: casting a missing view to a non-null type throws.
        handwritingPadView = strokePadViewContainer.findViewById<View>(ResourceIds.live_handwriting_stroke_pad) as HandwritingStrokePadView
        handwritingPadView.setOnStrokePadSizeChangedListener(this)
        // The shape pad is optional; when it is absent, shapePadView and shapeHandler are both
        // null.
        shapePadView = strokePadViewContainer.findViewById<View>(ResourceIds.live_shape_stroke_pad) as ShapeStrokePadView2?
        (shapePadView as ShapeStrokePadView?)?.setOnStrokePadSizeChangedListener(this)
        // The shape handler gets this manager as its StrokeEventListener.
        shapeHandler = if (shapePadView != null) ShapeStrokeHandler(shapePadView, this) else null
        handwritingHandler = HandwritingStrokeHandler(handwritingPadView)
    }

    fun undo(redraw: Boolean = true) {
        // Undoing stops once every stored stroke is hidden; for example, with 3 strokes and cursor
        // 3, nothing changes.
        if (cursor < strokes.size) {
            cursor++
            if (redraw) {
                redrawAll()
            }
        }
    }

    fun redo(redraw: Boolean = true) {
        // Redo only brings back strokes hidden by undo, and a later pushStroke drops them through
        // popUndone.
        if (cursor > 0) {
            cursor--
            if (redraw) {
                redrawAll()
            }
        }
    }

    open fun setContainerVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the container takes no layout space while hidden.
        strokePadViewContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Rescales the y coordinates of the stored handwriting strokes by from / to
    fun scaleStrokes(from: Int, to: Int) {
        // Only LassoStrokeItem points change; for example, scaleStrokes(600, 900) turns y = 300
        // into 300 * 600 / 900 = 200.
        for (stroke in strokes) {
            if (stroke is LassoStrokeItem) {
                stroke.source.points.forEach {
                    val widthPoint = it
                    widthPoint.y = widthPoint.y * from / to
                }
            }
        }
    }

    open fun handleStroke(stroke: StrokeData) {
        // Any real-time stroke still open is ended before the stack changes, but its handler stays
        // set.
        finishCurrent()
        when (stroke.type) {
            StrokeType.PEN -> pushStroke(stroke, redraw = true)
            StrokeType.REDO -> redo()
            StrokeType.UNDO -> undo()
            // A lasso with no offset is only a drawn preview and is never stored.
            StrokeType.LASSO -> handleLassoStroke(stroke)
            StrokeType.ERASE_STROKE -> pushStroke(stroke, redraw = true)
            StrokeType.CLEAR_SCREEN -> pushStroke(stroke, redraw = true)
            StrokeType.SHAPE,
            StrokeType.EDIT_SHAPE,
            -> pushStroke(stroke, redraw = true)
            else -> {}
        }
    }

    open fun handleStrokes(historyStrokes: List<IStroke>) {
        finishCurrent()
        historyStrokes.forEach {
            when (it.type) {
                StrokeType.PEN -> pushStroke(it, redraw = false)
                StrokeType.REDO -> redo(redraw = false)
                StrokeType.UNDO -> undo(redraw = false)
                StrokeType.LASSO -> {
                    // Lasso previews are skipped during replay, since only a lasso with a
                    // selection changes the stack.
                    if (it.isLassoWithSelection()) {
                        pushStroke(it, redraw = false)
                    }
                }
                StrokeType.ERASE_STROKE -> pushStroke(it, redraw = false)
                StrokeType.CLEAR_SCREEN -> pushStroke(it, redraw = false)
                StrokeType.SHAPE,
                StrokeType.EDIT_SHAPE,
                -> pushStroke(it, redraw = false)
                else -> {}
            }
        }
        // Nothing is drawn per entry in the batch; one full redraw at the end shows the final
        // state.
        redrawAll()
    }

    suspend fun awaitRedrawnSize(width: Int, height: Int) {
        // Suspends until some size change has published exactly this width and height, which
        // happens only after onSizeChanged has redrawn.
        sizeFlow.first { it.width == width && it.height == height }
    }

    open fun clear() {
        // Undo history and any active real-time handler are dropped, so no redo is possible after
        // clearing.
        strokes.clear()
        cursor = 0
        handwritingPadView.clear()
        handwritingPadView.clearLasso()
        currentHandler = null
        redrawAll()
    }

    override fun onStrokeHeader(header: StrokeHeader) {
        // Header type 3 goes to the shape handler, everything else to the handwriting handler
        val handler: StrokeHandler? = if (header.type == 3) shapeHandler else handwritingHandler
        // When the header asks for the shape handler but there is no shape pad, this becomes null
        // and the next onRtStroke calls are ignored.
        currentHandler = handler
        handler?.onStrokeHeader(header)
    }

    // Ends the current real-time stroke but keeps the active handler
    fun finishCurrent() {
        currentHandler?.finish()
    }

    override fun onRtStroke(stroke: RtStroke) {
        currentHandler?.onRtStroke(stroke)
    }

    override fun finish() {
        // Unlike finishCurrent, this also forgets the handler, so later onRtStroke calls do
        // nothing until a new header arrives.
        currentHandler?.finish()
        currentHandler = null
    }

    override fun onSizeChanged(width: Int, height: Int) {
        // Points are rescaled only when the height alone changes and a real height is already
        // known, so the first layout from 0 scales nothing.
        if (width == this.width && height != this.height && this.height > 0) {
            scaleStrokes(this.height, height)
        }
        // Redraw happens before the new size is stored and emitted, so awaiting code resumes only
        // after strokes were drawn for that size.
        redrawStrokes()
        this.width = width
        this.height = height
        sizeFlow.value = StrokePadSize(width, height)
    }

    private fun handleLassoStroke(stroke: IStroke) {
        handwritingPadView.clearLasso()
        // A lasso with a selection is stored and moves its targets; otherwise the visible strokes
        // are redrawn and the lasso outline is drawn on top.
        if (stroke.isLassoWithSelection()) {
            pushStroke(stroke, redraw = true)
        } else {
            redrawStrokes()
            handwritingPadView.drawLasso(stroke)
        }
    }

    private fun redrawAll() {
        redrawStrokes()
    }

    private fun redrawTop() {
        // Needs a non-empty stack; it is only called right after pushStroke.
        val top = strokes.peek()
        when (top.type) {
            // A new pen stroke is drawn on its own, while erase and lasso change earlier strokes
            // and need a full redraw.
            StrokeType.PEN -> handwritingPadView.drawStroke(top)
            StrokeType.ERASE_STROKE -> redrawStrokes()
            StrokeType.CLEAR_SCREEN -> {
                handwritingPadView.clearScreen()
                shapePadView?.clearScreen()
            }
            StrokeType.SHAPE,
            StrokeType.EDIT_SHAPE,
            -> {
                // The whole shape pad is redrawn, because an edited shape replaces an earlier
                // entry in getShapeStrokes.
                val lassoMap = buildLassoMap()
                val shapes = getShapeStrokes()
                shapePadView?.drawStrokes(shapes, lassoMap)
            }
            StrokeType.LASSO -> redrawStrokes()
            else -> {}
        }
    }

    private fun redrawStrokes() {
        val lassoMap = buildLassoMap()
        val pens = penStrokes
        handwritingPadView.drawStrokes(pens, lassoMap)
        val shapes = getShapeStrokes()
        shapePadView?.drawStrokes(shapes, lassoMap)
    }

    private fun pushStroke(stroke: IStroke, redraw: Boolean) {
        // Undone strokes are discarded first, so the new stroke sits right above the visible top
        // and cursor returns to 0.
        popUndone()
        strokes.push(StrokeItem.from(stroke))
        if (redraw) {
            redrawTop()
        }
    }

    protected fun popUndone() {
        while (cursor > 0) {
            strokes.pop()
            cursor--
        }
    }

    // Index of the newest stroke that is not undone
    protected val topIndex: Int
        get() = strokes.size - cursor - 1

    // First index after the last clear-screen stroke at or below the top
    protected fun findClearScreenIndex(): Int {
        // Scans down from above the top. For [PEN, CLEAR_SCREEN, PEN, PEN] with cursor 0 it
        // returns 2, giving range 2..3; with no clear-screen it returns 0, and if the top is a
        // clear-screen the range is empty.
        var clearScreenIndex = topIndex + 1
        while (clearScreenIndex >= 1) {
            if (strokes[clearScreenIndex - 1].type == StrokeType.CLEAR_SCREEN) {
                break
            }
            clearScreenIndex--
        }
        return clearScreenIndex
    }

    /**
     * Only a LASSO with a non-null offset counts as a selection that moved strokes; a null offset
     * marks a preview.
     */
    fun IStroke.isLassoWithSelection(): Boolean {
        if (type == StrokeType.LASSO) {
            return offset != null
        }
        return false
    }

    protected val eraseIds: Set<Number>
        get() {
            val ids = HashSet<Number>()
            // Erases before the newest clear-screen are ignored, as are undone ones past topIndex.
            for (i in findClearScreenIndex()..topIndex) {
                val stroke = strokes[i]
                if (stroke.type == StrokeType.ERASE_STROKE && stroke is LassoStrokeItem && !stroke.targetIds.isNullOrEmpty()) {
                    ids.addAll(stroke.targetIds)
                }
            }
            return ids
        }

    protected open val penStrokes: List<StrokeItem>
        get() {
            val penStrokes = ArrayList<StrokeItem>()
            val erasedIds = eraseIds
            for (i in findClearScreenIndex()..topIndex) {
                val stroke = strokes[i]
                // Kept in stack order, which is the order the pad draws them.
                if (stroke.type == StrokeType.PEN && stroke is LassoStrokeItem && !erasedIds.contains(stroke.id)) {
                    penStrokes.add(stroke)
                }
            }
            return penStrokes
        }

    protected open fun getShapeStrokes(): List<StrokeItem> {
        val shapeStrokes = ArrayList<StrokeItem>()
        val erasedIds = eraseIds
        for (i in findClearScreenIndex()..topIndex) {
            val stroke = strokes[i]
            if (stroke is ShapeStrokeItem && !erasedIds.contains(stroke.id)) {
                // An item equal to one already collected replaces it in place, so the newest
                // version of a shape keeps its first position.
                val index = shapeStrokes.indexOf(stroke)
                if (index == -1) {
                    shapeStrokes.add(stroke)
                } else {
                    shapeStrokes[index] = stroke
                }
            }
        }
        return shapeStrokes
    }

    protected open fun buildLassoMap(): LongSparseArray<Vector> {
        val lassoMap = LongSparseArray<Vector>()
        for (i in findClearScreenIndex()..topIndex) {
            val stroke = strokes[i]
            if (stroke.type == StrokeType.LASSO && stroke is LassoStrokeItem && !stroke.targetIds.isNullOrEmpty()) {
                // Each target id gets Vector.add of its earlier entry (null for the first) and
                // this lasso's offset, so several moves of one stroke are combined.
                stroke.targetIds.forEach {
                    val key = it.toLong()
                    val vector = lassoMap[key]
                    lassoMap.put(key, Vector.add(vector, stroke.source.offset))
                }
            }
        }
        return lassoMap
    }

    data class StrokePadSize(
        val width: Int,
        val height: Int,
    ) {
        companion object {
            /**
             * Zero size, shown before any pad has reported its layout.
             */
            val empty = StrokePadSize(0, 0)
        }
    }
}
