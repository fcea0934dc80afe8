package area

import android.graphics.Rect

/**
 * A rect on screen, each value a fraction of the screen width: left [x], top [y], [width], [height].
 */
data class HandwritingArea(val x: Float, val y: Float, val width: Float, val height: Float) {
    fun isValid(): Boolean = width > 0f && height > 0f
}

/** This area in pixels on a screen [screenWidth] pixels wide. */
fun HandwritingArea.toAreaPx(screenWidth: Int): Rect = Rect(
    (x * screenWidth).toInt(),
    (y * screenWidth).toInt(),
    ((x + width) * screenWidth).toInt(),
    ((y + height) * screenWidth).toInt(),
)
