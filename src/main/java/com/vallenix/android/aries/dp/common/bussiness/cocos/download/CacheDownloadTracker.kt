/*
 * Keeps a list of cache entries and forwards progress for known urls to a single listener. Entries
 * are registered with addCacheData. updateProgress then finds the entry for a url, stores the new
 * progress on it and notifies the listener if one was set.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.download

import app.cocos.api.ProgressCallback
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.LoadCacheData
import java.util.LinkedList

/**
 * 缓存下载上报
 */
class CacheDownloadTracker {

    private var listener: ProgressCallback? = null
    private var cacheDataList: MutableList<LoadCacheData> = LinkedList()

    fun addCacheData(cacheData: LoadCacheData) {
        cacheDataList.add(cacheData)
    }

    fun updateProgress(url: String, progress: Float) {
        // Only the first entry with this url is updated. An unregistered url is ignored and the
        // listener is not called.
        val data = cacheDataList.firstOrNull { it.url == url }
        data?.apply {
            this.progress = progress
            listener?.onProgress(url, progress)
        }
    }

    fun hasUrl(url: String) = cacheDataList.any { it.url == url }

    fun setListener(listener: ProgressCallback) {
        this.listener = listener
    }

}
