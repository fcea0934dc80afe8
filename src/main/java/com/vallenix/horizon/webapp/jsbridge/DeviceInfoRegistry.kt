/*
 * Registers and implements the bridge handler that answers a web page's device-info request.
 * registerDeviceInfo puts a DeviceInfoHandler into the caller's map, keyed by the
 * GetDeviceInfoMessageBean class. When that key is dispatched, the handler reads the device
 * values, wraps them in a DeviceInfo and sends them back through the bean using the WebApp as the
 * evaluator.
 */
package com.vallenix.horizon.webapp.jsbridge

import android.os.Build
import app.webconsole.JsBridgeHandler
import app.webconsole.JsEvaluator
import com.vallenix.android.aries.dp.base.lib.utils.NetworkUtils
import com.vallenix.horizon.base.extensions.application
import com.vallenix.horizon.base.utils.PerformanceLevelUtils
import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import webapp.WebApp

object DeviceInfoRegistry {

    fun registerDeviceInfo(
        webApp: WebApp,
        bridgeMap: MutableMap<Class<*>, JsBridgeHandler>
    ) {
        // Writing into the map replaces any handler stored earlier under the same key.
        bridgeMap[GetDeviceInfoMessageBean::class.java] = DeviceInfoHandler(webApp)
    }

    class DeviceInfoHandler(val webApp: WebApp) : JsBridgeHandler {
        override fun handleJsBridge(bean: HorizonJsBridgeBean) {
            // The os field is "Android " plus the release string, for example "Android 13". The
            // performance level is sent as its enum name.
            val response = DeviceInfo(
                deviceModel = Build.MODEL,
                os = "Android ${Build.VERSION.RELEASE}",
                networkType = NetworkUtils.getInstance().networkDesc,
                performanceLevel = PerformanceLevelUtils.getPerformanceLevel(application).name
            )

            // The cast throws ClassCastException if this WebApp does not also implement
            // JsEvaluator.
            bean.trigger(webApp as JsEvaluator, null, response)
        }
    }
}
