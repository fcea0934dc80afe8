/*
 * Immutable message, tagged STUDENT_COCOS_SHOWN by default, carrying a seconds limit, a nullable
 * component id and a reset flag.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonStudentCocosShownMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.STUDENT_COCOS_SHOWN,
    val limitSeconds: Int,
    // cocos 组件 id
    val componentId: String?,
    val reset: Boolean,
)
