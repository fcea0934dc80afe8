/*
 * Sets a ConstraintLayout ratio from the display's long and short sides, so the result is the same
 * in either orientation.
 */
package com.vallenix.horizon.live.classroom.layer.video.extensions

import androidx.constraintlayout.widget.ConstraintLayout
import com.bramenia.android.common.util.DisplayUtils

fun ConstraintLayout.LayoutParams.applyAspectRatio(ratioWidth: Int, ratioHeight: Int) {
    val realWidth = DisplayUtils.getDisplayMetrics().widthPixels
    val realHeight = DisplayUtils.getDisplayMetrics().heightPixels
    // A 2400x1080 display with 16:9 gives 21600 >= 17280, so "w": the display is at least as wide
    // as the ratio.
    val dimensionRatio = if (realWidth.coerceAtLeast(realHeight) * ratioHeight >= realWidth.coerceAtMost(realHeight) * ratioWidth) {
        "w"
    } else {
        "h"
    }
    this.dimensionRatio = "${dimensionRatio},${ratioWidth}:${ratioHeight}"
}
