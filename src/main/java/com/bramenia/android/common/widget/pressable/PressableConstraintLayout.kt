/*
 * Constraint layout that dims while pressed. It hands each touch event to a PressableViewHelper
 * that is configured with the PressableFrameLayout styleable attributes.
 */
package com.bramenia.android.common.widget.pressable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.horizon.R

class PressableConstraintLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Built eagerly during construction, so the alpha attributes are read and the view is marked
     * activated before any touch arrives.
     */
    private var pressableViewHelper: PressableViewHelper =
        PressableViewHelper(
            this, attrs,
            styleableRes = R.styleable.PressableFrameLayout,
            pressedAlphaRes = R.styleable.PressableFrameLayout_tutor_pressAlpha,
            normalAlphaRes = R.styleable.PressableFrameLayout_tutor_normalAlpha
        )

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        pressableViewHelper.handleTouch(event)
        return super.onTouchEvent(event)
    }
}
