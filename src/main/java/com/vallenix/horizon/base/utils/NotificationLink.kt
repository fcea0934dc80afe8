/*
 * One link in a notification: its URLs plus start and end indices, zero by default.
 */
package com.vallenix.horizon.base.utils

import com.vallenix.android.aries.dp.common.service.data.BaseData

class NotificationLink : BaseData(){
    val urls: List<String>? = null
    val startIndex: Int = 0
    val endIndex: Int = 0
}
