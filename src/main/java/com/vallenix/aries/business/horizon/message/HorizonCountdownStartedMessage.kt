/*
 * Data for an upward message that reports a shown countdown, with its duration and optional
 * component ID.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
data class HorizonCountdownStartedMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.COUNTDOWN_SHOWN,
    val countdownDuration: Int,
    val componentId: String?,
)
