/*
 * Gives any view press feedback by switching its alpha. The hosting layout forwards each touch
 * event here before its own handling. Pressed and normal alpha are read once from the host's
 * styled attributes in init.
 */
package com.bramenia.android.common.widget.pressable

import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.StyleableRes

/**
 * @see PressableFrameLayout
 * @see PressableConstraintLayout
 *
 */
class PressableViewHelper(
    val view: View,
    attrs: AttributeSet?,
    @StyleableRes styleableRes: IntArray,
    @StyleableRes pressedAlphaRes: Int,
    @StyleableRes normalAlphaRes: Int
) {

    /**
     * These defaults stay when attrs is null or the attribute is absent.
     */
    private var pressedAlpha: Float = 0.5f
    private var normalAlpha: Float = 1f

    init {
        attrs?.let {
            val typedArray = view.context.obtainStyledAttributes(
                it,
                styleableRes
            )
            try {
                pressedAlpha = typedArray.getFloat(
                    pressedAlphaRes,
                    0.5f
                )
                normalAlpha = typedArray.getFloat(
                    normalAlphaRes,
                    1f
                )
            } finally {
                typedArray.recycle()
            }

        }
        view.isActivated = true
    }

    fun handleTouch(event: MotionEvent?) {
        // A disabled view gets no press feedback and keeps its current alpha.
        if (!view.isEnabled) {
            return
        }
        // A null event, or any other action such as a move, leaves alpha unchanged.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = pressedAlpha
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.alpha = normalAlpha
            }
        }
    }

    companion object
}
