/*
 * Serves as the lazy initializer for PressableFrameLayout. Invoking it builds a
 * PressableViewHelper for the captured layout and attributes, using the PressableFrameLayout
 * styleable's press and normal alpha entries.
 */
package com.bramenia.android.common.widget.pressable

import android.util.AttributeSet
import com.vallenix.horizon.R

/**
 * Lazily creates the pressable helper of a [PressableFrameLayout].
 */
internal class PressableViewHelperLambda(
    private var layout: PressableFrameLayout,
    private val attrs: AttributeSet?
) : Function0<PressableViewHelper> {
    override fun invoke(): PressableViewHelper {
        return PressableViewHelper(
            layout, attrs,
            styleableRes = R.styleable.PressableFrameLayout,
            pressedAlphaRes = R.styleable.PressableFrameLayout_tutor_pressAlpha,
            normalAlphaRes = R.styleable.PressableFrameLayout_tutor_normalAlpha
        )
    }
}
