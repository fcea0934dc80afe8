/*
 * Keeps touches from child views while intercept is true: the layout claims each event, then
 * leaves it unconsumed for its parent.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class DisableTouchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read on every intercept check, so setting it false restores normal dispatch to children.
     */
    var intercept: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 如果你不想让子View接收到事件，可以返回true，这样事件就不会传递给子View
        return intercept
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 这个方法会被调用，但你可以选择不处理事件
        return false
    }
}
