/*
 * Upward forward message carrying a record string plus component and cocos ids, all three of which
 * are nullable.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonStudentCocosCreatorRecordMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.STUDENT_COCOS_CREATOR_RECORD,
    val componentId: String?,
    val cocosId: String?,
    val record: String?
)
