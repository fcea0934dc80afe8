/*
 * Extends the percent-sized text view with an optional line height, given as a fraction of the
 * computed text size.
 */
package com.bramenia.android.common.text

import android.content.Context
import android.util.AttributeSet

class WrapContentPercentFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PercentFontTextView(context, attrs) {
    var lineHeightPercent = 0f
    // Measures again when the text size changed, so wrap_content follows the new size.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val originSize = percentSize
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if(originSize != percentSize){
            if(lineHeightPercent > 0) {
                lineHeight = (percentSize * lineHeightPercent).toInt()
            }
            // The first pass measured with the old text size, so this second pass picks up the new
            // size and line height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
