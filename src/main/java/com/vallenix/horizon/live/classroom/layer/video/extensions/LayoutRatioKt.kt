package com.vallenix.horizon.live.classroom.layer.video.extensions

import androidx.constraintlayout.widget.ConstraintLayout
import display.DisplayUtils

fun ConstraintLayout.LayoutParams.applyAspectRatio(ratioWidth: Int, ratioHeight: Int) {
    val realWidth = DisplayUtils.getScreenWidth()
    val realHeight = DisplayUtils.getScreenHeight()
    // The long side is compared with the short side, whatever the orientation. For 1920x1080 at
    // 16:9, 17280 >= 17280 gives "w".
    val dimensionRatio = if (realWidth.coerceAtLeast(realHeight) * ratioHeight >= realWidth.coerceAtMost(realHeight) * ratioWidth) {
        "w"
    } else {
        "h"
    }
    this.dimensionRatio = "${dimensionRatio},${ratioWidth}:${ratioHeight}"
}
