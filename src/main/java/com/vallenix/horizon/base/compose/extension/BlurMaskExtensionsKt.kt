/*
 * Puts a NORMAL BlurMaskFilter of the given radius on the underlying framework paint.
 */
package com.vallenix.horizon.base.compose.extension

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Paint

public fun Paint.setBlurMaskFilter(radius: Float) {
    this.asFrameworkPaint().maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
}
