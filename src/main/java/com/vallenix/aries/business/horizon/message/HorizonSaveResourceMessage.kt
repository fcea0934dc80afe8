/*
 * Downward save-resource message carrying an id plus a nullable key and a nullable URL; the type
 * defaults to SAVE_RESOURCE.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonSaveResourceMessage(val type: HorizonDownwardMessageType = HorizonDownwardMessageType.SAVE_RESOURCE,
                                      val id: Int,
                                      val key: String?,
                                      val url: String?
)
