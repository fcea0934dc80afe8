/*
 * Puts an ExpandableStrokePadLayout on a 600 by 400 activity content and drives its stroke pad
 * with synthetic touches. The pad manager's mode decides what a swipe does: a pen swipe adds a
 * stroke, and an eraser swipe across it removes the stroke, firing the pen and erase end callbacks
 * in that order. With a Config set, a stroke that ends close enough to the pad's bottom turns on
 * two-finger scrolling, shows the bottom mask and makes the pad taller. Setup fills the service
 * registry first, so the layout's services resolve, with CLogger swapped for QuietLogger.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.init2.LiveIdRes
import app.service.DPServiceProvider
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.tutorial.drawablestrokepad.IDrawableStrokePad
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.registry.AppServiceMap

@RunWith(RobolectricTestRunner::class)
class ExpandableStrokePadLayoutTest {

    private lateinit var layout: ExpandableStrokePadLayout
    private lateinit var pad: View
    /**
     * Records end callbacks in the order they fire, so one list shows both which ends happened and
     * their order.
     */
    private val ends = mutableListOf<String>()

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        // Put after the registry's putAll, so the quiet logger replaces the registry's entry for
        // CLogger.
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        layout = ExpandableStrokePadLayout(activity)
        // The fixed 600 by 400 size is what the pad's height and the row positions in the tests
        // rely on.
        activity.setContentView(layout, ViewGroup.LayoutParams(600, 400))
        shadowOf(Looper.getMainLooper()).idle()
        pad = layout.findViewById(LiveIdRes.live_handwriting_stroke_pad)
        // Only the end callbacks are recorded; the start and per-point ones are no-ops.
        layout.setDrawCallback(object : IDrawableStrokePad.DrawPadCallback {
            override fun onPenStart() {}
            override fun onPenPoint(point: Point) {}
            override fun onPenEnd(points: List<Point>) { ends += "pen" }
            override fun onEraseStart() {}
            override fun onEraseEnd(strokeIds: List<Long>) { ends += "erase" }
        })
    }

    /**
     * Down time and event time are the same instant, so each event stands alone in time and only
     * its position matters.
     */
    private fun touch(action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        val e = MotionEvent.obtain(t, t, action, x, y, 0)
        pad.dispatchTouchEvent(e)
        e.recycle()
    }

    /**
     * Sends a down, steps - 1 evenly spaced moves and an up, then idles so posted work runs. With
     * 8 steps from x 50 to 500, the moves fall at 106.25, 162.5 and so on up to 443.75.
     */
    private fun swipe(fromX: Float, fromY: Float, toX: Float, toY: Float, steps: Int = 8) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY)
        for (i in 1 until steps) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps)
        }
        touch(MotionEvent.ACTION_UP, toX, toY)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPenStrokeIsKeptOnThePadAndTheEraserTakesItAway() {
        // The pad takes the layout's full 400 px height before any growth.
        assertEquals(400, pad.height)
        layout.strokePadManager.setDrawPadMode(IDrawableStrokePad.Mode.PEN)
        swipe(50f, 100f, 500f, 100f)
        assertEquals(1, layout.strokePadManager.getPenStrokes().size)

        layout.strokePadManager.setDrawPadMode(IDrawableStrokePad.Mode.ERASER)
        // A vertical eraser pass at x 300 crosses the pen stroke at y 100; 40 steps put points 4.5
        // px apart.
        swipe(300f, 20f, 300f, 200f, steps = 40)
        assertEquals(listOf("pen", "erase"), ends)
        assertTrue(layout.strokePadManager.getPenStrokes().isEmpty())
    }

    @Test
    fun aStrokeBelowTheInitialHeightTurnsOnScrollingAndGrowsThePad() {
        // 300 is the bottom limit and 200 the free room kept under the lowest stroke, as the
        // comments below work out.
        layout.setConfig(ExpandableStrokePadLayout.Config(300, 200))
        layout.strokePadManager.setDrawPadMode(IDrawableStrokePad.Mode.PEN)
        val scrollView = layout.findViewById<TwoFingerScrollView>(LiveIdRes.scroll_view)

        // Bottom at 0.25 of the pad: 100 px, above the 300 px limit.
        swipe(50f, 100f, 500f, 100f)
        assertFalse(scrollView.twoFingerScrollEnabled)

        // Bottom at 390 of 400 px: scrolling starts and the pad grows so 200 px stay free below
        // (to the pixel: the free room is truncated).
        swipe(50f, 390f, 500f, 390f)
        assertTrue(scrollView.twoFingerScrollEnabled)
        assertEquals(View.VISIBLE, layout.findViewById<View>(LiveIdRes.scroll_bottom_mask).visibility)
        // 390 + 200 = 590 px, within one pixel.
        assertEquals(590f, pad.layoutParams.height.toFloat(), 1f)
    }
}
