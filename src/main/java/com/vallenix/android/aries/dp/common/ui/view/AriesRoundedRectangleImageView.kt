/*
 * Clips the image to a rounded rectangle that matches the view's measured size. onMeasure rebuilds
 * the clip path from either a uniform radius or the per-corner radii, and onDraw clips the canvas
 * to that path before the image is drawn. setRadius converts dp to pixels and requests layout so
 * that the path is rebuilt on the next measure.
 */
package com.vallenix.android.aries.dp.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils

/**
 * 目的:per-corner rounded rectangle
 */
class AriesRoundedRectangleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var path: Path = Path()
    var rect: RectF = RectF()
    var radius: Float = 0f
    /**
     * Eight values, one x/y pair per corner, in the order Path.addRoundRect uses; all zeros give
     * square corners.
     */
    var radii: FloatArray = FloatArray(8)

    override fun onDraw(canvas: Canvas) {
        // The clip has to be set before super draws, or the image would not be clipped.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        rect[0f, 0f, measuredWidth.toFloat()] =
            measuredHeight.toFloat()

        with(path) {
            reset()
            // A uniform radius takes precedence over the per-corner radii
            if (radius > 0) {
                addRoundRect(rect, radius, radius, Path.Direction.CW)
            } else {
                addRoundRect(rect, radii, Path.Direction.CW)
            }
        }
    }

    fun setRadius(radius: Int) {
        this.radius = ToastUtils.dpToPxInt(radius).toFloat()
        // Assigning radius or radii directly does not rebuild the path until the next measure
        // pass.
        requestLayout()
    }
}
