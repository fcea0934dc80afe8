package com.vallenix.horizon.live.classroom.layer.cocos_2dx.network

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.google.gson.JsonObject

/**
 * Cocos request settings. Only url is mutable. query is used for GET and body for POST, and
 * timeout is in milliseconds.
 */
data class CocosRequestConfig(
    val method: String, // 请求方法。GET、POST
    var url: String, // 请求地址
    val query: JsonObject, // GET 请求入参，key-value
    val body: JsonObject, // POST 请求入参，key-value
    val callbackKey: String, // 在cocos锁定当前请求的key
    val toast: Boolean = false, // 当前请求是否展示全局Toast
    val loading: Boolean = false, // 当前请求是否展示全局加载框
    val encodeType: Int, // 请求参数序列化方法
    val timeout: Int, // 请求超时时间，ms
) : BaseData()
