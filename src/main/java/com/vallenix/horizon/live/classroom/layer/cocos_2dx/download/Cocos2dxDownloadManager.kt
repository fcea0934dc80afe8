/*
 * Downloads the resource list of a CocosNode through CocosResourceDownloader and publishes the
 * outcome as a LayerState for the Cocos2dx enter-room section. downloadRes converts each node
 * resource, passes no URLs, checks for updates, and runs on the IO dispatcher within the view
 * model's scope. On completion the state is marked completed, the view model is told resources are
 * ready, and the download info goes to the enter-room monitor. On error the downloader is
 * cancelled and a failure carrying the exception and URL is reported.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx.download

import androidx.lifecycle.viewModelScope
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.Cocos2dxViewModel
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.CocosNode
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitor
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.resource_download.CocosLocalResourceManager
import com.vallenix.horizon.live.classroom.resource_download.CocosResourceDownloader
import com.vallenix.horizon.live.classroom.resource_download.DownloadInfo
import com.vallenix.horizon.live.classroom.viewmodel.LayerState
import com.vallenix.horizon.live.classroom.viewmodel.LayerStateHolder
import com.vallenix.horizon.live.classroom.viewmodel.markCompleted
import dispatcher.AppDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resource.convert

class Cocos2dxDownloadManager(
    private val viewModel: Cocos2dxViewModel,
    private val enterRoomMonitor: EnterRoomMonitor,
    private val localResourceManager: CocosLocalResourceManager
) : LayerStateHolder {
    /**
     * Starts Idle and moves only through the listener callbacks in downloadRes.
     */
    private val state = MutableStateFlow<LayerState>(LayerState.Idle)
    /**
     * Holds the latest downloader so cancel() can stop it; stays null until downloadRes runs.
     */
    private var downloader: CocosResourceDownloader? = null

    override fun observeState(): StateFlow<LayerState> {
        return state
    }

    override fun sectionType() = EnterRoomMonitorSection.Cocos2dx

    /**
     * Before any downloadRes call this does nothing, and it only reaches the most recently started
     * downloader.
     */
    fun cancel() {
        downloader?.cancelAll()
    }

    fun downloadRes(cocosNode: CocosNode) {
        val downloader = CocosResourceDownloader(
            AppDispatchers.io(),
            viewModel.viewModelScope,
            checkUpdate = true,
            localResourceManager = localResourceManager,
            resources = cocosNode.resources.map { res -> res.convert() },
            urls = emptyList(),
            typeAlias = "2dx"
        )
        downloader.setListener(object : CocosResourceDownloader.DownloadListener {
            override fun onError(url: String, e: Exception?) {
                // Cancellation is launched on the view model scope rather than run directly inside
                // the error callback.
                viewModel.viewModelScope.launch {
                    downloader.cancelAll()
                }
                state.reportFailure(ClassroomErrorCode.COCOS2DX_RESOURCE_DOWNLOAD_FAIL, "$e, url: $url")
            }

            override fun onComplete(resourceDownloadInfo: DownloadInfo) {
                state.markCompleted()
                viewModel.setResourceReady(true)
                enterRoomMonitor.setCocos2dxDownload(resourceDownloadInfo)
            }
        })
        downloader.startAll()
        // Stored after startAll, so a call to cancel() that runs in between still targets the
        // previous downloader, or none at all.
        this.downloader = downloader
    }
}
