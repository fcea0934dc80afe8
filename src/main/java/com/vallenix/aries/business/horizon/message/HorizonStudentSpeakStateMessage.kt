/*
 * Pairs an id with a speak state, and its default type comes from the downward enum rather than
 * the upward one.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonStudentSpeakStateMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.STUDENT_SPEAK_STATE,
    val id: Int,
    val speakState: HorizonStudentSpeakState,
)
