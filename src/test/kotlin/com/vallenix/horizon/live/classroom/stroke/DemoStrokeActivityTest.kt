/*
 * Runs DemoStrokeActivity under Robolectric and draws on its handwriting pad with synthetic touch
 * events. The sequence is a pen stroke in the starting mode, then an eraser rub across it with a
 * recorder set as the pad manager's callback, then an undo through the demo's button and a second
 * rub. The recorder's lists show what the manager reported at each step.
 */
package com.vallenix.horizon.live.classroom.stroke

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.service.DPServiceProvider
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.tutorial.drawablestrokepad.IDrawableStrokePad
import com.vallenix.horizon.live.classroom.stroke.widget.DrawableStrokePadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DemoStrokeActivityTest {

    /** Records what the pad reports, as the demo's own callback receives it. */
    private class Recorder : IDrawableStrokePad.DrawPadCallback {
        val events = mutableListOf<String>()
        val erased = mutableListOf<List<Long>>()
        override fun onPenStart() { events += "penStart" }
        override fun onPenPoint(point: Point) { events += "point" }
        override fun onPenEnd(points: List<Point>) { events += "penEnd:${points.size}" }
        override fun onEraseStart() { events += "eraseStart" }
        /**
         * toList copies each id list, so a list the manager later reuses or changes does not alter
         * what was recorded.
         */
        override fun onEraseEnd(strokeIds: List<Long>) { erased += strokeIds.toList() }
    }

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
    }

    /**
     * All events share one down time and event time. With the default of eight steps it sends a
     * down, seven moves at 1/8 to 7/8 of the way, and an up at the end point; going from x 10 to
     * 410, the first move lands at 60.
     */
    private fun swipe(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float, steps: Int = 8) {
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) {
            val e = MotionEvent.obtain(t, t, action, x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
        send(MotionEvent.ACTION_DOWN, fromX, fromY)
        for (i in 1 until steps) {
            send(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps)
        }
        send(MotionEvent.ACTION_UP, toX, toY)
    }

    @Test
    fun aStrokeDrawnWithThePenIsKeptAndTheEraserHitsIt() {
        val activity = Robolectric.buildActivity(DemoStrokeActivity::class.java).setup().get()
        val pad = activity.binding.liveHandwritingStrokePad
        // setup() has already laid the pad out, so its size is known before coordinates are
        // derived from it.
        assertTrue(pad.width > 0 && pad.height > 0)
        val h = pad.height.toFloat()

        // Pen is the demo's starting mode: a horizontal stroke across the middle of the pad.
        swipe(pad, 10f, h / 2, pad.width - 10f, h / 2)

        // Watch the pad from here on, as the demo's callback would, then rub across the stroke.
        val manager = DemoStrokeActivity::class.java.getDeclaredField("strokePadManager")
            .apply { isAccessible = true }.get(activity) as DrawableStrokePadManager
        // strokePadManager is private to the activity and is read by reflection. The callback is
        // set after the pen stroke, so the pen's own events are not recorded.
        val recorder = Recorder()
        manager.setCallback(recorder)
        activity.binding.btnEraser.performClick()
        assertEquals(View.VISIBLE, activity.binding.liveEraser.visibility)
        // A vertical rub down the pad's middle crosses the horizontal stroke once.
        swipe(pad, pad.width / 2f, 10f, pad.width / 2f, h - 10f)

        assertEquals(listOf("eraseStart"), recorder.events)
        assertEquals(1, recorder.erased.size)
        assertEquals(1, recorder.erased[0].size)

        // Undo through the demo's button takes the stroke away again: the next rub hits nothing.
        activity.binding.btnUndo.performClick()
        swipe(pad, pad.width / 2f, 10f, pad.width / 2f, h - 10f)
        // erased[1] comes from the second rub's erase end, and it is empty after the undo.
        assertEquals(emptyList<Long>(), recorder.erased[1])
    }
}
