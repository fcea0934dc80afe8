/*
 * Holds a result payload, message and code, tagged with the callbackKey that Cocos passed in.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx.network

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class CocosResponseConfig(
    var callbackKey: String, // cocos传入的callbackKey
    val data: Any,
    val msg: String,
    val code: Int
) : BaseData()
