/*
 * Frame layout that dims while pressed. It feeds every touch event to a helper before normal
 * handling.
 */
package com.bramenia.android.common.widget.pressable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 按下态
 */
abstract class PressableFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Created lazily on the first touch, so the attributes are read and activation is set only
     * then.
     */
    private val pressableViewHelper: PressableViewHelper by lazy(PressableViewHelperLambda(this, attrs))

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        pressableViewHelper.handleTouch(event)
        return super.onTouchEvent(event)
    }
}
