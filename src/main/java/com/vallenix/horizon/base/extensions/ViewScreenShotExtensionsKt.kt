/*
 * Renders a view into an ARGB bitmap on the main thread, then draws each TextureView's current
 * frame over it. Each frame is placed using the texture's own transform plus its window offset
 * from the captured view. collectTextureViews supplies the TextureViews by a depth-first walk in
 * child order.
 */
package com.vallenix.horizon.base.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 截取 View 的内容，并把其中各个 TextureView 的画面叠加绘制上去
 */
suspend fun View.captureWithTextureView(): Bitmap? {
    // A zero-size bitmap cannot be created, so an unmeasured or empty view returns null before any
    // allocation.
    if (this.width <= 0 || this.height <= 0) {
        return null
    }
    return withContext(Dispatchers.Main) {
        val screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screenshot)
        this@captureWithTextureView.draw(canvas)

        // Texture frames are drawn in traversal order, so a later TextureView covers an earlier
        // one where they overlap.
        this@captureWithTextureView.collectTextureViews().forEach { textureView ->
            // 获取 TextureView 的 Bitmap
            val textureBitmap = textureView.bitmap
            if (textureBitmap != null) {
                val location = IntArray(2)
                textureView.getLocationInWindow(location)
                val parentLocation = IntArray(2)
                this@captureWithTextureView.getLocationInWindow(parentLocation)
                // The offset is relative to the captured view. A texture at window (100,300)
                // inside a view at (0,200) is shifted by (100,100).
                val offsetX = location[0] - parentLocation[0]
                val offsetY = location[1] - parentLocation[1]

                // 应用偏移量
                val matrix = textureView.getTransform(Matrix())
                // postTranslate runs after the texture's own transform, so its scaling or rotation
                // is applied before the shift.
                matrix.postTranslate(offsetX.toFloat(), offsetY.toFloat())

                // 绘制到 Canvas 上
                canvas.drawBitmap(textureBitmap, matrix, null)
                // getBitmap returns a new bitmap on each call, and it is no longer needed once
                // drawn.
                textureBitmap.recycle()
            }
        }
        screenshot
    }
}

/**
 * 递归查找所有 TextureView
 */
fun View.collectTextureViews(): List<TextureView> {
    val textureViews = mutableListOf<TextureView>()

    // A TextureView ends the branch, and any other non-group view adds nothing.
    if (this is TextureView) {
        textureViews.add(this)
    } else if (this is ViewGroup) {
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            textureViews.addAll(child.collectTextureViews())
        }
    }

    return textureViews
}
