/*
 * Measures how long entering a live classroom takes, split into sections. Each section is held in
 * a SectionMonitor in an array indexed by enum ordinal. The expected order is start(section), then
 * recordTimePoint calls, then succeed or fail. recordTimePoint stores timestamps that
 * addTimingFields later turns into phase durations. complete or abort flushes every section still
 * running. One summary event, tagged with the shared traceId, is sent once; the finished flag then
 * closes the logger.
 */
package com.vallenix.horizon.live.classroom.logger

import androidx.collection.ArrayMap
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.live.classroom.resource_download.DownloadInfo
import java.util.UUID

/**
 * 直播进入课程耗时日志
 */
class EnterRoomMonitorLogger(private val clogger: CLogger) {

    /**
     * 流程监听模块
     */
    class SectionMonitor(
        val section: EnterRoomMonitorSection
    ) {

        /**
         * Moves from NotStarted to Started in start(), then to Succeed or Failed. succeed, fail,
         * complete and abort act only on sections that are Started.
         */
        var state = SectionMonitorState.NotStarted

        /**
         * Wall-clock milliseconds set by start(), and -1 until then. Every section duration is
         * measured from it.
         */
        var startTime = -1L

        /**
         * 该section下记录的时序节点
         */
        val timePoints = ArrayMap<EnterRoomMonitorTimePoint, Long>()

    }

    /**
     * Set by the first reportSummary. After that, succeed, complete and abort do nothing, and fail
     * still reports its section but no second summary.
     */
    private var finished = false

    /**
     * Its completeSize is added into the summary's completeResourceSize. On success it is also
     * written to the Cocos2dx section report.
     */
    private var cocos2dxDownloadInfo: DownloadInfo? = null

    private var creatorDownloadInfo: DownloadInfo? = null

    /**
     * Added only to CocosCreator section reports, and only once StartLoad has been recorded.
     */
    private var cocosId: String? = null

    /**
     * 本次监听的id
     */
    val traceId = UUID.randomUUID().toString()

    /**
     * The summary costTime counts from when this logger was built, not from any section's start.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * 每个模块的状态保存在这里，按模块的序号存放。
     */
    private val sections = Array(EnterRoomMonitorSection.entries.size) {
        // One monitor per enum entry, in enum order, so getSectionMonitor can index by ordinal.
        SectionMonitor(EnterRoomMonitorSection.entries[it])
    }

    fun recordTimePoint(
        section: EnterRoomMonitorSection,
        timePoint: EnterRoomMonitorTimePoint,
    ) {
        // Stored even if the section was never started. Recording the same point again overwrites
        // the earlier time, so durations use the latest one.
        getSectionMonitor(section).timePoints[timePoint] = System.currentTimeMillis()
        // Only the listed section and point pairs log an event right away. Others, such as
        // StartLoad for H5Room or any point for Request, are only stored.
        val eventName = when (section) {
            EnterRoomMonitorSection.H5Room -> {
                when (timePoint) {
                    EnterRoomMonitorTimePoint.LoadUrlSuccess -> "/enter-room/h5-room/webViewLoaded"
                    EnterRoomMonitorTimePoint.IsReady -> "/enter-room/h5-room/bridgeReady"
                    EnterRoomMonitorTimePoint.PassRoomInfo -> "/enter-room/h5-room/roomInfo"
                    else -> null
                }
            }

            EnterRoomMonitorSection.CocosCreator -> {
                when (timePoint) {
                    EnterRoomMonitorTimePoint.LoadUrlSuccess -> "/enter-room/cocos-creator/webViewLoaded"
                    EnterRoomMonitorTimePoint.IsReady -> "/enter-room/cocos-creator/bridgeReady"
                    EnterRoomMonitorTimePoint.StartLoad -> "/enter-room/cocos-creator/downloaded"
                    EnterRoomMonitorTimePoint.LoadCreator -> "/enter-room/cocos-creator/loadCreator"
                    else -> null
                }
            }

            EnterRoomMonitorSection.Cocos2dx -> {
                when (timePoint) {
                    EnterRoomMonitorTimePoint.IsReady -> "/enter-room/cocos-2dx/inited"
                    EnterRoomMonitorTimePoint.StartLoad -> "/enter-room/cocos-2dx/downloaded"
                    EnterRoomMonitorTimePoint.DisplayIpTeacher -> "/enter-room/cocos-2dx/loadIP"
                    else -> null
                }
            }

            else -> null
        }
        if (eventName != null) {
            // Carries only the traceId, which links it to the section and summary events of the
            // same room entry.
            clogger.log(buildMap { put("traceId", traceId) }, eventName)
        }
    }

    fun getSectionMonitor(section: EnterRoomMonitorSection): SectionMonitor {
        return sections[section.ordinal]
    }

    private fun reportSection(
        section: SectionMonitor,
        status: Int,
        message: String? = null,
        extra: Map<String, String>? = null
    ) {
        // Both the section's costTime and the later phase durations use this one timestamp. For
        // example, a start at 1000 and a report at 1750 give costTime 750.
        val time = System.currentTimeMillis()
        val costTime = time - section.startTime
        val params = mutableMapOf(
            "costTime" to costTime.toString(),
            "status" to status.toString(),
            "traceId" to traceId,
            "errorMessage" to (message ?: "")
        )
        // Extra entries go in before addTimingFields runs, so a timing key with the same name
        // replaces the caller's value.
        extra?.let {
            params.putAll(it)
        }
        addTimingFields(params, section, time, status)
        clogger.log(params, "/enter-room/${section.section.logEventName}")
    }

    private fun reportSummary(status: Int) {
        // Guards against a second summary when fail is followed by complete or abort, or fail is
        // called twice.
        if (finished) return
        finished = true
        val costTime = System.currentTimeMillis() - startTime

        // A download info never set counts as 0. For example, 3000 bytes for Cocos2dx and no
        // Creator info give completeResourceSize "3000".
        val cocos2dxDownloadInfo = cocos2dxDownloadInfo?.completeSize ?: 0
        val creatorDownloadInfo = creatorDownloadInfo?.completeSize ?: 0
        val params = mutableMapOf(
            "costTime" to costTime.toString(),
            "status" to status.toString(),
            "traceId" to traceId,
            "completeResourceSize" to (cocos2dxDownloadInfo + creatorDownloadInfo).toString()
        )
        // 直播教室里是否未准备好的原因
        sections.forEach {
            // Each section left Started or Failed adds its reason key with the value "true".
            // Sections not started or that succeeded add nothing.
            notReadyReason(it)?.let { reason ->
                params[reason] = "true"
            }
        }
        clogger.log(params, "/enter-room")
    }

    private fun notReadyReason(section: SectionMonitor): String? {
        return if (
            section.state == SectionMonitorState.NotStarted ||
            section.state == SectionMonitorState.Succeed
        ) {
            null
        } else {
            when (section.section) {
                EnterRoomMonitorSection.Request -> "lessonDetailNotReady"
                EnterRoomMonitorSection.AIAgent -> "aiAgentNotReady"
                EnterRoomMonitorSection.H5Room -> "webNotReady"
                EnterRoomMonitorSection.CocosCreator -> {
                    // Checks the furthest point first. With IsReady recorded, the stall was in
                    // loading. With only StartLoad, it was the bridge. With neither, it was the
                    // resources.
                    if (section.timePoints.containsKey(EnterRoomMonitorTimePoint.IsReady)) {
                        "creatorLoadNotReady"
                    } else if (section.timePoints.containsKey(EnterRoomMonitorTimePoint.StartLoad)) {
                        "creatorBridgeNotReady"
                    } else {
                        "creatorResNotReady"
                    }
                }

                EnterRoomMonitorSection.Cocos2dx -> {
                    if (section.timePoints.containsKey(EnterRoomMonitorTimePoint.IsReady)) {
                        "cocos2dxLoadNotReady"
                    } else if (section.timePoints.containsKey(EnterRoomMonitorTimePoint.StartLoad)) {
                        "cocos2dxInitNotReady"
                    } else {
                        "cocos2dxResNotReady"
                    }
                }

                EnterRoomMonitorSection.ServerAck -> "serverNotReady"
            }
        }
    }

    fun start(section: EnterRoomMonitorSection) {
        val monitor = getSectionMonitor(section)
        // A second start does not reset startTime, and a section that succeeded or failed cannot
        // be started again.
        if (monitor.state != SectionMonitorState.NotStarted) {
            return
        }
        monitor.state = SectionMonitorState.Started
        monitor.startTime = System.currentTimeMillis()
    }

    fun setCocos2dxDownloadInfo(downloadInfo: DownloadInfo) {
        cocos2dxDownloadInfo = downloadInfo
    }

    fun setCreatorDownloadInfo(downloadInfo: DownloadInfo) {
        creatorDownloadInfo = downloadInfo
    }

    fun setCocosId(id: String?) {
        cocosId = id
    }

    /**
     * 流程成功结束时的日志打印，如果有必要的话，可以传递额外的参数
     */
    fun succeed(
        section: EnterRoomMonitorSection,
        extra: Map<String, String>? = null
    ) {
        val monitor = getSectionMonitor(section)
        // Ignored once the summary is sent, or unless the section is Started. The report always
        // has status 0.
        if (finished || monitor.state != SectionMonitorState.Started) return
        monitor.state = SectionMonitorState.Succeed
        reportSection(monitor, 0, extra = extra)
    }

    /**
     * 当前流程异常结束时的日志打印
     */
    fun fail(
        section: EnterRoomMonitorSection,
        status: Int,
        code: Int?,
        message: String?,
        extra: Map<String, String>?
    ) {
        val monitor = getSectionMonitor(section)
        // There is no finished check here. The section report uses code, or 1 when code is null.
        // The following summary is skipped if one was already sent.
        if (monitor.state != SectionMonitorState.Started) return
        monitor.state = SectionMonitorState.Failed
        reportSection(monitor, code ?: 1, message, extra)
        reportSummary(status)
    }

    /**
     * 整个流程正常结束
     */
    fun complete() {
        if (finished) return
        // Still-running sections are reported with status 0 but stay in Started, so the summary
        // marks them not ready.
        sections.filter { it.state == SectionMonitorState.Started }.forEach {
            reportSection(it, 0)
        }
        reportSummary(0)
    }

    /**
     * 整个流程非正常结束
     */
    fun abort() {
        if (finished) return
        // Same as complete, but both the open sections and the summary carry status -1.
        sections.filter { it.state == SectionMonitorState.Started }.forEach {
            reportSection(it, -1)
        }
        reportSummary(-1)
    }

    /**
     * Splits a section's time into phases using its recorded points. Each duration is the
     * difference between two timestamps, or between a timestamp and reportTime.
     */
    private fun addTimingFields(
        params: MutableMap<String, String>,
        section: SectionMonitor,
        reportTime: Long,
        status: Int
    ) {
        when (section.section) {
            EnterRoomMonitorSection.CocosCreator -> {
                val startLoadTime =
                    section.timePoints[EnterRoomMonitorTimePoint.StartLoad] ?: 0
                // Without StartLoad, neither cocosId, download info nor any durations are written.
                if (startLoadTime == 0L) return
                cocosId?.let {
                    params["cocosId"] = it
                }
                // 资源下载信息
                if (status == 0) {
                    creatorDownloadInfo?.let {
                        putDownloadInfo(
                            params,
                            it
                        )
                    }
                }
                // For example, a section start at 1000 and StartLoad at 1400 give downloadTime
                // 400.
                val downloadTime = startLoadTime - section.startTime
                params["downloadTime"] = downloadTime.toString()
                // 网页加载到url的耗时
                val loadUrlTime = section.timePoints[EnterRoomMonitorTimePoint.LoadUrlSuccess] ?: 0
                if (loadUrlTime > 0) {
                    // Measured from StartLoad here, whereas H5Room measures urlLoadTime from the
                    // section start.
                    params["urlLoadTime"] = (loadUrlTime - startLoadTime).toString()
                }
                val isReadyTime = section.timePoints[EnterRoomMonitorTimePoint.IsReady] ?: 0
                val loadCreatorTime =
                    section.timePoints[EnterRoomMonitorTimePoint.LoadCreator] ?: 0
                if (isReadyTime > 0) {
                    // 加载creator初始化时间
                    params["initTime"] = (isReadyTime - startLoadTime).toString()
                    if (loadCreatorTime > 0) {
                        // For example, IsReady 2000, LoadCreator 2300 and a report at 3000 give
                        // waitLoadTime 300 and loadTime 700. If LoadCreator were 1900, they give
                        // waitLoadTime 0 and loadTime 1000.
                        if (loadCreatorTime > isReadyTime) {
                            // creator等待网页加载
                            params["waitLoadTime"] =
                                (loadCreatorTime - isReadyTime).toString()
                            // 加载creator耗时
                            params["loadTime"] = (reportTime - loadCreatorTime).toString()
                        } else {
                            // 网页加载早与loadCreator，无需等待loadCreator
                            params["waitLoadTime"] = "0"
                            // 加载creator耗时
                            params["loadTime"] = (reportTime - isReadyTime).toString()
                        }
                    }
                }
            }

            EnterRoomMonitorSection.Cocos2dx -> {
                // 准备资源的耗时
                val startLoadTime =
                    section.timePoints[EnterRoomMonitorTimePoint.StartLoad] ?: 0
                if (startLoadTime == 0L) return
                // 资源下载信息
                if (status == 0) {
                    cocos2dxDownloadInfo?.let {
                        putDownloadInfo(
                            params,
                            it
                        )
                    }
                }
                val downloadTime = startLoadTime - section.startTime
                params["downloadTime"] = downloadTime.toString()
                // 初始化的耗时
                val isReadyTime = section.timePoints[EnterRoomMonitorTimePoint.IsReady] ?: 0
                val displayIpTeacherTime =
                    section.timePoints[EnterRoomMonitorTimePoint.DisplayIpTeacher] ?: 0
                if (isReadyTime > 0) {
                    // 初始化
                    params["initTime"] = (isReadyTime - startLoadTime).toString()
                    // There is no order comparison here: waitLoadTime is the plain difference
                    // DisplayIpTeacher minus IsReady, whichever came first.
                    if (displayIpTeacherTime > 0) {
                        // 等待加载IP数字人形象
                        params["waitLoadTime"] =
                            (displayIpTeacherTime - isReadyTime).toString()
                        // 加载IP数字人形象耗时
                        params["loadTime"] = (reportTime - displayIpTeacherTime).toString()
                    }
                }
            }

            EnterRoomMonitorSection.H5Room -> {
                val loadUrlTime = section.timePoints[EnterRoomMonitorTimePoint.LoadUrlSuccess] ?: 0
                if (loadUrlTime > 0) {
                    // H5Room has no StartLoad, so all its phases count from the section start.
                    params["urlLoadTime"] = (loadUrlTime - section.startTime).toString()
                }
                val isReadyTime = section.timePoints[EnterRoomMonitorTimePoint.IsReady] ?: 0
                val roomInfoTime = section.timePoints[EnterRoomMonitorTimePoint.PassRoomInfo] ?: 0
                if (isReadyTime > 0) {
                    // html初始化耗时
                    params["initTime"] = (isReadyTime - section.startTime).toString()
                    if (roomInfoTime > 0) {
                        // Same split as CocosCreator, with PassRoomInfo in place of LoadCreator.
                        if (roomInfoTime > isReadyTime) {
                            // 等待web加载课件
                            params["waitLoadTime"] =
                                (roomInfoTime - isReadyTime).toString()
                            // 加载课件耗时
                            params["loadTime"] = (reportTime - roomInfoTime).toString()
                        } else {
                            // 网页早于web加载课件，无需等待
                            params["waitLoadTime"] = "0"
                            // 加载课件耗时
                            params["loadTime"] = (reportTime - isReadyTime).toString()
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * 资源下载
     */
    private fun putDownloadInfo(params: MutableMap<String, String>, info: DownloadInfo) {
        // 完整资源的总大小
        params["completeSize"] = "${info.completeSize}"
        // 下载资源的总大小
        params["downloadSize"] = "${info.downloadSize}"
        // 完整资源的总个数
        params["completeNum"] = "${info.completeNum}"
        // 下载资源的总个数
        params["downloadNum"] = "${info.downloadNum}"

        val total = info.completeSize
        // The rate is written only when completeSize is positive, which avoids dividing by zero.
        // For example, 200 of 800 bytes gives "0.25".
        if (total > 0) {
            val rate = info.downloadSize * 1F / info.completeSize
            params["downloadRate"] = "$rate"
        }
    }

    /**
     * States only move forward. Nothing in this class sets a section back to NotStarted.
     */
    enum class SectionMonitorState {
        NotStarted,
        Started,
        Succeed,
        Failed
    }
}
