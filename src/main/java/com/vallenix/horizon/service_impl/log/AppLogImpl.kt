/*
 * Routes the app's logging through the HLogImpl singleton. The level methods d, i, w, e and m each
 * forward message, tag and throwable to the matching HLogImpl call. clog turns a filtered
 * parameter map into one multi-line info entry tagged clog. init configures HLogImpl with the
 * application context: logging is on only outside production, upload archives get generated names,
 * and their URL is posted to the server. init then hooks AppLog's listener so AppLog calls land in
 * these same level methods, and uploadAllLog hands its progress and completion callbacks straight
 * to HLogImpl.
 */
package com.vallenix.horizon.service_impl.log

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import clog.ClogParamFilter
import com.vallenix.horizon.base.extensions.appInfoService
import com.vallenix.horizon.base.extensions.dpNetService
import com.vallenix.horizon.base.extensions.hostInfo
import com.vallenix.horizon.base.extensions.userInfoService
import com.vallenix.horizon.base.log.IAppLog
import app.hlog.HLogImpl
import app.log2.AppLog
import app.log2.LogListener

@StabilityInferred(parameters = 1)
class AppLogImpl : IAppLog {

    override fun clog(map: Map<String, String>) {
        // Filtering can drop every entry; an empty result writes nothing at all.
        val paramMap = ClogParamFilter.filterParams(map)
        if (paramMap.isEmpty()) {
            return
        }

        // Example: a filtered map {a=1, b=2} gives a block framed by the start and end markers,
        // with the lines "a -> 1" and "b -> 2", one line per entry in the map's iteration order.
        val logString = paramMap.entries.joinToString(
            separator = "\n",
            prefix = "\n ===clog.start===\n",
            postfix = "\n ===clog.end===\n"
        ) { input ->
            "${input.key} -> ${input.value}"
        }
        HLogImpl.getInstance().info(logString, "clog")
    }

    override fun d(message: String, tag: String?, throwable: Throwable?) {
        HLogImpl.getInstance().debug(message, tag, throwable)
    }

    override fun e(message: String, tag: String?, throwable: Throwable?) {
        HLogImpl.getInstance().error(message, tag, throwable)
    }

    override fun i(message: String, tag: String?, throwable: Throwable?) {
        HLogImpl.getInstance().info(message, tag, throwable)
    }

    override fun init(context: Context) {
        // The application context is passed rather than the caller's, so the logger keeps no
        // reference to a short-lived Activity context.
        HLogImpl.init(context.applicationContext) {
            enabled(appInfoService.isNotProduction)
            // The name joins the current time in milliseconds and the user id, as in
            // Android_<millis>_<id>.zip, so repeated uploads by one user get distinct names.
            uploadKeyName {
                "Android_" + System.currentTimeMillis() + "_" + userInfoService.getYtkUserId() + ".zip"
            }
            // it is the value HLogImpl passes in; it is wrapped in AppLogUploadReq and sent with
            // execute(), which is synchronous, so the calling thread waits for the server's
            // answer.
            uploadUrlToServer {
                dpNetService.createService(
                    hostInfo.baseUrl,
                    IAppLogUploadService::class.java
                ).uploadUrlToServer(AppLogUploadReq(it)).execute()
            }
        }
        // The app log (AppLog and the names it goes by) is written to the same files.
        AppLog.listener = object : LogListener {
            // msg.toString() turns a null message into the text "null" instead of failing, and
            // each of the four callbacks follows the same pattern at its own level.
            override fun onDebug(tag: Any, msg: Any?, throwable: Throwable?) = d(msg.toString(), AppLog.tagFor(tag), throwable)
            override fun onInfo(tag: Any, msg: Any?, throwable: Throwable?) = i(msg.toString(), AppLog.tagFor(tag), throwable)
            override fun onWarn(tag: Any, msg: Any?, throwable: Throwable?) = w(msg.toString(), AppLog.tagFor(tag), throwable)
            override fun onError(tag: Any, msg: Any?, throwable: Throwable?) = e(msg.toString(), AppLog.tagFor(tag), throwable)
        }
        HLogImpl.getInstance().info("HLog init success ${userInfoService.getYtkUserId()}")
    }

    override fun m(message: String, tag: String?, throwable: Throwable?) {
        HLogImpl.getInstance().minor(message, tag, throwable)
    }

    override fun uploadAllLog(onProgress: (Float) -> Unit, onComplete: (success: Boolean) -> Unit) {
        HLogImpl.getInstance().uploadAllLog(onProgress, onComplete)
    }

    override fun w(message: String, tag: String?, throwable: Throwable?) {
        HLogImpl.getInstance().warning(message, tag, throwable)
    }
}
