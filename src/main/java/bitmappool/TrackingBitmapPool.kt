/*
 * Works like the simple pool but records each bitmap it creates in bitmaps until that bitmap is
 * recycled through this pool, so the set shows what is still outstanding.
 */
package bitmappool

import android.graphics.Bitmap

internal class TrackingBitmapPool : BitmapPool {
    public val bitmaps: MutableSet<Bitmap> = n1.i_2.newIdentityHashSet()

    public override operator fun get(size: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(
            1, Math.ceil(size.toDouble() / 2).toInt(),
            Bitmap.Config.RGB_565
        )
        bitmaps.add(bitmap)
        return bitmap
    }

    public fun recycleBitmap(value: Bitmap) {
        // Removed before recycling so the set holds only bitmaps from this pool that are not yet
        // recycled through it.
        bitmaps.remove(value)
        value.recycle()
    }

    public override fun release(o: Any) {
        recycleBitmap(o as Bitmap)
    }
}
