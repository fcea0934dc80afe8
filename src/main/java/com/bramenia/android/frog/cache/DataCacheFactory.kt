/*
 * Builds the SnapshotCache for the caller. It is a file-mapped cache by default, or a heap buffer
 * when useMmap is false, and it falls back to the heap buffer if mapping the file throws an
 * IOException.
 */
package com.bramenia.android.frog.cache

import android.content.Context
import com.bramenia.android.frog.FrogConfig
import com.bramenia.android.frog.utils.FrogDebugLogger
import java.io.IOException

object DataCacheFactory {

    fun createCache(
        context: Context,
        isRelease: Boolean,
        config: FrogConfig,
        useMmap: Boolean = true
    ): SnapshotCache {
        return try {
            if (useMmap) {
                MappedDataCacheImpl(context, isRelease, config)
            } else {
                HeapDataCacheImpl(config)
            }
        } catch (e: IOException) {
            FrogDebugLogger.error("Init mmap cache failed!") { appendError(e) }
            // The fallback starts empty and keeps nothing across restarts, but callers still get a
            // working cache.
            HeapDataCacheImpl(config)
        }
    }
}
