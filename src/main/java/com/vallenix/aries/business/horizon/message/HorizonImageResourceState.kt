/*
 * Pairs a nullable key with a nullable url for one image resource.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonImageResourceState(
    val key: String?,
    val url: String?
)
