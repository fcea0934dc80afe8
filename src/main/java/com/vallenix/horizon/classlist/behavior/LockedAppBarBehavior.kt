/*
 * An app bar behavior that joins nested scrolls only from a RecyclerView whose items are taller
 * than its inner space. onStartNestedScroll makes that check. onNestedScroll then halves the
 * consumed distance while only the first item is visible, before passing it to
 * AppBarLayout.Behavior. Direct touches on the bar itself are ignored.
 */
package com.vallenix.horizon.classlist.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

class LockedAppBarBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        // A short list, or any target that is not a RecyclerView, never starts a nested scroll, so
        // the bar does not move.
        return if (target is RecyclerView && isContentOverflowing(target)) {
            super.onStartNestedScroll(
                parent,
                child,
                directTargetChild,
                target,
                axes,
                type
            )
        } else {
            false
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {
        if (target is RecyclerView) {
            // Only dyConsumed is dampened; the unconsumed distances pass through unchanged.
            super.onNestedScroll(
                coordinatorLayout,
                child,
                target,
                dxConsumed,
                dampenScrollAtTop(target as RecyclerView, dyConsumed),
                dxUnconsumed, dyUnconsumed, type
            )
        } else {
            super.onNestedScroll(
                coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, type
            )
        }
    }

    /**
     * Returning false here and in onTouchEvent means drags on the bar itself do not move it.
     */
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent,
    ): Boolean {
        return false
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent,
    ): Boolean {
        return false
    }

    // Halves the scroll distance while only the first item is visible.
    private fun dampenScrollAtTop(recyclerView: RecyclerView, dy: Int): Int {
        // With any layout manager other than LinearLayoutManager, the distance is returned
        // unchanged.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return dy
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // Both positions are 0 only when a single item fills the view. For example, dy 15 becomes
        // 7 because toInt truncates toward zero, and -15 becomes -7.
        return if (firstVisiblePosition == 0 && lastVisiblePosition == 0) {
            (dy * 0.5f).toInt()
        } else {
            dy
        }
    }

    // Measures every item to tell whether the list is taller than the space inside its padding.
    private fun isContentOverflowing(recyclerView: RecyclerView): Boolean {
        // Without a layout manager or an adapter, the list counts as not overflowing, which blocks
        // the nested scroll.
        val layoutManager = recyclerView.layoutManager ?: return false
        val adapter = recyclerView.adapter ?: return false
        var totalItemHeight = 0
        // Each call creates and binds a fresh holder for every item, so the cost grows with the
        // item count and is paid on each nested-scroll start.
        for (i in 0 until adapter.itemCount) {
            val viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i))
            adapter.onBindViewHolder(viewHolder, i)
            // UNSPECIFIED lets each item take its natural size, with no width limit either.
            viewHolder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            totalItemHeight += viewHolder.itemView.measuredHeight
        }
        // This uses the list's last measured height. For example, 1200 px with 40 px of padding at
        // top and bottom leaves 1120, and items totalling exactly 1120 do not count as
        // overflowing.
        val availableHeight =
            recyclerView.measuredHeight - recyclerView.paddingTop - recyclerView.paddingBottom
        return totalItemHeight > availableHeight
    }
}
