/*
 * Runs a handwriting exercise between the H5 page, the view model and the server.
 * handleStartMessage checks the start message, stores a HandWritingUIState in viewModel.pageData,
 * sets the state flow to START and sends a shown message. Later, reportHandWriting sends a
 * submitted message. It then turns each area's strokes into JSON and its bitmap into JPEG bytes,
 * and sends one report for all areas. Every cast of pageData to HandWritingUIState depends on
 * handleStartMessage having stored that state first.
 */
package com.vallenix.horizon.live.classroom.viewmodel.manager

import android.graphics.Bitmap
import com.vallenix.aries.business.horizon.message.HandWritingReport
import com.vallenix.aries.business.horizon.message.HorizonStudentHandWritingReportMessage
import com.vallenix.aries.business.horizon.message.HorizonStudentHandWritingShownMessage
import com.vallenix.aries.business.horizon.message.HorizonStudentHandWritingSubmittedMessage
import com.vallenix.aries.business.horizon.message.HorizonStudentReportType
import com.vallenix.horizon.base.extensions.compressToBytes
import com.vallenix.horizon.base.extensions.getCLogger
import com.vallenix.horizon.base.extensions.getLuban
import com.vallenix.horizon.base.extensions.withBackgroundSuspend
import com.vallenix.horizon.base.extensions.toMimeType
import com.vallenix.horizon.live.classroom.handwrite.HandwritingData
import com.vallenix.horizon.live.classroom.handwrite.RoomPoint
import com.vallenix.horizon.live.classroom.handwrite.RoomTrack
import com.vallenix.horizon.live.classroom.layer.cocos_web.toRelativeRect
import com.vallenix.horizon.live.classroom.layer.handwriting.view.HandWritingAreaSnapshot
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingState
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingViewModel
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint
import app.util3.encodeToBase64 as encode
import handwriting.HandWritingItem
import app.json2.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log2.AppLog
import proto.horizon.bridge.h5.H5ToNativeHandWritingStartMessage
import app.stroke.StrokeModel

class HandWritingManager(
    val viewModel: HandWritingViewModel,
    private val classroomService: ClassroomRoomCallbacks
) {

    companion object {
        const val TAG = "HandWritingManager"
    }

    /**
     * 上传手写图片时使用的 JPEG 压缩质量
     */
    private val compressQuality = getLuban().roomConfig.handWritingQuality

    /**
     * The bitmap is first passed through withBackgroundSuspend(-1), and that result, not the
     * argument, is compressed to JPEG. The MIME type is taken from the same format value, so the
     * bytes and the type always match.
     */
    private suspend fun compress(bitmap: Bitmap): ImageData {
        val bitmap = bitmap.withBackgroundSuspend(-1)
        val format = Bitmap.CompressFormat.JPEG
        val bitmapBytes = bitmap.compressToBytes(format, compressQuality)
        return ImageData(
            bitmapBytes,
            format.toMimeType()
        )
    }

    /**
     * Returns at once, because the work runs in classroomService.scope on Dispatchers.IO. The
     * submitted message goes out before any area is processed. Entries keep the order of
     * strokePadInfoList. An empty list still sends the submitted message and, if there is a page
     * index, an empty report.
     */
    fun reportHandWriting(
        reportType: HorizonStudentReportType,
        queryId: Int,
        strokePadInfoList: List<HandWritingAreaSnapshot>
    ) {
        classroomService.scope.launch(Dispatchers.IO) {
            sendSubmittedMessage(reportType)

            val uploadList = ArrayList<ReportEntry>(strokePadInfoList.size)
            for (strokePadInfo in strokePadInfoList) {
                // Keeps only StrokeModel instances from the strokes.
                val tracesAsync = async {
                    toJson(
                        strokePadInfo.strokes.filterIsInstance<StrokeModel>(),
                        strokePadInfo.viewWidth,
                        strokePadInfo.viewHeight
                    )

                }

                // Serializing and compressing run at the same time for one area. Both are awaited
                // before the next area starts, so areas are handled one after another. A null
                // bitmap gives a null image.
                val bitmapAsync = async {
                    strokePadInfo.bitmap?.let { compress(it) }
                }

                uploadList.add(ReportEntry(strokePadInfo.areaId, tracesAsync.await(), bitmapAsync.await()))
            }
            sendReportMessage(reportType, queryId, uploadList)
        }
    }

    fun sendShownMessage(limitSeconds: Int?, componentId: String?) {
        AppLog.info(TAG, "sendShownMessage: limitSeconds=${limitSeconds}")
        // A null limitSeconds is sent as -1.
        val shownMessage = HorizonStudentHandWritingShownMessage(
            limitSeconds = limitSeconds ?: -1,
            componentId = componentId
        )
        classroomService.sendJSONMessageToServer(shownMessage.type, shownMessage, false)
    }

    private fun sendReportMessage(
        reportType: HorizonStudentReportType,
        queryId: Int,
        reportList: List<ReportEntry>
    ) {
        // Counts raw JPEG bytes before Base64 encoding. For example, areas with 10000 bytes and no
        // image log a file_size of 10000.
        val dataSize =
            reportList.sumOf { 
                it.image?.imageBinary?.size ?: 0
            }
        getCLogger().log(
            mapOf(
                "reportType" to reportType.toString(),
                "queryId" to queryId.toString(),
                "file_size" to dataSize.toString()
            ),
            "/key/handwriting/submit/complete"
        )
        // Needs pageData to be a HandWritingUIState; otherwise the cast throws inside the
        // coroutine.
        val pptPageIndex =
            (viewModel.pageData as HandWritingUIState).pptPageIndex
        // With no ppt page index, no report is sent, even though the submitted message has already
        // gone out.
        if (pptPageIndex != null) {
            // The single trace and image fields stay null. Each area's id, MIME type, Base64 image
            // and trace JSON go in handWritingReport instead.
            val reportMessage = HorizonStudentHandWritingReportMessage(
                reportType = reportType,
                queryId = queryId,
                pptPage = pptPageIndex,
                writingHandTrace = null,
                mimeType = null,
                imageData = null,
                handWritingReport = reportList.map { HandWritingReport(it.areaId, it.image?.imageMIMEType, it.image?.imageBinary?.let { binary -> binary.encode() }, it.handTrace) },
                componentId = (viewModel.pageData as HandWritingUIState).componentId
            )
            classroomService.sendJSONMessageToServer(
                reportMessage.type,
                reportMessage,
                false
            )
        }
    }

    private fun sendSubmittedMessage(reportType: HorizonStudentReportType) {
        // The submit log and message come before the complete log written in sendReportMessage.
        getCLogger().log(mapOf("reportType" to reportType.toString()), "/key/handwriting/submit")
        val submittedMessage = HorizonStudentHandWritingSubmittedMessage(
            reportType = reportType,
            componentId = (viewModel.pageData as HandWritingUIState).componentId
        )
        classroomService.sendJSONMessageToServer(submittedMessage.type, submittedMessage, false)
    }

    /**
     * h5-> native 消息，开始手写
     */
    fun handleStartMessage(data: H5ToNativeHandWritingStartMessage) {
        getCLogger().log(mapOf("limitSeconds" to data.limitSeconds.toString()), "/key/handwriting/start")
        // A null or empty list stops here, so pageData, the state flow and the server are left
        // untouched.
        if (data.listList.isNullOrEmpty()) {
            AppLog.error(TAG, "HandWriting list is empty")
            return
        }
        // Rejects an area with zero width or height, for example 300 by 0.
        if (data.handwritingArea == null || data.handwritingArea.width == 0f || data.handwritingArea.height == 0f) {
            AppLog.error(TAG, "HandWriting area is null or size is zero: ${data.handwritingArea}")
            return
        }

        val handWritingItemList = data.listList.map {
            HandWritingItem(
                areaId = it.areaId,
                name = it.name,
                imageUrl = it.imageUrl
            )
        }
        // Replaces any earlier page state. The ratio is null when the message does not set that
        // field.
        viewModel.pageData =
            HandWritingUIState(
                handWritingArea = data.handwritingArea.toRelativeRect(),
                questionAreaHeightRatio = if (data.hasQuestionAreaHeightRatio()) data.questionAreaHeightRatio else null,
                pptPageIndex = data.pptPageIndex,
                componentId = data.componentId,
                handWritingItems = handWritingItemList,
            )

        // Set after pageData, so the new page state is already stored when START is published.
        viewModel.getHandWritingStateFlow().value = HandWritingState.START

        sendShownMessage(data.limitSeconds, data.componentId)
    }

    /**
     * handTrace is whatever toJson returned and may be null.
     */
    private data class ReportEntry(val areaId: String, val handTrace: String?, val image: ImageData?)

    private data class ImageData(val imageBinary: ByteArray, val imageMIMEType: String)

    /**
     * 将笔迹按视图尺寸换算成坐标后序列化为 JSON
     */
    private suspend fun toJson(strokes: List<StrokeModel>, viewWidth: Int, viewHeight: Int): String? {
        return withContext(Dispatchers.Default) {
            val traceList = strokes.map {
                val pointList = it.points?.map { point ->
                    point as WidthPoint
                    RoomPoint(point.x.toDouble() * viewWidth, point.y.toDouble() * viewHeight, point.timestamp, 1, 1.0)
                }?.toMutableList() ?: ArrayList()
                RoomTrack.create(1, pointList)
            }
            val handwritingData =
                HandwritingData(viewWidth, viewHeight, traceList, 1, "yfd")
            JsonConverter.toJson(handwritingData, HandwritingData::class.java)
        }
    }

}
