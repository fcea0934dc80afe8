/*
 * Keeps one CocosResManager per cocos id, and all of them share one CacheDownloadTracker, one
 * reporter, one downloader and one MainScope. initPackages must run first: it registers this
 * object as the tracker's listener, then builds and fills a manager for each package. Tracker
 * callbacks for any url are then passed on to every manager. Progress and readiness queries look
 * up a manager by id and fall back to 0f or false when none exists, and cancel stops the shared
 * scope for all managers at once.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos

import app.cocos.api.CocosDownloadListener
import app.cocos.api.PageEventListener
import app.cocos.api.ProgressCallback
import app.cocos.api.ResourceListener
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.ResourceData
import com.vallenix.android.aries.dp.common.bussiness.cocos.download.CacheDownloadTracker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class CocosResourceManager(private val reporter: PageEventListener?, private val downloader: CocosDownloadListener?) :
    ResourceListener, ProgressCallback {
    private var cocosPackages: Map<String, List<ResourceData>>? = null
    private val managers: MutableMap<String, CocosResManager> = HashMap()
    private val downloadManager = CacheDownloadTracker()
    private val scope = MainScope()

    /**
     * Every manager gets every url's progress, whether or not the url belongs to its package.
     */
    override fun onProgress(url: String, progress: Float) {
        managers.forEach {
            it.value.updateDownloadProgress(url, progress)
        }
    }

    /**
     * Each manager marks the url done and then reports completion under its own id, so one
     * finished url causes one report per package.
     */
    override fun onResourceDone(url: String) {
        managers.forEach {
            val manager = it.value
            manager.markResourceDone(url)
            manager.reportCompletion(it.key)
        }
    }

    /**
     * Cancelling the shared MainScope affects every manager, because they all received this same
     * scope.
     */
    fun cancel() {
        scope.cancel()
    }

    /**
     * A null or unknown id gives 0f rather than failing.
     */
    fun getManagerProgress(cocosId: String?): Float {
        return managers[cocosId]?.averageDownloadProgress() ?: 0f
    }

    fun initPackages(cocosPac: Map<String, List<ResourceData>>) {
        this.cocosPackages = cocosPac
        // Registers this object so that tracker callbacks reach onProgress and onResourceDone.
        downloadManager.setListener(this)

        cocosPackages?.forEach {
            val cocosId = it.key
            val resources = it.value

            val manager = CocosResManager(
                reporter,
                downloader,
                this,
                downloadManager,
                scope
            )
            // A repeated cocos id replaces the manager already stored under that key.
            managers[cocosId] = manager

            // The reporter hears about the id before the manager receives its resources.
            reporter?.onUpdate(mapOf("cocosId" to cocosId))
            manager.setResources(resources)
        }
    }

    /**
     * An id with no manager counts as not downloaded.
     */
    fun isDownloaded(cocosId: String): Boolean {
        return managers[cocosId]?.areMajorResourcesReady() ?: false
    }

    companion object
}
