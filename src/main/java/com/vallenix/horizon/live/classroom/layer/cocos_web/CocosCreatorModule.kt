/*
 * Connects a classroom WebView layer to Cocos Creator content. When the room's creator data
 * arrives, the module collects the resource URLs and hands them to the pre-download manager. Once
 * every download task reports COMPLETED, it loads the entry URL into the WebView. onInit builds
 * the task manager and CreatorBridge, and bindView later reads that bridge, so onInit has to run
 * first. A ClassroomEventObject state event hides the layer, resets the bridge and reloads the
 * entry URL.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.flowWithLifecycle
import app.log2.AppLog
import app.cocos.CocosPreDownloadManager
import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.base.extensions.getAppInfoService
import com.vallenix.horizon.base.extensions.getLuban
import com.vallenix.horizon.cocoscreator.manager.DownloadAllTaskState
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.CocosNode
import com.vallenix.horizon.live.classroom.layer.web.WebLayerLoadAdapter
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.resource_download.DownloadInfo
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorTimePoint
import com.vallenix.horizon.live.classroom.module.BindingAwareModule
import com.vallenix.horizon.live.classroom.module.ClassroomBindingHolder
import com.vallenix.horizon.live.classroom.module.ClassroomEventObject
import com.vallenix.horizon.live.classroom.viewmodel.CocosCreatorData
import com.vallenix.horizon.live.classroom.viewmodel.CreatorUIState
import app.ralmerio.RalmeRio
import liveroom.LiveRoomModule as InitializationService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.Lazy as ServiceProvider
import app.script.ScriptBridge

class CocosCreatorModule(
    activity: FragmentActivity,
    private val creatorDownloadManager: CocosPreDownloadManager,
    private val appInfoService: IAppInfoService,
    private val initializationService: ServiceProvider<InitializationService>,
    private val resourceService: ServiceProvider<ScriptBridge>,
    private val cLogger: CLogger,
) : BindingAwareModule(activity) {

    /**
     * Acts only on COMPLETED and ignores every other download state. loadUri is read at that
     * moment, so it reflects the current creator data; a null URI is only logged and nothing
     * loads.
     */
    private inner class DownloadStateCollector(
        private val ui: ClassroomBindingHolder,
    ) : FlowCollector<DownloadAllTaskState> {
        override suspend fun emit(value: DownloadAllTaskState) {
            if (value == DownloadAllTaskState.COMPLETED) {
                val uri = loadUri
                AppLog.info(TAG, "creator loadUri=$uri")
                uri?.also {
                    classroomService.monitorLogger.recordTimePoint(
                        EnterRoomMonitorSection.CocosCreator,
                        EnterRoomMonitorTimePoint.StartLoad
                    )
                    // Download statistics reach the monitor logger only when the manager holds a
                    // result; the load still proceeds without them.
                    creatorDownloadManager.result?.also {
                        classroomService.monitorLogger.setCreatorDownloadInfo(
                            DownloadInfo(it.itemSize, it.totalSize, it.partialSuccessCount, it.partialSize)
                        )
                    }
                    val loadUrl = it.appendEnvParam()
                    ui.binding.creatorWebView.loadUrlWithLog(loadUrl)
                    cLogger.log(mapOf("url" to loadUrl), "/enter-room/cocos-creator/load")
                } ?: AppLog.error(TAG, "creator uri is null")
            }
        }
    }

    /**
     * Show makes the WebView visible and passes both pass-through areas to updateLayerRects.
     * Hidden sets it to GONE and clears both rects with nulls, so no stale areas stay active while
     * the layer is gone.
     */
    private inner class CreatorUiStateCollector(
        private val ui: ClassroomBindingHolder,
    ) : FlowCollector<CreatorUIState> {
        override suspend fun emit(value: CreatorUIState) {
            when (value) {
                is CreatorUIState.Show -> {
                    AppLog.info(TAG, "creator show: cocosId=${value.cocosId}")
                    ui.binding.creatorWebView.visibility = View.VISIBLE
                    ui.binding.creatorWebView.updateLayerRects(
                        value.passThroughDesignArea,
                        value.passThroughFullArea,
                    )
                }

                CreatorUIState.Hidden -> {
                    AppLog.info(TAG, "creator hide")
                    ui.binding.creatorWebView.visibility = View.GONE
                    ui.binding.creatorWebView.updateLayerRects(
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Forwards each distinct, non-null creator data value to loadResources, which starts a new
     * download batch.
     */
    private inner class CreatorDataCollector() : FlowCollector<CocosCreatorData> {
        override suspend fun emit(value: CocosCreatorData) {
            loadResources(
                value.creatorNodeList,
                value.creatorOfflineZipUrl,
            )
        }
    }

    private val cocosCreatorViewModel: CocosCreatorViewModel by activity.viewModels()
    /**
     * Both lateinit fields are assigned in onInit; touching them earlier throws.
     */
    private lateinit var cocosCreatorTaskManager: CocosCreatorTaskManager
    private lateinit var cocosCreatorBridge: CreatorBridge
    /**
     * Read once when the module is constructed, so later room config changes do not switch between
     * the offline and online paths.
     */
    private val isLocalResource = getLuban().roomConfig.isCreatorOffline

    /**
     * In offline mode, the download manager resolves the entry page from the offline zip URL. The
     * result is null when there is no creator data or no zip URL. In online mode it falls back to
     * defaultLoadUrl.
     */
    val loadUri: String?
        get() {
            return if (isLocalResource) {
                classroomService.uiState.cocosCreatorData?.creatorOfflineZipUrl?.run {
                    creatorDownloadManager.findIndexUrl(this)
                }
            } else {
                defaultLoadUrl
            }
        }

    private val resourceBaseUrl: String
        get() = if (isLocalResource) {
            "file:///"
        } else {
            "horizon-local://"
        }

    private val defaultLoadUrl: String?
        get() {
            // In a test environment, a non-blank RalmeRio.creatorUrl overrides the node URL;
            // otherwise this block returns nothing.
            RalmeRio.creatorUrl.takeIf {
                getAppInfoService().isTestEnvironment && !it.isBlank()
            }?.also { return it }

            // Falls back to the first node's webUrl. The result is null when the node list is null
            // or empty.
            return classroomService.uiState.cocosCreatorData?.creatorNodeList?.firstOrNull()?.webUrl
        }


    private fun loadResources(
        creatorNodeList: List<CocosNode>?,
        creatorOfflineZipUrl: String?,
    ) {
        // The monitor section is started on every call, including the empty-list case below.
        classroomService.monitorLogger.start(EnterRoomMonitorSection.CocosCreator)
        // With no nodes, the manager is only put into its loading state and no download begins.
        if (creatorNodeList.isNullOrEmpty()) {
            creatorDownloadManager.setLoading(true)
            return
        }
        // Flattens every node's resource URLs in order. For example, nodes with [a, b] and [c]
        // give [a, b, c]. A mutable copy is needed so the zip URL can be appended.
        val urlList = ArrayList(creatorNodeList.flatMap { it.resources.map { it.url } })
        // The offline zip is added only in offline mode and only if it is not already listed. For
        // example, [a, b, c] with zip z becomes [a, b, c, z], while [a, z] stays unchanged.
        if (isLocalResource && creatorOfflineZipUrl != null) {
            if (!urlList.contains(creatorOfflineZipUrl)) {
                urlList.add(creatorOfflineZipUrl)
            }
        }
        creatorDownloadManager.load(urlList)
    }

    override fun bindView(ui: ClassroomBindingHolder) {
        ui.binding.creatorWebView.logTag = "creator"
        ui.binding.creatorWebView.enableFileAccess()
        cocosCreatorBridge.bindWebView(ui.binding.creatorWebView)
        // The download manager wraps the WebView's default client rather than replacing it
        // outright.
        ui.binding.creatorWebView.webViewClient =
            creatorDownloadManager.createWebViewClient(ui.binding.creatorWebView.defaultWebViewClient)
        ui.binding.creatorWebView.loadListener = object : WebLayerLoadAdapter() {
            override fun onLoadSuccess() {
                classroomService.monitorLogger.recordTimePoint(
                    EnterRoomMonitorSection.CocosCreator,
                    EnterRoomMonitorTimePoint.LoadUrlSuccess
                )
            }

            // A page load failure is raised as a room error, carrying the WebView's error code.
            override fun onLoadFail(errorCode: Int) {
                classroomService.triggerRoomError(
                    ClassroomErrorCode.CREATOR_WEBVIEW_LOAD_FAIL,
                    EnterRoomMonitorSection.CocosCreator,
                    errorCode,
                    null,
                    null
                )
            }
        }
        // Download state is collected for the whole scope without lifecycle gating, so a COMPLETED
        // state can trigger a load even while the screen is in the background.
        lifecycleScope.launch {
            creatorDownloadManager.taskStateFlow.collect(DownloadStateCollector(ui))
        }
        // flowWithLifecycle pauses collection below the STARTED state. distinctUntilChanged then
        // drops repeats, so visibility and rects are only reapplied when the state actually
        // changes.
        lifecycleScope.launch {
            classroomService.uiStateFlow
                .map { it.pageData.creatorUIState }
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collect(CreatorUiStateCollector(ui))
        }

        // Order matters: the layer is hidden and the bridge reset before the entry URL is
        // recomputed and reloaded. This means a reload never starts while old bridge state is
        // still shown.
        classroomService.registerStateListener(ClassroomEventObject::class) {
            classroomService.updateUiState(
                classroomService.uiState.copy(
                    creatorUIState = CreatorUIState.Hidden,
                )
            )
            cocosCreatorBridge.reset()
            val uri = loadUri
            AppLog.info(TAG, "reset creator: loadUri=$uri")
            uri?.also {
                ui.binding.creatorWebView.loadUrlWithLog(it.appendEnvParam())
            } ?: run {
                AppLog.error(TAG, "reset creator: uri is null")
            }
        }
        // Outside production, pass-through rectangles are drawn on the WebView so their placement
        // can be seen.
        if (appInfoService.isNotProduction) {
            ui.binding.creatorWebView.setDrawPassThroughRect(true)
        }
    }

    /**
     * Creates the task manager before the bridge, because the bridge receives it. The task manager
     * is also registered with the initialization service.
     */
    override fun onInit() {
        cocosCreatorTaskManager =
            CocosCreatorTaskManager(creatorDownloadManager, classroomService)
        cocosCreatorBridge = CreatorBridge(
            classroomService = classroomService,
            resourceService = resourceService.get(),
            cocosCreatorTaskManager = cocosCreatorTaskManager,
            creatorDownloadManager = creatorDownloadManager,
            resProtocol = resourceBaseUrl,
        )

        (initializationService.get()).register(cocosCreatorTaskManager)

        // filterNotNull and distinctUntilChanged ensure loadResources runs once per new non-null
        // creator data value, not on every UI state update.
        lifecycleScope.launch {
            classroomService.uiStateFlow
                .map { it.pageData.cocosCreatorData }
                .filterNotNull()
                .distinctUntilChanged()
                .collect(CreatorDataCollector())
        }
    }

    override fun onDestroy() {
    }

    companion object {
        private const val TAG = "CocosCreatorModule"
    }
}
