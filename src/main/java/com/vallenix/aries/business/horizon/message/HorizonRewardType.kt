/*
 * Reward kinds paired with integer values; REWARD_UNKNOWN holds zero.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonRewardType(val value: Int) {
    REWARD_UNKNOWN(0),
    LIGHT(1)
}
