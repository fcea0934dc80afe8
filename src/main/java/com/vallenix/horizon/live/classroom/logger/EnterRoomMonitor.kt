/*
 * Tracks one attempt at entering a classroom and reports its timings through Logger2. Each
 * EnterRoomMonitorSection has a SectionState that moves forward from NotStarted to Started and
 * then to Succeed or Failed. startSection stamps the start time, and markTimePoint records
 * intermediate moments. succeedSection, succeedStarted, failSection and cancel send per-section
 * reports through reportSection, which uses fillTimings to add phase durations. The session
 * summary is built once, in finish, and includes total cost, summed download sizes, a flag for
 * each unfinished section, and the extras. Download info, cocosId and extras must be set before
 * the matching report is sent, or they are left out.
 */
package com.vallenix.horizon.live.classroom.logger

import com.vallenix.horizon.live.classroom.diagnostic.ClassroomDiagnosticReporter
import com.vallenix.horizon.live.classroom.resource_download.DownloadInfo
import logging.Logger2
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class EnterRoomMonitor {
    companion object {
        /**
         * Maps a status to its result label. For example, 0 gives succeed, -1 gives canceled, and
         * any other value (such as the 1 that failSection uses for sections) gives failed.
         */
        private fun resultName(status: Int): String {
            return when (status) {
                0 -> "succeed"
                -1 -> "canceled"
                else -> "failed"
            }
        }
    }

    /**
     * States only move forward: startSection leaves NotStarted, and the terminal states are
     * entered only from Started.
     */
    enum class SectionMonitorState {
        NotStarted,
        Started,
        Succeed,
        Failed,
    }

    /**
     * Holds the mutable progress of one section. The monitor owns one instance per section value
     * for its whole lifetime.
     */
    class SectionState(val section: EnterRoomMonitorSection) {
        var state: SectionMonitorState = SectionMonitorState.NotStarted
        /**
         * This stays -1 until startSection runs. Reports are sent only for Started sections, so
         * costTime is always measured from a real start.
         */
        var startTime: Long = -1

        /**
         * Wall-clock times keyed by time point. fillTimings reads a missing key as 0 and then
         * skips the durations that depend on it.
         */
        val timePoints = ConcurrentHashMap<EnterRoomMonitorTimePoint, Long>()
    }

    /// 是否需要进行日志上报
    var reportingEnabled = true

    /**
     * Set once by finish. After that, finish, succeedSection, succeedStarted and cancel return
     * early.
     */
    private var finished = false

    /**
     * Random for each monitor instance and exposed only through getSessionId; it is not put into
     * any report.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * The base for the session costTime in finish and for the two-minute timeout check in cancel.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * One entry per enum value, stored at that value's ordinal, so getSectionState is a direct
     * index.
     */
    private val sections: Array<SectionState> =
        Array(EnterRoomMonitorSection.values().size) { index ->
            SectionState(
                EnterRoomMonitorSection.values()[index]
            )
        }

    /**
     * Merged into the session params last, so an extra with a key such as status overwrites the
     * computed value.
     */
    private val extras = mutableMapOf<String, String>()

    /**
     * On a successful Cocos2dx report, its full info is attached; at finish, its completeSize is
     * added to completeResourceSize.
     */
    private var cocos2dxDownload: DownloadInfo? = null

    private var creatorDownload: DownloadInfo? = null

    /**
     * Attached to the CocosCreator report only when that section has a StartLoad mark.
     */
    private var cocosId: String? = null

    fun setCocos2dxDownload(downloadInfo: DownloadInfo) {
        cocos2dxDownload = downloadInfo
    }

    fun setCreatorDownload(downloadInfo: DownloadInfo) {
        creatorDownload = downloadInfo
    }

    fun setCocosId(id: String?) {
        cocosId = id
    }

    fun putExtra(key: String, value: String) {
        extras[key] = value
    }

    fun getSectionState(section: EnterRoomMonitorSection): SectionState {
        return sections[section.ordinal]
    }

    fun getSessionId(): String {
        return sessionId
    }

    /**
     * A repeated call is ignored, so the first start time is kept.
     */
    fun startSection(section: EnterRoomMonitorSection) {
        val sectionState = getSectionState(section)
        if (sectionState.state != SectionMonitorState.NotStarted) {
            return
        }
        sectionState.state = SectionMonitorState.Started
        sectionState.startTime = System.currentTimeMillis()
    }

    fun succeedSection(section: EnterRoomMonitorSection) {
        val sectionState = getSectionState(section)
        // This only succeeds a section that is currently Started; other states are silently
        // ignored.
        if (finished || sectionState.state != SectionMonitorState.Started) {
            return
        }
        sectionState.state = SectionMonitorState.Succeed
        reportSection(sectionState, 0)
    }

    /**
     * Succeeds every section that is still Started, reports each with status 0, and then closes
     * the session as succeeded. NotStarted sections stay NotStarted and add no not-ready flag.
     */
    fun succeedStarted() {
        if (finished) {
            return
        }
        sections.filter { it.state == SectionMonitorState.Started }.forEach { sectionState ->
            sectionState.state = SectionMonitorState.Succeed
            reportSection(sectionState, 0)
        }
        finish(status = 0)
    }

    /**
     * The section report always uses status 1, while the session summary takes its status and
     * result label from the caller's status.
     */
    fun failSection(
        section: EnterRoomMonitorSection,
        status: Int,
        errorMessage: String?
    ) {
        val sectionState = getSectionState(section)
        if (sectionState.state != SectionMonitorState.Started) {
            return
        }
        sectionState.state = SectionMonitorState.Failed
        reportSection(sectionState, 1)
        finish(status = status, errorMessage = errorMessage)
    }

    /**
     * Stores the current time even if the section was never started, and overwrites any earlier
     * mark for the same point. A route is logged only for the listed section and point pairs; for
     * example, Cocos2dx with StartLoad logs the cocos-2dx downloaded route.
     */
    fun markTimePoint(section: EnterRoomMonitorSection, timePoint: EnterRoomMonitorTimePoint) {
        val sectionState = getSectionState(section)
        sectionState.timePoints[timePoint] = System.currentTimeMillis()
        val route = when (section) {
            EnterRoomMonitorSection.H5Room -> {
                when (timePoint) {
                    EnterRoomMonitorTimePoint.LoadUrlSuccess -> "/classroom/enter-room/h5-room/webViewLoaded"
                    EnterRoomMonitorTimePoint.IsReady -> "/classroom/enter-room/h5-room/bridgeReady"
                    EnterRoomMonitorTimePoint.PassRoomInfo -> "/classroom/enter-room/h5-room/roomInfo"
                    else -> null
                }
            }
            EnterRoomMonitorSection.CocosCreator -> {
                when (timePoint) {
                    EnterRoomMonitorTimePoint.LoadUrlSuccess -> "/classroom/enter-room/cocos-creator/webViewLoaded"
                    EnterRoomMonitorTimePoint.IsReady -> "/classroom/enter-room/cocos-creator/bridgeReady"
                    EnterRoomMonitorTimePoint.StartLoad -> "/classroom/enter-room/cocos-creator/downloaded"
                    EnterRoomMonitorTimePoint.LoadCreator -> "/classroom/enter-room/cocos-creator/loadCreator"
                    else -> null
                }
            }
            EnterRoomMonitorSection.Cocos2dx -> {
                when (timePoint) {
                    EnterRoomMonitorTimePoint.IsReady -> "/classroom/enter-room/cocos-2dx/inited"
                    EnterRoomMonitorTimePoint.StartLoad -> "/classroom/enter-room/cocos-2dx/downloaded"
                    EnterRoomMonitorTimePoint.DisplayIpTeacher -> "/classroom/enter-room/cocos-2dx/loadIP"
                    else -> null
                }
            }
            else -> null
        }
        // A time point with no matching route is still recorded and only affects later reports.
        route?.let { if (reportingEnabled) Logger2.log(route) }
    }

    /**
     * Reports every Started section with status -1 without changing its state, then closes the
     * session as canceled.
     */
    fun cancel() {
        if (finished) {
            return
        }
        val now = System.currentTimeMillis()
        // Entering the room took longer than two minutes
        if (now - startTime > 2 * 60 * 1000) {
            ClassroomDiagnosticReporter.report("enterRoomTimeout")
        }

        sections.filter { it.state == SectionMonitorState.Started }.forEach { sectionState ->
            reportSection(sectionState, -1)
        }

        finish(status = -1)
    }

    /**
     * The finished guard makes the session summary a one-time event.
     */
    private fun finish(status: Int, errorMessage: String? = null) {
        if (finished) {
            return
        }
        finished = true

        val costTime = System.currentTimeMillis() - startTime
        // The sum of both downloads' completeSize, or 0 if neither was set.
        var completeResourceSize = 0L
        cocos2dxDownload?.let {
            completeResourceSize += it.completeSize
        }
        creatorDownload?.let {
            completeResourceSize += it.completeSize
        }
        val route = "/classroom/enter-room"
        val params =
            mutableMapOf<String, String>(
                "costTime" to costTime.toString(),
                "status" to status.toString(),
                "result" to resultName(status),
                "completeResourceSize" to completeResourceSize.toString(),
            )
        // Each section that is still Started or is Failed adds its not-ready key with the value
        // "true".
        sections.forEachIndexed { _, section ->
            notReadyReason(section)?.let { reason ->
                params.put(reason, "true")
            }
        }
        errorMessage?.let {
            params["errorMessage"] = it
        }
        if (extras.isNotEmpty()) {
            params.putAll(extras)
        }
        // finished is already set at this point, so turning reporting off before finish suppresses
        // the session summary for good.
        if (!reportingEnabled) {
            return
        }
        Logger2.log(route, params)
    }

    /**
     * Returns null for NotStarted and Succeed sections. For Started or Failed sections it returns
     * a key naming where the section got stuck. The inner when must cover every section value.
     */
    private fun notReadyReason(sectionState: SectionState): String? {
        when (sectionState.state) {
            SectionMonitorState.NotStarted,
            SectionMonitorState.Succeed,
            -> {
                return null
            }
            else -> {
                return when (sectionState.section) {
                    EnterRoomMonitorSection.Request -> {
                        "lessonDetailNotReady"
                    }
                    EnterRoomMonitorSection.Cocos2dx -> {
                        val loading = sectionState.timePoints.containsKey(EnterRoomMonitorTimePoint.StartLoad)
                        val inited = sectionState.timePoints.containsKey(EnterRoomMonitorTimePoint.IsReady)
                        // If IsReady is marked, loading stalled; if only StartLoad is marked, init
                        // stalled; if neither is marked, the resources never arrived.
                        if (inited) {
                            "cocos2dxLoadNotReady"
                        } else if (loading) {
                            "cocos2dxInitNotReady"
                        } else {
                            "cocos2dxResNotReady"
                        }
                    }
                    EnterRoomMonitorSection.AIAgent -> {
                        "aiAgentNotReady"
                    }
                    EnterRoomMonitorSection.CocosCreator -> {
                        val loading = sectionState.timePoints.containsKey(EnterRoomMonitorTimePoint.StartLoad)
                        val inited = sectionState.timePoints.containsKey(EnterRoomMonitorTimePoint.IsReady)
                        if (inited) {
                            "creatorLoadNotReady"
                        } else if (loading) {
                            "creatorBridgeNotReady"
                        } else {
                            "creatorResNotReady"
                        }
                    }
                    EnterRoomMonitorSection.H5Room -> {
                        "webNotReady"
                    }
                    EnterRoomMonitorSection.ServerAck -> {
                        "serverNotReady"
                    }
                }
            }
        }
    }

    /**
     * costTime is now minus the section start. For example, a start of 1000 and a now of 4500 give
     * 3500. The params are built before the reportingEnabled check, so the work is done even when
     * nothing is logged.
     */
    private fun reportSection(sectionState: SectionState, status: Int) {
        val now = System.currentTimeMillis()
        val costTime = (now - sectionState.startTime)
        val route: String
        val params =
            mutableMapOf<String, String>(
                "costTime" to costTime.toString(),
                "status" to status.toString(),
                "result" to resultName(status),
            )

        fillTimings(params, sectionState, now, status)

        // Because route is a val, this when must assign it for every section value.
        when (sectionState.section) {
            EnterRoomMonitorSection.Request -> {
                route = "/classroom/enter-room/request"
            }
            EnterRoomMonitorSection.Cocos2dx -> {
                route = "/classroom/enter-room/cocos-2dx"
            }
            EnterRoomMonitorSection.AIAgent -> {
                route = "/classroom/enter-room/ai-agent"
            }
            EnterRoomMonitorSection.CocosCreator -> {
                route = "/classroom/enter-room/cocos-creator"
            }
            EnterRoomMonitorSection.H5Room -> {
                route = "/classroom/enter-room/h5-room"
            }
            EnterRoomMonitorSection.ServerAck -> {
                route = "/classroom/enter-room/server-ack"
            }
        }

        if (!reportingEnabled) {
            return
        }

        Logger2.log(route, params)
    }

    /**
     * Adds phase durations from the recorded time points. Request, AIAgent and ServerAck get no
     * extra fields.
     */
    private fun fillTimings(
        params: MutableMap<String, String>,
        sectionState: SectionState,
        now: Long,
        status: Int
    ) {
        when (sectionState.section) {
            EnterRoomMonitorSection.Request -> {
            }
            EnterRoomMonitorSection.Cocos2dx -> {
                val startLoad = sectionState.timePoints[EnterRoomMonitorTimePoint.StartLoad] ?: 0
                // Without a StartLoad mark, nothing is added for Cocos2dx, not even download info.
                if (startLoad == 0L) {
                    return
                }
                // Download details are attached only to successful reports.
                if (status == 0) {
                    cocos2dxDownload?.let { putDownloadInfo(params, it) }
                }
                params["downloadTime"] = (startLoad - sectionState.startTime).toString()

                val isReady = sectionState.timePoints[EnterRoomMonitorTimePoint.IsReady] ?: 0
                val onIPTeacherLoad = sectionState.timePoints[EnterRoomMonitorTimePoint.DisplayIpTeacher] ?: 0
                // For example, start 1000, StartLoad 3000, IsReady 3500, DisplayIpTeacher 4000 and
                // now 5000 give downloadTime 2000, initTime 500, waitLoadTime 500 and loadTime
                // 1000.
                if (isReady > 0) {
                    params["initTime"] = (isReady - startLoad).toString()
                    if (onIPTeacherLoad > 0) {
                        params["waitLoadTime"] = (onIPTeacherLoad - isReady).toString()
                        params["loadTime"] = (now - onIPTeacherLoad).toString()
                    }
                }
            }
            EnterRoomMonitorSection.AIAgent -> {
            }
            EnterRoomMonitorSection.CocosCreator -> {
                val startLoad =
                    sectionState.timePoints[EnterRoomMonitorTimePoint.StartLoad] ?: 0
                if (startLoad == 0L) {
                    return
                }
                // cocosId is added whatever the status.
                cocosId?.let { params["cocosId"] = it }
                if (status == 0) {
                    creatorDownload?.let { putDownloadInfo(params, it) }
                }
                params["downloadTime"] = (startLoad - sectionState.startTime).toString()
                val urlLoaded =
                    sectionState.timePoints[EnterRoomMonitorTimePoint.LoadUrlSuccess] ?: 0
                if (urlLoaded > 0) {
                    params["urlLoadTime"] = (urlLoaded - startLoad).toString()
                }
                val isReady =
                    sectionState.timePoints[EnterRoomMonitorTimePoint.IsReady] ?: 0
                val onCreatorLoad =
                    sectionState.timePoints[EnterRoomMonitorTimePoint.LoadCreator] ?: 0
                if (isReady > 0) {
                    params["initTime"] = (isReady - startLoad).toString()
                    if (onCreatorLoad > 0) {
                        // If LoadCreator came at or before IsReady, the wait is reported as 0 and
                        // loadTime is measured from IsReady, so no negative wait is sent.
                        if (onCreatorLoad > isReady) {
                            params["waitLoadTime"] = (onCreatorLoad - isReady).toString()
                            params["loadTime"] = (now - onCreatorLoad).toString()
                        } else {
                            params["waitLoadTime"] = "0"
                            params["loadTime"] = (now - isReady).toString()
                        }
                    }
                }
            }
            // Unlike the other loaders, H5Room needs no StartLoad mark, and its durations are
            // measured from the section start.
            EnterRoomMonitorSection.H5Room -> {
                val webViewLoaded =
                    sectionState.timePoints[EnterRoomMonitorTimePoint.LoadUrlSuccess] ?: 0
                if (webViewLoaded > 0) {
                    params["urlLoadTime"] = (webViewLoaded - sectionState.startTime).toString()
                }
                val isReady =
                    sectionState.timePoints[EnterRoomMonitorTimePoint.IsReady] ?: 0
                val passRoomInfo =
                    sectionState.timePoints[EnterRoomMonitorTimePoint.PassRoomInfo] ?: 0
                if (isReady > 0) {
                    params["initTime"] = (isReady - sectionState.startTime).toString()
                    if (passRoomInfo > 0) {
                        // The same ordering rule applies as for CocosCreator, this time using
                        // PassRoomInfo.
                        if (passRoomInfo > isReady) {
                            params["waitLoadTime"] = (passRoomInfo - isReady).toString()
                            params["loadTime"] = (now - passRoomInfo).toString()
                        } else {
                            params["waitLoadTime"] = "0"
                            params["loadTime"] = (now - isReady).toString()
                        }
                    }
                }
            }
            EnterRoomMonitorSection.ServerAck -> {
            }
        }
    }

    private fun putDownloadInfo(
        params: MutableMap<String, String>,
        downloadInfo: DownloadInfo
    ) {
        params["completeSize"] = downloadInfo.completeSize.toString()
        params["downloadSize"] = downloadInfo.downloadSize.toString()
        params["completeNum"] = downloadInfo.completeNum.toString()
        params["downloadNum"] = downloadInfo.downloadNum.toString()
        // downloadRate is downloadSize divided by completeSize as a float; for example, 50 and 200
        // give 0.25. It is skipped when completeSize is 0.
        if (downloadInfo.completeSize > 0) {
            params["downloadRate"] =
                (1.0f * downloadInfo.downloadSize / downloadInfo.completeSize).toString()
        }
    }
}
