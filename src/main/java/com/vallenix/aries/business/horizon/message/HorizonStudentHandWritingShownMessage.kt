/*
 * Immutable message, tagged STUDENT_HAND_WRITING_SHOWN by default, giving a seconds limit and a
 * nullable component id.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonStudentHandWritingShownMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.STUDENT_HAND_WRITING_SHOWN,
    val limitSeconds: Int,
    val componentId: String?,
)
