/*
 * Subclasses BasePlatformDecoder and passes the bitmap pool, decode buffer pool and options
 * straight through to it. The only thing it overrides is how many bytes a decoded bitmap needs.
 */
package app.image.decoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.util.Pools
import bitmappool.BitmapPool
import com.facebook.imageutils.BitmapUtil
import java.nio.ByteBuffer

class AndroidPlatformDecoder(
    bitmapPool: BitmapPool,
    decodeBuffers: Pools.Pool<ByteBuffer>,
    @JvmField val platformDecoderOptions: PlatformDecoderOptions
) : BasePlatformDecoder(bitmapPool, decodeBuffers, platformDecoderOptions) {

    override fun getBitmapSize(
        width: Int,
        height: Int,
        options: BitmapFactory.Options
    ): Int {
        // A null outConfig is treated as ARGB_8888, which takes four bytes per pixel, so a 100x100
        // bitmap counts as 40000 bytes.
        return BitmapUtil.getSizeInByteForBitmap(width, height, options.outConfig ?: Bitmap.Config.ARGB_8888)
    }
}
