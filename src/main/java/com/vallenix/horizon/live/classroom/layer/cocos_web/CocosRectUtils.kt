/*
 * Converts bridge rectangles into design coordinates on a 1920-wide 16:9 canvas. It then maps them
 * to view pixels by fitting that canvas inside the view and centring it.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web

import android.view.View
import proto.horizon.bridge.h5.Rect

//将 Bridge Rect 转换成 DesignRect（设计稿坐标）
fun Rect.toNormalizedRect(): DesignRect {
    val x = this.left
    val y = this.top
    val width = this.right
    val height = this.bottom
    return DesignRect(x, y, width, height)
}

//将 DesignRect（设计稿坐标，宽1920）转换为 Screen Rect（Android 屏幕像素坐标）
fun DesignRect.toScreenRect(view: View): android.graphics.Rect {
    val screenWidth = view.width.toFloat()
    val screenHeight = view.height.toFloat()

    // Step 1: 保持16:9比例，计算缩放比和偏移量
    val targetRatio = 16f / 9f
    val screenRatio = screenWidth / screenHeight

    val offsetX: Float
    val offsetY: Float
    val scale: Float
    val designWidth: Float
    val designHeight: Float

    // For a 2400x1080 view the ratio is 2.22, above 1.78, so the canvas is 1920x1080, offsetX is
    // 240 and scale is 1.0.
    if (screenRatio > targetRatio) { // Too wide
        designHeight = screenHeight
        designWidth = designHeight * 16f / 9f
        offsetX = (screenWidth - designWidth) / 2f
        offsetY = 0f
        scale = designWidth / 1920f
    } else { // Too tall
        designWidth = screenWidth
        designHeight = 9f * designWidth / 16f
        offsetX = 0f
        offsetY = (screenHeight - designHeight) / 2f
        scale = designWidth / 1920f
    }

    // Step 2: 将设计稿区域映射到实际屏幕像素
    val left_px = this.left * scale + offsetX
    val top_px = this.top * scale + offsetY
    val right_px = this.right * scale + offsetX
    val bottom_px = this.bottom * scale + offsetY

    // toInt truncates, so fractional edges are cut toward zero.
    return android.graphics.Rect(left_px.toInt(), top_px.toInt(), right_px.toInt(), bottom_px.toInt())
}
