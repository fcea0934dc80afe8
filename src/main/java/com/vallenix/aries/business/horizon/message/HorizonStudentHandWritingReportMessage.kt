/*
 * Immutable report message, tagged STUDENT_HAND_WRITING_REPORT by default, pairing a page, report
 * type and query id with an optional trace, image and per-item reports.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonStudentHandWritingReportMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.STUDENT_HAND_WRITING_REPORT,
    val pptPage:Int,
    val reportType: HorizonStudentReportType,
    val writingHandTrace:String?,
    val queryId: Int,
    val mimeType: String?,
    val imageData:String?,
    val componentId: String?,
    val handWritingReport: List<HandWritingReport>?,
)
