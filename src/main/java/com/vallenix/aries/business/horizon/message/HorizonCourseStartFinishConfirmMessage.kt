package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * [HorizonUpwardForwardMessageType.COURSE_START_FINISH_CONFIRM]
 */
@Keep
data class HorizonCourseStartFinishConfirmMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.COURSE_START_FINISH_CONFIRM,
)
