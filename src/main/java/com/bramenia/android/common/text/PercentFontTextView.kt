package com.bramenia.android.common.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

open class PercentFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    internal var percentSize = 0f
    var widthPercent = 0f
    var heightPercent = 0f
    // Text size is a percentage of the measured width, or of the height when no width percent is set.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A nonzero widthPercent wins: widthPercent 0.1 on a 400px width gives 40px text.
        var criticalProperty = widthPercent.takeIf { it != 0f } ?: heightPercent
        var containerSize = measuredWidth.takeIf { widthPercent != 0f } ?: measuredHeight
        // With both percents 0 the text size becomes 0px.
        percentSize = criticalProperty * containerSize
        setTextSize(TypedValue.COMPLEX_UNIT_PX, percentSize)
    }
}
