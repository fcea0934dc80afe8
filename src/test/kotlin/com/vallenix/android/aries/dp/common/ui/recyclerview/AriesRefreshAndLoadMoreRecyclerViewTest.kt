/*
 * Feeds synthetic pull-down gestures to AriesRefreshAndLoadMoreRecyclerView holding an empty list
 * and checks whether a refresh starts. A 400-pixel pull must set isRefreshing at once. It must
 * call the refresh listener once, with the view itself, after settle ends the spinner animation.
 * It must stay refreshing until stopRefreshing is called. A 40-pixel pull must do none of this.
 * pull builds the gesture, and settle finishes what frameless drawing leaves pending.
 */
package com.vallenix.android.aries.dp.common.ui.recyclerview

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.aries.dp.common.ui.pullrelresh.AriesPullToRefreshBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AriesRefreshAndLoadMoreRecyclerViewTest {

    @Test
    fun pullingTheListDownRefreshesUntilStopped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = AriesRefreshAndLoadMoreRecyclerView(activity)
        list.recyclerView.layoutManager = LinearLayoutManager(activity)
        // An empty list is already at its top, so a downward drag is read as a pull rather than a
        // scroll.
        list.recyclerView.adapter = EmptyAdapter()
        activity.setContentView(list)
        // Lays the view out so the touch events below land on a measured view.
        shadowOf(Looper.getMainLooper()).idle()
        val refreshed = mutableListOf<AriesPullToRefreshBase>()
        list.setOnRefreshListener { refreshed += it }

        pull(list, 400f)
        // Refreshing is set as soon as the finger lifts; the listener is called only later, inside
        // settle.
        assertTrue(list.isRefreshing)
        settle(list)

        assertEquals(1, refreshed.size)
        assertSame(list, refreshed[0])
        // Still refreshing after the listener has run; it stays that way until stopRefreshing is
        // called.
        assertTrue(list.isRefreshing)
        list.stopRefreshing()
        assertFalse(list.isRefreshing)
    }

    @Test
    fun aShortPullDoesNotRefresh() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = AriesRefreshAndLoadMoreRecyclerView(activity)
        list.recyclerView.layoutManager = LinearLayoutManager(activity)
        list.recyclerView.adapter = EmptyAdapter()
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        var refreshed = 0
        list.setOnRefreshListener { refreshed++ }

        // Forty pixels in all, too short for the view to start a refresh, as the assertions below
        // require.
        pull(list, 40f)
        settle(list)

        assertEquals(0, refreshed)
        assertFalse(list.isRefreshing)
    }

    /**
     * Has zero items, so the holder factory is never called, but the adapter type requires it.
     */
    private class EmptyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = 0
    }

    // Robolectric draws no frames, so the spinner's view animation (after which SwipeRefreshLayout
    // tells its listener) is ended by hand, as the last frame would end it.
    private fun settle(list: AriesRefreshAndLoadMoreRecyclerView) {
        shadowOf(Looper.getMainLooper()).idle()
        // The spinner is the first child of the wrapper that is not the RecyclerView.
        val spinner = (list.getChildAt(0) as ViewGroup).children.first { it !== list.recyclerView }
        // View.onAnimationEnd is protected, so it is reached through reflection on the spinner
        // view.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    private fun pull(list: AriesRefreshAndLoadMoreRecyclerView, distance: Float) {
        // All events share one down time, and later event times count on from it.
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 50f, 0))
        // Ten moves of one tenth of the distance each, 16 ms apart. For 400 px, y goes 90, 130 and
        // on up to 450.
        for (step in 1..10) {
            list.dispatchTouchEvent(
                MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, 100f, 50f + distance * step / 10, 0)
            )
        }
        // The up event comes 200 ms after the down, at the full distance.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100f, 50f + distance, 0))
    }
}
