/*
 * Downward reward message: a numeric id, an optional reward id and the reward kind.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonRewardMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.REWARD,
    val id: Int,
    val rewardId: String?,
    val rewardType: HorizonRewardType
)
