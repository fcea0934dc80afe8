/*
 * Carries one geometry teaching-aid operation upward, with its type preset to GEOMETRY_OPERATE,
 * nullable string details and an integer timestamp.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonGeometryOperateMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.GEOMETRY_OPERATE,
    val teachAidNo: String?,
    val actionType: String?,
    val values: String?,
    val actionCategory: String?,
    val accumulatedState: String?,
    val stateSnapshot: String?,
    val timestamp: Int
)
