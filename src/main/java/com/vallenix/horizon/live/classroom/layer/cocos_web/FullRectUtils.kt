/*
 * Turns FullRect fractions into pixel Rects, scaling every coordinate by screen width alone.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web

import android.graphics.Rect
import proto.horizon.bridge.h5.FullRect
import display.ImageSizeLimits

//FullRect（网页比例）->相对于全屏的(左、上，宽、高)（是以View为基准的相对比例）
fun FullRect.toRelativeRect(): FullRect2 {
    return FullRect2(
        x, y, width, height
    )
}

//（是以View为基准的相对比例）->转换成 Android 屏幕像素坐标，各值都按屏幕宽度缩放
fun FullRect2.toPixelRect(): Rect {
    val scale = ImageSizeLimits.getScreenWidth().toFloat()

    val px_left = x * scale
    val px_top = y * scale
    // For x 0.1 and width 0.5 on a 1080-wide screen, left is 108 and right 648; vertical values
    // also use width.
    val px_right = (x + width) * scale
    val px_bottom = (y + height) * scale

    return Rect(px_left.toInt(), px_top.toInt(), px_right.toInt(), px_bottom.toInt())
}
