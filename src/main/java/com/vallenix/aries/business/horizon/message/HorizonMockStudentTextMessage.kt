/*
 * Upward message holding one nullable text; type defaults to MOCK_STUDENT_TEXT, so construction
 * needs only the text.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonMockStudentTextMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.MOCK_STUDENT_TEXT,
    val text: String?,
)
