/*
 * Hands out a fresh RGB_565 bitmap one pixel wide on every get and recycles it on release, with no
 * reuse.
 */
package bitmappool

import android.graphics.Bitmap

internal class SimpleBitmapPool : BitmapPool {
    public override operator fun get(size: Int): Bitmap {
        // RGB_565 uses two bytes per pixel, so ceil(size/2) rows hold at least size bytes: size 5
        // gives 3 rows, or 6 bytes.
        return Bitmap.createBitmap(
            1, Math.ceil(size.toDouble() / 2).toInt(),
            Bitmap.Config.RGB_565
        )
    }

    public fun recycleBitmap(value: Bitmap) {
        value.recycle()
    }

    public override fun release(o: Any) {
        recycleBitmap(o as Bitmap)
    }
}
