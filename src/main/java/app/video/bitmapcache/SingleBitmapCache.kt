/*
 * Caches at most one rendered animation frame in a Fresco BitmapFrameCache, keyed by its frame
 * number. onFrameRendered replaces the held reference with a clone of the new one and closes the
 * old one. Lookups hand out clones, which callers must close. All state is guarded by the instance
 * monitor.
 */
package app.video.bitmapcache

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.fresco.animation.bitmap.BitmapFrameCache

class SingleBitmapCache : BitmapFrameCache {
    private var cachedBitmap: CloseableReference<Bitmap>? = null

    // -1 while no frame is cached
    private var cachedKey = -1

    override fun contains(frameNumber: Int): Boolean {
        synchronized(this) { return frameNumber == cachedKey && CloseableReference.isValid(cachedBitmap) }
    }

    override fun onFrameRendered(frameNumber: Int, bitmapReference: CloseableReference<Bitmap>, reserved: Int) {
        synchronized(this) {
            // A reference to the bitmap already held is ignored. Any other bitmap closes the old
            // reference and takes a clone.
            if (cachedBitmap == null || bitmapReference.get() != cachedBitmap?.get()) {
                CloseableReference.closeSafely(cachedBitmap)
                cachedBitmap = CloseableReference.cloneOrNull(bitmapReference)
                cachedKey = frameNumber
            }
        }
    }

    override fun getFallbackFrame(frameNumber: Int): CloseableReference<Bitmap>? {
        // Returns the cached frame whatever frameNumber is asked for.
        synchronized(this) { return CloseableReference.cloneOrNull(cachedBitmap) }
    }

    override fun getCachedFrame(frameNumber: Int): CloseableReference<Bitmap>? {
        // Calling getFallbackFrame re-enters this monitor, which is safe because synchronized is
        // reentrant.
        synchronized(this) { return if (cachedKey == frameNumber) getFallbackFrame(frameNumber) else null }
    }

    override fun getBitmapToReuseForFrame(frameNumber: Int, width: Int, height: Int): CloseableReference<Bitmap>? {
        synchronized(this) {
            try {
                return CloseableReference.cloneOrNull(cachedBitmap)
            } finally {
                // Empties the cache after the clone is taken. Once the bitmap is given away for
                // reuse, the cache neither holds nor reports that frame.
                release()
            }
        }
    }

    /**
     * Prepared frames are not cached; only rendered ones are.
     */
    override fun onFramePrepared(frameNumber: Int, bitmapReference: CloseableReference<Bitmap>, reserved: Int) {
    }

    override fun clear() {
        synchronized(this) { release() }
    }

    fun release() {
        synchronized(this) {
            CloseableReference.closeSafely(cachedBitmap)
            cachedBitmap = null
            cachedKey = -1
        }
    }
}
