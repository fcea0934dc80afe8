/*
 * Holds notification text and its list of links, both nullable and null by default.
 */
package com.vallenix.horizon.base.utils

import com.vallenix.android.aries.dp.common.service.data.BaseData

class NotificationContent : BaseData(){
    val content: String? = null
    val links: List<NotificationLink>? = null
}
