/*
 * Every value, y and height included, is scaled by the screen width and truncated by toInt. For
 * example, x 0.1, y 0.2, width 0.5 and height 0.25 on a 1000-pixel-wide screen give Rect(100, 200,
 * 600, 450).
 */
package area

import android.graphics.Rect
import com.vallenix.horizon.live.classroom.layer.cocos_web.FullRect2

/**
 * A rect on screen, each value a fraction of the screen width: left x, top y, width, height; the same four
 * floats as [FullRect2].
 */
typealias HandwritingArea = FullRect2

fun HandwritingArea.isValid(): Boolean = width > 0f && height > 0f

/** This area in pixels on a screen [screenWidth] pixels wide. */
fun HandwritingArea.toAreaPx(screenWidth: Int): Rect = Rect(
    (x * screenWidth).toInt(),
    (y * screenWidth).toInt(),
    ((x + width) * screenWidth).toInt(),
    ((y + height) * screenWidth).toInt(),
)
