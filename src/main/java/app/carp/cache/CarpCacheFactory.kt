/*
 * Builds the event buffer for a given capacity. It prefers the file-backed cache and falls back to
 * a heap buffer of the same capacity when mapping the file throws an IOException.
 */
package app.carp.cache

import android.content.Context
import com.bramenia.android.carp.dispatcher.CarpBuffer
import com.bramenia.android.carp.utils.CarpLogger
import java.io.IOException

/**
 * [CarpBuffer] creation factory, which returns [MappedCarpCache] firstly, and falls back to [MemoryCarpBuffer]
 * if [MappedCarpCache] initialization failed.
 */
object CarpCacheFactory {
    fun create(context: Context, isFromInhouse: Boolean, capacity: Int): CarpBuffer {
        return try {
            MappedCarpCache(context, isFromInhouse, capacity)
        } catch (e: IOException) {
            // Only IOException is caught, so any other failure from the mapped cache propagates to
            // the caller.
            val buffer = MemoryCarpBuffer(capacity)
            CarpLogger.logError("Mmap cache created failed, using in-memory cache instead.")
            buffer
        }
    }
}
