/*
 * Runs one request described by CreatorRequestConfig: the dispatcher's flow runs on the IO
 * dispatcher, an optional loading dialog opens on start and closes on error or result, and when a
 * callback key is set the response is tagged with it, converted to JSON and handed to the
 * listener.
 */
package com.vallenix.horizon.webapp.cocosbridge.http_request

import android.app.Activity
import com.vallenix.horizon.base.extensions.catchWithNetworkHandler
import app.dialog.WeakDialogManager
import app.json2.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

internal class CreatorRequestFlow(
    private val config: CreatorRequestConfig,
    private val activity: Activity,
    private var callBack: HttpRequestListener
) {
    /**
     * Suspends the calling coroutine until the flow finishes collecting.
     */
    suspend fun invoke() = CreatorRequestDispatcher.dispatch(config)
        .flowOn(Dispatchers.IO)
        .onStart {
            if (config.loading) {
                WeakDialogManager(activity).show()
            }
        }
        .catchWithNetworkHandler(config.toast) { _, _, _ ->
            if (config.loading) {
                WeakDialogManager(activity).dismiss()
            }
        }
        .collect {
            if (config.loading) {
                WeakDialogManager(activity).dismiss()
            }
            // With a null or blank key the response is received but never reported back.
            if (!config.callbackKey.isNullOrBlank()) {
                it?.callbackKey = config.callbackKey
                callBack.doCallback(JsonConverter.toJson(it, CreatorResponseConfig::class.java))
            }
        }
}
