/*
 * Drives the loading of Cocos classroom resources and turns the outcome into classroom state.
 * loadNodes groups each node's resources, hands them to CocosManager, then polls average progress
 * every 100 ms for up to ten minutes. Once progress reaches 1, a second timer checks every 100 ms,
 * for up to a minute, that each node is loaded. Success sets the ready state, shows the view and
 * reports download stats; timeouts and download, MD5 or unzip failures report an error. Both
 * watchers share one timer field, and releaseAll stops it and releases the loader.
 */
package selrilin

import android.os.CountDownTimer
import app.cocos.api.CocosEventParamsBuilder
import app.cocos.api.PageEventListener
import app.ralmerio.RalmeRio
import app.log2.AppLog
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.bussiness.cocos.CocosManager
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.Placement
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.Purpose
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.ResourceData
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.ResourceState
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.ResultParseType
import com.vallenix.horizon.base.extensions.getAppInfoService
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.Cocos2dxBridge
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.Cocos2dxViewModel
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.CocosNode
import com.vallenix.horizon.live.classroom.resource_download.DownloadInfo
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.ResNode
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.viewmodel.ClassroomState
import com.vallenix.horizon.live.classroom.viewmodel.ErrorStateHolder
import com.vallenix.horizon.live.classroom.viewmodel.setReadyState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

internal class CocosPresenter(
    private val viewModel: Cocos2dxViewModel,
    private val classroomService: ClassroomRoomCallbacks,
    private val cocos2dxBridge: Cocos2dxBridge
) : ErrorStateHolder {

    /**
     * Holds whichever watcher is running: first the progress timer, then the DownloadWatchTimer.
     */
    private var timer: CountDownTimer? = null

    private val state = MutableStateFlow<ClassroomState>(ClassroomState.Init)

    override val stateFlow: StateFlow<ClassroomState>
        get() = state

    override val monitorSection: EnterRoomMonitorSection
        get() = EnterRoomMonitorSection.Cocos2dx

    /**
     * Receives load outcomes. Setting it to null silences every report, including failures from
     * the event builder below.
     */
    var callback: CocosCallback? = object : CocosCallback {
        override fun onProgress(progress: Float) {
        }

        override fun onLoadSuccess() {
            state.setReadyState()
            viewModel.setShow(true)

            classroomService.monitorLogger.setCocos2dxDownloadInfo(buildStatsSnapshot())
        }

        override fun onLoadFailed() {
            state.updateError(ClassroomErrorCode.COCOS2DX_RESOURCE_DOWNLOAD_FAIL)
        }
    }

    val cocosLoader = CocosManager(object : PageEventListener {
        override fun onClose() {
            state.updateError(ClassroomErrorCode.COCOS2DX_LOAD_FAIL)
        }

        // Only logs, through AppLog.info when is_success is 1 and AppLog.error otherwise; state is
        // left untouched.
        override fun onLeave(mapParams: Map<String, Any?>) {
            if (mapParams["is_success"] == 1) {
                AppLog.info(this, "资源加载成功")
            } else {
                AppLog.error(this, "资源加载失败")
            }
        }

    }, object : CocosEventParamsBuilder {
        override fun build(
            type: ResultParseType,
            mapParams: Map<String, Any?>
        ): MutableMap<String, Any?> {
            // Only download, MD5 and unzip failures become onLoadFailed; every type returns the
            // same log_type map.
            when (type.value) {
                ResultParseType.DOWN_LOAD_FAIL.value,
                ResultParseType.MD5_CHECK_FAIL.value,
                ResultParseType.UNZIP_FAIL.value -> {
                    callback?.onLoadFailed()
                }
            }
            return mutableMapOf("log_type" to "d_monitor")
        }
    })

    fun loadNodes(cocosNodeList: List<CocosNode>) {
        val groupMap = groupResources(cocosNodeList)
        cocosLoader.initialize(groupMap, cocos2dxBridge, param = buildLogJson())

        startProgressWatch(cocosNodeList)
    }

    /**
     * Counts only DONE resources. All of them go into totalCount and downloadedBytes; those not
     * downloaded before entering the room also go into downloadedCount and
     * downloadedThisTimeBytes. For example, a 100-byte file already present and a 50-byte new file
     * give 2, 150, 1 and 50. A null data map gives all zeros.
     */
    private fun buildStatsSnapshot(): DownloadInfo {
        var loadBytes = 0L
        var loadCount = 0
        var cahcheBytes = 0L
        var cacheCount = 0
        cocosLoader.cocosDataMap?.values?.forEach { dataList ->
            dataList.forEach {
                // Skips to the next resource of the inner list, not out of both loops.
                if (it.state != ResourceState.DONE) return@forEach
                loadCount++
                loadBytes += it.fileSize
                if (it.isDownloadedBeforeEnterRoom.not()) {
                    cacheCount++
                    cahcheBytes += it.fileSize
                }
            }
        }
        return DownloadInfo(
            totalCount = loadCount,
            downloadedBytes = loadBytes,
            downloadedCount = cacheCount,
            downloadedThisTimeBytes = cahcheBytes,
        )
    }

    fun releaseAll() {
        timer?.cancel()
        cocosLoader.release()
    }

    /**
     * Cancels any earlier watcher, then polls every 100 ms for at most ten minutes.
     */
    fun startProgressWatch(cocosNodeList: List<CocosNode>) {
        timer?.cancel()
        timer = object : CountDownTimer(10 * 60 * 1000L, 100) {
            override fun onTick(millisUntilFinished: Long) {
                val progress = cocosNodeList.calculateAverageProgress()
                callback?.onProgress(progress)
                // startDown cancels this timer, so its onFinish then does not run.
                if (progress == 1f) {
                    startDown(cocosNodeList)
                }
            }

            // Reached only if ten minutes pass without the hand-off; it fails if progress is still
            // below 1.
            override fun onFinish() {
                if (cocosNodeList.calculateAverageProgress() < 1f) {
                    callback?.onLoadFailed()
                }
            }
        }
        timer?.start()
    }

    fun startDown(cocosNodeList: List<CocosNode>) {
        timer?.cancel()
        timer = DownloadWatchTimer(cocosNodeList)
        timer?.start()
    }

    /**
     * Builds one ResourceData per resource, keyed by the node's cocosId, so a repeated cocosId
     * keeps only the last node's list. Every entry shares the SmartLesson business type and the
     * cache root.
     */
    private fun groupResources(nodes: List<CocosNode>): Map<String, List<ResourceData>> {
        val cocosDataMap = mutableMapOf<String, List<ResourceData>>()
        for (cocosNode in nodes) {
            val resourceDataList = mutableListOf<ResourceData>()
            for (res in cocosNode.resources) {
                val data = ResourceData()
                data.cocosId = cocosNode.cocosId
                data.type = res.type
                data.businessType = "SmartLesson"
                // Any value other than NORMAL maps to UN_NORMAL.
                data.placement =
                    if (res.placement == Placement.NORMAL.value) Placement.NORMAL else Placement.UN_NORMAL
                // In a test environment the URL comes from resolveUrl; otherwise the resource URL
                // is used as given.
                data.rawUrl = if (getAppInfoService().isTestEnvironment) {
                    resolveUrl(res)
                } else {
                    res.resUrl
                }
                // Unrecognised purpose values fall back to CARELESS.
                data.purpose = when (res.purpose) {
                    Purpose.CONFIG.value -> Purpose.CONFIG
                    Purpose.SEARCH_PATH.value -> Purpose.SEARCH_PATH
                    else -> Purpose.CARELESS
                }
                data.rootPath = getCachePath()
                resourceDataList.add(data)
            }
            cocosDataMap[cocosNode.cocosId] = resourceDataList
        }
        return cocosDataMap
    }

    /**
     * Mean of the loader's per-node progress, so 0.5 and 1.0 give 0.75. An empty list gives 0, so
     * the progress watch never hands over and reports failure after ten minutes.
     */
    private fun List<CocosNode>.calculateAverageProgress(): Float {
        if (this.isEmpty()) return 0f
        return this.map {
            cocosLoader.getProgress(it.cocosId)
        }.sum() / size
    }

    /**
     * If the minute ends and the last tick did not find every node loaded, it reports failure.
     */
    private inner class DownloadWatchTimer(private val list: List<CocosNode>) :
        CountDownTimer(60000L, 100L) {
        private var allCached = false

        override fun onTick(millisUntilFinished: Long) {
            // An empty list counts as fully loaded.
            allCached = if (list.isNotEmpty()) {
                list.all { cocosLoader.isLoaded(it.cocosId) }
            } else {
                true
            }
            if (allCached) {
                callback?.onLoadSuccess()
                // timer holds this watcher here, so cancelling it stops further success calls and
                // skips onFinish.
                timer?.cancel()
            }
        }

        override fun onFinish() {
            if (!allCached) {
                callback?.onLoadFailed()
            }
        }
    }

    private fun buildLogJson(cocosId: String = ""): String {
        val log = JSONObject()
        log.put("log_type", "d_monitor")
        log.put("cocosid", cocosId)
        return log.toString()
    }

    /**
     * Maps the resource type to a shared URL; an unknown type or a blank shared URL falls back to
     * the resource's own URL.
     */
    private fun resolveUrl(node: ResNode) = when (node.type) {
        "common" -> {
            RalmeRio.commonUrl
        }

        "template" -> {
            RalmeRio.templateUrl
        }

        "resource" -> {
            RalmeRio.resourceUrl
        }

        else -> {
            node.resUrl
        }
    }.ifBlank { node.resUrl }

    interface CocosCallback {
        fun onProgress(progress: Float)
        fun onLoadSuccess()
        fun onLoadFailed()
    }

    companion object {
        /**
         * Returns a SmartLesson folder under the app's files directory, which groupResources uses
         * as each resource's root path.
         */
        fun getCachePath(): String {
            return java.io.File(DPServiceProvider.getApplication().filesDir, "SmartLesson").path
        }
    }
}
