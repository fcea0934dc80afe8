/*
 * Scales a view tree designed for one screen width to the real one: computeScale turns the design
 * width into a factor, and scaleView applies it to each view and all of its descendants, changing
 * fixed sizes, margins, padding, text size and gradient corner radii. Values are multiplied in
 * place, so scaling the same tree twice compounds the factor.
 */
package com.vallenix.horizon.base.extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.log2.AppLog
import kotlin.math.roundToInt
import display.ImageSizeLimits

/**
 * Parent first, then children; a HorizonExtension view keeps its own sizes, but its children are
 * still scaled and it still receives the ratio if it is a ScaleRatio.
 */
fun View.scaleView(viewScaleFactor: Float) {
    if (viewScaleFactor == 1f) return
    scaleViewLayout(this, viewScaleFactor)
    if (this is ViewGroup) {
        val vg = this
        for (i in 0 until vg.childCount) {
            val childAt = vg.getChildAt(i)
            childAt.scaleView(viewScaleFactor)
        }
    }
    if (this is ScaleRatio) {
        scaleRatio = viewScaleFactor
    }
}

/**
 * For example, a 1080-pixel screen with designWidth 360 gives 3.0; zero returns 1 rather than
 * dividing by zero, and the height is only logged.
 */
fun computeScale(designWidth: Int): Float {
    if (designWidth == 0) return 1f
    val screenWidth = ImageSizeLimits.getScreenWidth()
    val screenHeight = ImageSizeLimits.getScreenHeight()
    val viewScaleFactor = screenWidth.toFloat() / designWidth
    AppLog.info(
        "scale",
        "screenHeight=$screenHeight, screenWidth=$screenWidth, designWidth=$designWidth, scale=$viewScaleFactor"
    )
    return viewScaleFactor
}

fun Float.multiply(other: Float): Float {
    return this * other
}

fun Int.scaleInt(viewScaleFactor: Float): Int {
    return (this * viewScaleFactor).roundToInt()
}

private fun scaleViewLayout(view: View, viewScaleFactor: Float) {
    if (view is HorizonExtension) {
        return
    }
    if (viewScaleFactor == 1f) return
    view.layoutParams?.let {
        it.run {
            // Only positive sizes are scaled, so the negative MATCH_PARENT and WRAP_CONTENT values
            // are left alone.
            if (this.width > 0) {
                this.width = this.width.scaleInt(viewScaleFactor)
            }
            if (this.height > 0) {
                this.height = this.height.scaleInt(viewScaleFactor)
            }
            if (this is ViewGroup.MarginLayoutParams) {
                leftMargin = leftMargin.scaleInt(viewScaleFactor)
                topMargin = topMargin.scaleInt(viewScaleFactor)
                rightMargin = rightMargin.scaleInt(viewScaleFactor)
                bottomMargin = bottomMargin.scaleInt(viewScaleFactor)
            }
        }
    }
    // textSize is in pixels while the setter takes sp, so it is converted back to sp before
    // scaling, e.g. 42 px at scaledDensity 3 becomes 14 sp, then 28 sp at factor 2.
    if (view is TextView) {
        // 降密度
        view.textSize = (view.textSize / view.getResources().getDisplayMetrics().scaledDensity) * viewScaleFactor
    }
    view.setPadding(
        view.paddingLeft.scaleInt(viewScaleFactor),
        view.paddingTop.scaleInt(viewScaleFactor),
        view.paddingRight.scaleInt(viewScaleFactor),
        view.paddingBottom.scaleInt(viewScaleFactor)
    )
    view.background?.let {
        if (it is GradientDrawable) {
            // Gives this view its own drawable state, so other views sharing the resource keep
            // their radii.
            it.mutate()
            if (it.cornerRadius > 0) {
                it.cornerRadius = it.cornerRadius.multiply(viewScaleFactor)
            } else {
                // A NullPointerException while reading per-corner radii is treated as having none,
                // and the shape is left unscaled.
                val cornerRadii: FloatArray? = try {
                    it.cornerRadii
                } catch (e: NullPointerException) {
                    null
                }
                cornerRadii?.let { cf ->
                    val r = FloatArray(cf.size)
                    for ((index, value) in cf.withIndex()) {
                        r[index] = value.multiply(viewScaleFactor)
                    }
                    it.cornerRadii = r
                }
            }
            it.invalidateSelf()
        }
    }
}
