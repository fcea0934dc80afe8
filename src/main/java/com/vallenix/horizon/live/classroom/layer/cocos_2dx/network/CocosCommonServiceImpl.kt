/*
 * Parses a JSON request string into a CocosRequestConfig, replaces the client placeholder in its
 * url, and hands it to CocosNetworkManager to send.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx.network

import android.content.Context

import com.vallenix.android.aries.dp.service.cocos.service.CocosCommonService

import app.json2.JsonConverter

class CocosCommonServiceImpl : CocosCommonService {
    override fun init(context: Context) {

    }

    override fun httpRequest(dataStr: String) {
        val requestConfig = JsonConverter.fromJson(dataStr, CocosRequestConfig::class.java)
        // If parsing yields null, no request is made and nothing is reported.
        requestConfig?.run {
            // 替换url中的客户端占位符
            url = url.replace("{client}", "android")
            CocosNetworkManager.cocosRequest(this)
        }
    }

    override fun isTtfCharPrecisionEnable(): Boolean {
        return false
    }
}
