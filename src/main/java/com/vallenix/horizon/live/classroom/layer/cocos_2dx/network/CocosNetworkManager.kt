/*
 * Sends requests described by CocosRequestConfig and returns the results to the Lua side.
 * buildRequestFlow picks a repository call from method and encodeType and turns the query and body
 * JSON into string maps. cocosRequest runs that flow on IO, shows and hides a loading dialog when
 * asked, and forwards each response under its callbackKey.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx.network

import com.google.gson.JsonObject

import com.vallenix.android.aries.dp.service.cocos.CocosV2NativeInterface
import com.vallenix.horizon.base.extensions.catchWithNetworkHandler

import app.AppContext
import app.dialog.WeakDialogManager
import app.json2.JsonConverter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

object CocosNetworkManager {

    /**
     * One repository for the object's lifetime, shared by every request.
     */
    private val repository = CocosRepository.create3()

    /**
     * 根据请求方式构建网络请求flow
     */
    private fun buildRequestFlow(cocosRequestConfig: CocosRequestConfig): Flow<CocosResponseConfig> {
        // The match is case-sensitive: only exact "GET" and "POST" are told apart, and anything
        // else, such as "get" or "PUT", is sent as a GET.
        return when (cocosRequestConfig.method) {
            "GET" -> {
                repository.cocosGet(cocosRequestConfig.url, cocosRequestConfig.query.jsonToMap())
            }

            "POST" -> {
                // encodeType 1 sends the body as JSON; any other value, including 0, sends it
                // form-encoded.
                if (cocosRequestConfig.encodeType == 1) {
                    repository.cocosPostJson(
                        cocosRequestConfig.url, cocosRequestConfig.query.jsonToMap(),
                        cocosRequestConfig.body.jsonToMap()
                    )
                } else {
                    repository.cocosPostForm(
                        cocosRequestConfig.url, cocosRequestConfig.query.jsonToMap(),
                        cocosRequestConfig.body.jsonToMap()
                    )
                }
            }
            else -> {
                repository.cocosGet(cocosRequestConfig.url, cocosRequestConfig.query.jsonToMap())
            }
        }
    }

    fun cocosRequest(config: CocosRequestConfig) {
        // Each call starts its own main-thread coroutine, so a later call never cancels an earlier
        // request.
        MainScope().launch {
            buildRequestFlow(config)
                .flowOn(Dispatchers.IO)
                .onStart { if (config.loading) WeakDialogManager(AppContext.appRuntimeDelegate.getCurrentActivity()).show() }
                .catchWithNetworkHandler(config.toast) { _, _, _ -> if (config.loading) WeakDialogManager(AppContext.appRuntimeDelegate.getCurrentActivity()).dismiss() }
                .collect {
                    if (config.loading) WeakDialogManager(AppContext.appRuntimeDelegate.getCurrentActivity()).dismiss()
                    // Without a callbackKey the response is received but not passed back.
                    if (!config.callbackKey.isNullOrBlank()) {
                        it.callbackKey = config.callbackKey
                        CocosV2NativeInterface.callLuaMessage(
                            config.callbackKey,
                            JsonConverter.toJson(it, CocosResponseConfig::class.java) ?: ""
                        ) // 将请求结果返回到C端处理
                    }
                }
        }
    }

    /**
     * A null object gives an empty map, and so does a null result from the string-to-string
     * conversion.
     */
    private fun JsonObject?.jsonToMap(): Map<String, String> {
        if (this == null) {
            return mapOf()
        }
        return JsonConverter.toMap(toString(), String::class.java, String::class.java) ?: mapOf()
    }
}
