/*
 * Makes a BaseWebApp act as a nested scrolling child by passing every NestedScrollingChild call to
 * one NestedScrollingChildHelper, which finds a cooperating parent and hands it scroll and fling
 * deltas. A caller starts a nested scroll, then sends pre-scroll, scroll and fling events, then
 * stops it. Between start and stop, hasNestedScrollingParent reports true. The deprecation points
 * to VerticalNestedScrollBaseWebApp, whose body here is the same.
 */
package com.bramenia.android.vgo.webapp.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper

@Deprecated("Use VerticalNestedScrollBaseWebApp")
open class NestScrollBaseWebApp protected constructor(context: Context, attrs: AttributeSet?) : BaseWebApp(context, attrs), NestedScrollingChild {

    /**
     * Nothing in this class assigns the helper, so it must be set before any override runs.
     * Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var nestedScrollingHelper: NestedScrollingChildHelper

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingHelper.isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollingHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    /**
     * Called before this view scrolls itself: the parent may take part of dx and dy and write it
     * into consumed. The result is true when the parent took any of it.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(
            dx,
            dy,
            consumed,
            offsetInWindow
        )
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }
}
