/*
 * A Fresco animation frame cache that stores nothing. Every lookup returns false or null and every
 * notification is ignored, so no frame is ever served from it.
 */
package app.video.bitmapcache

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.fresco.animation.bitmap.BitmapFrameCache

class NoOpBitmapCache : BitmapFrameCache {
    override fun contains(index: Int): Boolean {
        return false
    }

    override fun onFrameRendered(index: Int, bitmap: CloseableReference<Bitmap>, reserved: Int) {
        // no-op
    }

    override fun getFallbackFrame(index: Int): CloseableReference<Bitmap>? {
        return null
    }

    override fun getCachedFrame(index: Int): CloseableReference<Bitmap>? {
        return null
    }

    /**
     * Offers no bitmap for reuse, whatever size is requested.
     */
    override fun getBitmapToReuseForFrame(index: Int, width: Int, height: Int): CloseableReference<Bitmap>? {
        // no-op
        return null
    }

    override fun onFramePrepared(index: Int, bitmap: CloseableReference<Bitmap>, reserved: Int) {
        // no-op
    }

    override fun clear() {
        // no-op
    }
}
