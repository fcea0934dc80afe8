/*
 * Runs DemoHandWriteActivity with its real layout, writes a stroke on the SimpleScriptBoard with
 * synthetic touches, and drives the resample, clear and reset buttons. The order matters: resample
 * packs the current strokes into the activity's exportedData, clear empties the board, and reset
 * rebuilds the strokes from those bytes. A second test shows that reset with nothing packed leaves
 * the board empty.
 */
package com.vallenix.horizon.live.classroom.handwrite

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.init2.LiveIdRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The handwriting demo screen from its manifest entry: a stroke written on the script board is
 * packed by Resample, and Reset after Clear puts it back from the packed bytes.
 */
@RunWith(RobolectricTestRunner::class)
class DemoHandWriteActivityTest {

    @Test
    fun aWrittenStrokeIsPackedAndResetBringsItBackAfterAClear() {
        val activity = Robolectric.buildActivity(DemoHandWriteActivity::class.java).setup().get()
        // Runs work the activity posted during setup before the board is looked up and touched.
        shadowOf(Looper.getMainLooper()).idle()
        val board = activity.findViewById<SimpleScriptBoard>(LiveIdRes.script_board)
        // One timestamp for every event, used as both down time and event time.
        val time = SystemClock.uptimeMillis()
        // Five points along y = 30: down at 20, moves at 60, 60.4 and 100, up at 140; one stroke
        // from down to up.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 60.4f,
            MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 140f
        ).forEach { (action, x) ->
            val event = MotionEvent.obtain(time, time, action, x, 30f, 0)
            board.dispatchTouchEvent(event)
            event.recycle()
        }
        // Only one stroke exists before packing, so the single() below reads this stroke and
        // nothing else.
        assertEquals(1, board.strokes.size)

        activity.findViewById<android.view.View>(LiveIdRes.btn_resample).performClick()
        activity.findViewById<android.view.View>(LiveIdRes.btn_clear).performClick()
        assertTrue(board.strokes.isEmpty())
        activity.findViewById<android.view.View>(LiveIdRes.btn_reset).performClick()

        // The point less than 1 dp (1 px here) from the one before it is dropped; the others come back to within a pixel.
        val points = board.strokes.single().pointList
        assertEquals(listOf(20.0, 60.0, 100.0, 140.0), points.map { Math.round(it.x).toDouble() })
        // The packed bytes stay on the activity after the reset has read them.
        assertTrue(activity.exportedData!!.isNotEmpty())
    }

    @Test
    fun resetBeforeAnythingIsPackedLeavesTheBoardAsItIs() {
        val activity = Robolectric.buildActivity(DemoHandWriteActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val board = activity.findViewById<SimpleScriptBoard>(LiveIdRes.script_board)

        // Nothing was written or packed, so exportedData has not been set and reset has nothing to
        // rebuild from.
        activity.findViewById<android.view.View>(LiveIdRes.btn_reset).performClick()
        assertTrue(board.strokes.isEmpty())
    }
}
