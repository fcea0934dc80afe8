/*
 * Lazily creates one shared LruBitmapPool with double-checked locking, sized from cacheSize and a
 * budget derived from the maximum heap.
 */
package bitmappool

import kotlin.math.min

object BitmapPoolHolder {

    @Volatile
    private var cache: LruBitmapPool? = null

    private val memoryBudget = calculateMemoryBudget()

    /**
     * Read only when getCache first builds the pool; later changes do not resize it.
     */
    @JvmField
    var cacheSize: Int = 384

    @JvmStatic
    fun getCache(): LruBitmapPool {
        if (cache == null) {
            synchronized(BitmapPoolHolder::class.java) {
                if (cache == null) {
                    cache = LruBitmapPool(cacheSize, memoryBudget)
                }
            }
        }
        return cache!!
    }

    /**
     * Caps the heap limit at Int.MAX_VALUE, then uses three quarters above 16 MiB (256 MiB gives
     * 192 MiB) and half otherwise.
     */
    fun calculateMemoryBudget(): Int {
        val evictedWidth = min(Runtime.getRuntime().maxMemory(), Int.MAX_VALUE.toLong()).toInt()
        return if (evictedWidth > 16777216L) {
            (evictedWidth / 4 * 3)
        } else {
            evictedWidth / 2
        }
    }

}
