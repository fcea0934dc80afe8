/*
 * Text view base that reads a fake-bold flag from its XML attributes during construction and
 * applies it to the paint.
 */
package com.bramenia.android.common.widget.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.vallenix.horizon.R

/**
 * tutor_fakeBold 属性的支持
 *
 */
abstract class FakeBoldableTextView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : TextView(context, attrs) {
    /**
     * 首次是否加粗
     */
    protected val defaultFakeBold = false
    protected var fakeBold: Boolean = defaultFakeBold

    /**
     * Runs after the property initializers above, so defaultFakeBold and fakeBold already hold
     * false here.
     */
    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.FakeBoldableTextView)
            try {
                fakeBold = typedArray.getBoolean(
                    R.styleable.FakeBoldableTextView_tutor_fakeBold,
                    defaultFakeBold
                )
            } finally {
                typedArray.recycle()
            }
        }
        // Applied even with no attributes, using false. Later changes to fakeBold do not reach the
        // paint from this class.
        paint.isFakeBoldText = fakeBold
    }
}
