/*
 * Immutable message, tagged STUDENT_HAND_WRITING_SUBMITTED by default, carrying a report type and
 * a nullable component id.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonStudentHandWritingSubmittedMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.STUDENT_HAND_WRITING_SUBMITTED,
    val reportType: HorizonStudentReportType,
    val componentId: String?,
)
