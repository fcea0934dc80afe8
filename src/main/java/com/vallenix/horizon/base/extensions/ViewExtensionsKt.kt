/*
 * Provides View helpers: a click Flow, 16:9 sizing inside a ConstraintLayout, enlarging a child's
 * touch area through its parent's TouchDelegate, a debounced click listener, and margin and size
 * setters. clicks and setDebouncedClickListener both call setOnClickListener, so whichever is set
 * last replaces the other's listener.
 */
package com.vallenix.horizon.base.extensions

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import display.ImageSizeLimits
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * trySend does not suspend; if the channel buffer is full, the click is dropped instead of
 * waiting.
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener {
        trySend(Unit)
    }
    // Clears the listener when collection ends, so a cancelled collector leaves no click handler
    // behind.
    awaitClose {
        setOnClickListener(null)
    }
}

/**
 * 令当前 View 在父布局中保持 16:9 的宽高比，按屏幕比例决定以宽或高为准
 */
fun View.setAspectRatio16x9() {
    // Throws ClassCastException unless the parent is a ConstraintLayout.
    val layoutParams = layoutParams as ConstraintLayout.LayoutParams
    layoutParams.apply {
        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        val screenWidth = ImageSizeLimits.getScreenWidth()
        val screenHeight = ImageSizeLimits.getDisplayHeight()
        // The test is true when the screen's long/short ratio is at least 16:9. For 2400x1080,
        // 21600 >= 17280 gives "w,16:9"; for 1600x1200, 14400 < 19200 gives "h,16:9".
        dimensionRatio = if (max(screenWidth, screenHeight) * 9 >= min(screenWidth, screenHeight) * 16) {
            "w,16:9"
        } else {
            "h,16:9"
        }
    }
    setLayoutParams(layoutParams)
}

/**
 * 将 [view] 的点击区域上下左右各扩大 [px] 像素
 */
fun View.expandTouchArea(view: View, px: Int) {
    // The receiver is unused; only the view argument is expanded. The parent must be a View, or
    // the cast throws.
    val parent = view.parent as View
    // Posting defers reading the hit rect until after the parent's pending layout pass.
    parent.post {
        applyTouchDelegate(view, px, parent)
    }
}

private fun applyTouchDelegate(view: View, px: Int, parent: View) {
    val rect = Rect()
    // The hit rect is in the parent's coordinates. For example, (10,10,50,50) with px 8 becomes
    // (2,2,58,58).
    view.getHitRect(rect)
    rect.top -= px
    rect.bottom += px
    rect.left -= px
    rect.right += px
    // A parent holds only one TouchDelegate, so expanding a second child of the same parent
    // replaces the first.
    parent.touchDelegate = TouchDelegate(rect, view)
}

/**
 * 设置 View 的上边距为 [topMargin] px
 */
@Suppress("unused")
fun View.setTopMargin(topMargin: Int) {
    val altParams = getLayoutParams()
    if (altParams is ViewGroup.MarginLayoutParams) {
        altParams.topMargin = topMargin
    }
    // Params are reapplied even when they are not MarginLayoutParams, which still requests a
    // layout.
    setLayoutParams(altParams)
}

/**
 * 防抖的 ClickListener
 */
fun View.setDebouncedClickListener(
    debounceInterval: Long = 1000L, onClick: (View) -> Unit
) {
    // Each listener keeps its own click time. It starts at 0, so the first click always passes.
    var lastClickTime = 0L
    setOnClickListener {
        lastClickTime = invokeIfDebounced(lastClickTime, debounceInterval, onClick, it)
    }
}

// Returns the click time to remember as the last click
private fun invokeIfDebounced(
    lastClickTime: Long,
    debounceInterval: Long,
    onClick: (View) -> Unit,
    view: View
): Long {
    val currentTimeMillis = System.currentTimeMillis()
    // abs also lets a click through if the clock moved backwards by more than the interval.
    if (Math.abs(currentTimeMillis - lastClickTime) > debounceInterval) {
        onClick(view)
    }
    // The time is returned even for suppressed clicks, so steady tapping keeps extending the
    // window. With a 1000 ms interval, clicks at 0, 600 and 1200 fire only the first.
    return currentTimeMillis
}

/**
 * 通过 LayoutParams 设置宽高
 */
fun View.setSize(width: Int = layoutParams.width, height: Int = layoutParams.height) {
    // The defaults read the current values, so an omitted dimension is kept.
    val layoutParams = layoutParams
    layoutParams.width = width
    layoutParams.height = height
    setLayoutParams(layoutParams)
}
