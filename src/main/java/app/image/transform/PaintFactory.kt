/*
 * Makes an anti-aliased, filtered Paint whose shader draws a bitmap centred in an area of a given
 * size.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader

/**
 * Paints that fill a shape with a bitmap.
 */
object PaintFactory {
    /**
     * The bitmap is centred on a [width] x [height] output, so a crop keeps its middle.
     */
    fun createPaint(bitmap: Bitmap, width: Int, height: Int): Paint {
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(Matrix().apply {
            // The offset is half the size difference. A 100 x 100 bitmap on a 60 x 80 output
            // shifts by (-20, -10), which crops it evenly; where the bitmap is smaller, CLAMP
            // repeats its edge pixels.
            setTranslate((width - bitmap.width) / 2f, (height - bitmap.height) / 2f)
        })
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply { this.shader = shader }
    }
}
