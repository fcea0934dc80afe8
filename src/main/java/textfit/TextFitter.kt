/*
 * Measures with a copy of the view's paint and sets the view's size only once, after the loop.
 */
package textfit

import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView

object TextFitter {

    /**
     * Sets [text] on [view] at [maxTextSizePx], made smaller one pixel at a time until one line of
     * it fits [maxWidthPx].
     */
    fun fitText(view: TextView, text: String, maxWidthPx: Float, maxTextSizePx: Float) {
        val paint = TextPaint(view.paint)
        var size = maxTextSizePx
        paint.textSize = size
        // Stops at 1 px even if the text still overflows; a maxTextSizePx of 1 or less is used as
        // given.
        while (size > 1f && paint.measureText(text) > maxWidthPx) {
            size -= 1f
            paint.textSize = size
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        view.text = text
    }
}
