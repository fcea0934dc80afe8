/*
 * Downloads the Cocos Creator web bundle URLs and tracks progress in a DownloadAllTaskState flow
 * that is exposed read-only, alongside an updating flag. load() moves the state to DOWNLOADING by
 * compare-and-set from IDLE, ERROR or COMPLETED, so a call made while a download is running starts
 * nothing. Otherwise it starts a downloader on the IO dispatcher within the lifecycle scope. The
 * listener callbacks then set either ERROR with an error message, or COMPLETED with a fresh
 * resourceCache and a monitor report. resolveIndexUrl maps a resource URL to a local
 * web-mobile/index.html file URI.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web

import android.net.Uri
import com.vallenix.horizon.base.utils.AreaOutput
import com.vallenix.horizon.cocoscreator.manager.DownloadAllTaskState
import com.vallenix.horizon.cocoscreator.extensions.getFileNameWithoutExtByUrl
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitor
import com.vallenix.horizon.live.classroom.resource_download.CocosLocalResourceManager
import com.vallenix.horizon.live.classroom.resource_download.CocosResourceDownloader
import com.vallenix.horizon.live.classroom.resource_download.DownloadInfo
import com.tencent.smtt.sdk.WebViewClient
import com.bramenia.android.vgo.webapp.DefaultWebViewClient
import dispatcher.AppDispatchers
import host.HostManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logger.Logger2

class CocosCreatorDownloadManager(
    val localResourceManager: CocosLocalResourceManager,
    private val hostManager: HostManager,
    private val enterRoomMonitor: EnterRoomMonitor,
    private val lifecycleScope: CoroutineScope,
) {

    /**
     * Written by the download error callback and readable from other threads; a later successful
     * download does not clear it.
     */
    @Volatile
    var errorMessage: String? = null
        private set
    private var resourceCache: AreaOutput? = null
    private var downloader: CocosResourceDownloader? = null

    private val state = MutableStateFlow(DownloadAllTaskState.IDLE)
    val stateFlow = state.asStateFlow()

    /**
     * Changed only through setUpdating; nothing in this class reads it.
     */
    private val updating = MutableStateFlow(false)
    val updatingFlow = updating.asStateFlow()

    fun cancel() {
        downloader?.cancelAll()
    }

    /**
     * 传入待下载资源的 URL 列表，需要更新时开始下载
     */
    fun load(urlList: List<String?>) {
        val isUpdate = shouldUpdate()
        Logger2.info(TAG, "load,${state.value.name},isUpdate:$isUpdate")
        if (isUpdate) {
            downloadFilesFromUrl(urlList)
        }
    }

    fun setUpdating(isUpdating: Boolean) {
        // Retries the compare-and-set until it succeeds, so the flag always ends up equal to
        // isUpdating whatever value it held before.
        while (true) {
            val stateValue = updating.value
            if (updating.compareAndSet(stateValue, isUpdating)) {
                break
            }
        }
    }

    /**
     * Returns true and leaves the state at DOWNLOADING when the state was IDLE, ERROR or
     * COMPLETED. When it is already DOWNLOADING, all three swaps fail and it returns false. For
     * example, COMPLETED fails the first two checks and passes the third.
     */
    private fun shouldUpdate(): Boolean {
        return (state.compareAndSet(
            DownloadAllTaskState.IDLE, DownloadAllTaskState.DOWNLOADING)
                // 如果是失败的，则重新更新
                || state.compareAndSet(
            DownloadAllTaskState.ERROR,
            DownloadAllTaskState.DOWNLOADING)
                // 如果已经完成了，则重新检查更新
                || state.compareAndSet(
            DownloadAllTaskState.COMPLETED,
            DownloadAllTaskState.DOWNLOADING))
    }

    fun createWebViewClient(
        defaultWebViewClient: DefaultWebViewClient,
    ): WebViewClient = hostManager.wrapWebViewClient(defaultWebViewClient)

    /**
     * 下载 URL 列表中的资源，完成后创建 [resourceCache]
     */
    private fun downloadFilesFromUrl(urls: List<String?>) {
        // Null entries are dropped and duplicates removed, so [a, null, a] downloads only a.
        val task = CocosResourceDownloader(
            AppDispatchers.io(),
            lifecycleScope,
            checkUpdate = true,
            localResourceManager = localResourceManager,
            resources = emptyList(),
            urls = urls.filterNotNull().distinct(),
            typeAlias = "creator"
        )
        task.setListener(object : CocosResourceDownloader.DownloadListener {
            override fun onError(url: String, e: Exception?) {
                lifecycleScope.launch {
                    task.cancelAll()
                }
                errorMessage = "$e, url: $url"
                // Forces ERROR regardless of the current state, retrying if another thread changes
                // the value in between.
                while (true) {
                    val stateValue = state.value
                    if (state.compareAndSet(stateValue, DownloadAllTaskState.ERROR)) {
                        break
                    }
                }
            }

            override fun onComplete(resourceDownloadInfo: DownloadInfo) {
                while (true) {
                    val stateValue = state.value
                    if (state.compareAndSet(stateValue,  DownloadAllTaskState.COMPLETED)) {
                        break
                    }
                }
                // Created only after the state is already COMPLETED, so observers of stateFlow may
                // see COMPLETED before resourceCache is set.
                resourceCache = AreaOutput()
                enterRoomMonitor.setCreatorDownload(resourceDownloadInfo)
            }
        })
        task.startAll()
        // Replaces any previous downloader without cancelling it; cancel() acts only on this
        // latest one.
        downloader = task
    }

    /**
     * 根据 URL 解析出 index.html 的路径
     */
    fun resolveIndexUrl(commonResUrl: String): String? {
        // The folder name derived from the URL must match a directory directly under the manager's
        // root directory.
        val folder = commonResUrl.getFileNameWithoutExtByUrl()
        // If listFiles returns null or no directory matches, the lookup falls through to null.
        localResourceManager.rootDir().listFiles()?.firstOrNull {
            it.isDirectory && it.name == folder
        }?.also { rootDir ->
            val indexFile = File(rootDir, "web-mobile/index.html")
            // A matching folder without web-mobile/index.html also yields null.
            if (indexFile.exists()) {
                return Uri.fromFile(indexFile).toString()
            }
        }
        return null
    }

    companion object {
        private const val TAG = "CocosCreatorDownloadManager"
    }
}
