/*
 * Tests DrawableStrokePadManager on the demo's pads with a callback of its own. Touches are
 * dispatched to the handwriting pad, which the new manager takes over, and the callback's events
 * and erase results go into lists kept per test instance. Strokes are added through
 * StrokeCommands. rub switches to the eraser and returns the last erase result, so the stroke ids
 * it hits show which strokes are on the pad after each command.
 */
package com.vallenix.horizon.live.classroom.stroke

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.service.DPServiceProvider
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.data.Stroke2
import com.vallenix.horizon.live.classroom.stroke.tutorial.drawablestrokepad.IDrawableStrokePad
import com.vallenix.horizon.live.classroom.stroke.widget.DrawableStrokePadManager
import command.StrokeCommands
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DrawableStrokePadManagerTest {
    private lateinit var pad: View
    private lateinit var manager: DrawableStrokePadManager
    /**
     * penEnd entries carry the finished stroke's point count.
     */
    private val events = mutableListOf<String>()
    private val erased = mutableListOf<List<Long>>()

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        val activity = Robolectric.buildActivity(DemoStrokeActivity::class.java).setup().get()
        pad = activity.binding.liveHandwritingStrokePad
        // A manager of its own on the demo's pads; it takes over their touches.
        manager = DrawableStrokePadManager(activity.binding.strokePadContainer)
        manager.setCallback(object : IDrawableStrokePad.DrawPadCallback {
            override fun onPenStart() { events += "penStart" }
            override fun onPenPoint(point: Point) { events += "point" }
            override fun onPenEnd(points: List<Point>) { events += "penEnd:${points.size}" }
            override fun onEraseStart() { events += "eraseStart" }
            override fun onEraseEnd(strokeIds: List<Long>) { erased += strokeIds.toList() }
        })
    }

    /**
     * Returns whether the pad consumed the event, and recycles the event after dispatch.
     */
    private fun touch(action: Int, x: Float, y: Float): Boolean {
        val t = SystemClock.uptimeMillis()
        val e = MotionEvent.obtain(t, t, action, x, y, 0)
        return pad.dispatchTouchEvent(e).also { e.recycle() }
    }

    /**
     * Sends a down, steps minus one evenly spaced moves, and an up at the end point.
     */
    private fun swipe(fromX: Float, fromY: Float, toX: Float, toY: Float, steps: Int = 8) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY)
        for (i in 1 until steps) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps)
        }
        touch(MotionEvent.ACTION_UP, toX, toY)
    }

    /** A horizontal pen stroke across the middle of the pad, in the pad's [0,1] units. */
    private fun penStroke(): Stroke2 =
        StrokeCommands.pen(StrokeCommands.newStroke(), listOf(Point(0.1f, 0.5f), Point(0.5f, 0.5f), Point(0.9f, 0.5f)), 0)

    /** Rubs down the middle of the pad and gives the stroke ids the eraser hit. */
    private fun rub(): List<Long> {
        // The mode is set on every call, so a rub works whatever mode came before. erased.last()
        // throws NoSuchElementException if no erase end was ever reported.
        manager.setDrawPadMode(IDrawableStrokePad.Mode.ERASER)
        // Runs at mid width from 5 px below the top to 5 px above the bottom, so it crosses a
        // stroke at y 0.5.
        swipe(pad.width / 2f, 5f, pad.width / 2f, pad.height - 5f)
        return erased.last()
    }

    @Test
    fun penSendsStartOnTheThirdKeptPointAndTheWholeStrokeAtTheEnd() {
        manager.setDrawPadMode(IDrawableStrokePad.Mode.PEN)
        // The kept points are x 10, 20 and 30; the third brings penStart and three points at once.
        // 40 adds a fourth point, and the up at 50 is the fifth kept point, hence penEnd:5.
        touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(MotionEvent.ACTION_MOVE, 12f, 10f) // within 4 px of the last kept point: dropped
        touch(MotionEvent.ACTION_MOVE, 20f, 10f)
        assertEquals(emptyList<String>(), events)
        touch(MotionEvent.ACTION_MOVE, 30f, 10f)
        assertEquals(listOf("penStart", "point", "point", "point"), events)
        touch(MotionEvent.ACTION_MOVE, 40f, 10f)
        touch(MotionEvent.ACTION_UP, 50f, 10f)
        assertEquals(listOf("penStart", "point", "point", "point", "point", "penEnd:5"), events)
    }

    @Test
    fun aTapIsAClickAndADisabledPadLetsTouchesThrough() {
        var clicks = 0
        pad.setOnClickListener { clicks++ }
        manager.setDrawPadMode(IDrawableStrokePad.Mode.PEN)
        // The down is consumed. Moving only 1 px before the up makes a tap, which reaches the
        // click listener while the callback hears nothing.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 10f, 10f))
        touch(MotionEvent.ACTION_UP, 11f, 10f)
        assertEquals(1, clicks)
        assertEquals(emptyList<String>(), events)

        manager.setDrawPadMode(IDrawableStrokePad.Mode.DISABLE)
        val t = SystemClock.uptimeMillis()
        // In DISABLE mode onTouch returns false, so the event is not consumed and goes on past the
        // pad.
        assertFalse(manager.onTouch(pad, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))
    }

    @Test
    fun undoRedoClearAndEraseDecideWhichStrokesAreOnThePad() {
        val first = penStroke()
        manager.addStroke(first)
        assertEquals(listOf(first.strokeId), rub())

        manager.addStroke(StrokeCommands.undo())
        // Undo hides the stroke and redo brings it back; each rub reports what is left on the pad.
        assertEquals(emptyList<Long>(), rub())
        manager.addStroke(StrokeCommands.redo())
        assertEquals(listOf(first.strokeId), rub())

        // A clear hides what came before it; undoing the clear shows it again.
        manager.addStroke(StrokeCommands.clear())
        assertEquals(emptyList<Long>(), rub())
        manager.addStroke(StrokeCommands.undo())
        assertEquals(listOf(first.strokeId), rub())

        // A new stroke after an undo drops the undone clear for good: redo has nothing to bring back.
        val second = penStroke()
        manager.addStroke(second)
        manager.addStroke(StrokeCommands.redo())
        // Both ids come back, in the order the strokes were added.
        assertEquals(listOf(first.strokeId, second.strokeId), rub())

        // An erase command takes the strokes it names off the pad.
        manager.addStroke(StrokeCommands.erase(StrokeCommands.newStroke(), listOf(first.strokeId)))
        assertEquals(listOf(second.strokeId), rub())
    }

    @Test
    fun aHeightChangeAloneRescalesTheStrokesToKeepTheirPixelPlace() {
        val stroke = penStroke()
        manager.addStroke(stroke)
        // The first size sets the base, where y 0.5 stands for 500 px of 1000.
        manager.onSizeChanged(400, 1000)
        // Only the height changes: y 0.5 of 1000 px becomes 0.25 of 2000 px.
        manager.onSizeChanged(400, 2000)
        // The stroke passed to addStroke is changed in place, so its own points show the new y.
        assertEquals(0.25f, stroke.points.first().y, 0.0001f)
        // A width change only redraws.
        manager.onSizeChanged(800, 2000)
        assertEquals(0.25f, stroke.points.first().y, 0.0001f)
    }
}
