/*
 * Builds its shader in onBoundsChange from the fractional points, and draw fills the bounds with
 * that paint. The gradient follows every resize, while start, end and colors stay as constructed.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Fills its bounds with a linear gradient from start to end, both given as fractions of the
 * bounds (0,0 top left, 1,1 bottom right); colors[i] sits at positions[i].
 */
class LinearGradientDrawable(
    private val start: PointF,
    private val end: PointF,
    private val colors: IntArray,
    private val positions: FloatArray
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Example: bounds (0,0,200,100) with start (0,0.5) and end (1,0.5) give a horizontal line
        // from (0,50) to (200,50); CLAMP repeats the end colors past either point.
        paint.shader = LinearGradient(
            bounds.left + start.x * bounds.width(), bounds.top + start.y * bounds.height(),
            bounds.left + end.x * bounds.width(), bounds.top + end.y * bounds.height(),
            colors, positions, Shader.TileMode.CLAMP
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Always translucent, whatever the colors hold, so the drawable is never reported as opaque.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
