/*
 * Crops a bitmap to a centred circle. It keeps a square canvas as wide as the shorter side, fills
 * a circle on it with a paint built from the source, and returns the new bitmap.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlin.math.min
import coil3.size.Size
import coil3.transform.Transformation

class CircleCropTransformation : Transformation() {

    /**
     * The qualified class name is the key, so every instance shares one cache key.
     */
    override val cacheKey: String = CircleCropTransformation::class.qualifiedName.toString()

    override suspend fun transform(bitmap: Bitmap, size: Size): Bitmap {
        // A 300×200 source gives a 200×200 output with radius 100.
        val minSide = min(bitmap.width, bitmap.height)
        // Falls back to ARGB_8888 when the source has no config.
        val output = Bitmap.createBitmap(minSide, minSide, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = PaintFactory.createPaint(bitmap, minSide, minSide)
        val radius = minSide / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        return output
    }
}
