/*
 * Each gesture gets a fresh author stroke from StrokeCommands. While the pen moves, a header and
 * then single points go to the manager's live path; at release, the whole point list is added as a
 * committed pen stroke. An erase commits only when it hit something.
 */
package drawpad

import android.graphics.Color
import app.classroom.stroke.toWidthPoint
import app.shape.RealTimeStroke
import app.shape.RealTimeStrokeHeader
import command.StrokeCommands
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.data.Stroke2
import com.vallenix.horizon.live.classroom.stroke.tutorial.drawablestrokepad.IDrawableStrokePad
import com.vallenix.horizon.live.classroom.stroke.widget.DrawableStrokePadManager

/**
 * Turns a pad's pen and eraser gestures into stroke commands on that same pad, the way the stroke
 * demo does: the pen draws live while it moves and is committed on release, and an erase that hit
 * strokes is committed as one erase command. Subclasses call super to keep this.
 */
internal open class DrawPadCallbackAdapter(
    private val strokePadManager: DrawableStrokePadManager,
    private val penColor: Int = Color.BLACK
) : IDrawableStrokePad.DrawPadCallback {

    /**
     * Replaced at each pen or erase start, so a commit always uses the stroke begun by the same
     * gesture.
     */
    private var authorStroke = Stroke2()

    override fun onPenStart() {
        authorStroke = StrokeCommands.newStroke()
        val header = RealTimeStrokeHeader()
        header.type = 0
        header.penColor = penColor
        strokePadManager.onHeader(header)
    }

    override fun onPenPoint(point: Point) {
        val realTimeStroke = RealTimeStroke()
        // One point per call, so the live stroke grows point by point.
        realTimeStroke.points = listOf(point.toWidthPoint())
        strokePadManager.onStroke(realTimeStroke)
    }

    override fun onPenEnd(points: List<Point>) {
        strokePadManager.addStroke(StrokeCommands.pen(authorStroke, points, penColor))
    }

    override fun onEraseStart() {
        authorStroke = StrokeCommands.newStroke()
    }

    override fun onEraseEnd(strokeIds: List<Long>) {
        // An erase that touched no stroke adds no command.
        if (strokeIds.isEmpty()) return
        strokePadManager.addStroke(StrokeCommands.erase(authorStroke, strokeIds))
    }
}
