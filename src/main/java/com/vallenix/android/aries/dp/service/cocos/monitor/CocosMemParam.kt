/*
 * Request parsed from a JSON string, naming the Lua callback to answer.
 */
package com.vallenix.android.aries.dp.service.cocos.monitor

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class CocosMemParam(
    //lua侧方法的key
    val callbackKey: String
) : BaseData()
