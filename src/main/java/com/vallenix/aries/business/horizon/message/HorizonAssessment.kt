/*
 * Assessment payload that pairs an optional keypoint with a required starred flag.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonAssessment(
    val keypoint: String?,
    val isStarred: Boolean,
)
