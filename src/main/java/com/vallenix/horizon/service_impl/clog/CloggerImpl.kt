/*
 * Builds flat String log records from diagnostic info plus queued extras, and sends each record
 * both through the app log's clog call and through CommonLogClient. Callers queue pairs with extra
 * or extras, then call log. log moves log.type, log.message and level into fixed keys, prefixes
 * the remaining extras with "log.param.", adds the live class and room ids, and empties the queue.
 * Nothing is logged until setInited(true) has set the shared companion flag.
 */
package com.vallenix.horizon.service_impl.clog

import android.content.Context
import android.text.TextUtils
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.bramenia.android.common.log.CommonLog
import com.bramenia.android.common.log.CommonLogClient
import com.vallenix.horizon.base.extensions.getAppInfoService
import com.vallenix.horizon.base.extensions.getAppLog
import com.vallenix.horizon.base.extensions.getLiveInfo
import diagnostics.DiagnosticsCollector
import java.util.HashMap

/**
 *  Desc: 主要打印clog, 同时支持log
 */
class CloggerImpl(var offline: Boolean = false) : CLogger {

    private val delimiter = "/"

    private var extraMap = HashMap<String, String>()

    override fun init(context: Context) {
    }

    override fun log(vararg values: String) {
        if (!inited) return
        val clog = getAppLog()
        // The collector's values are turned into strings so the record is a plain String map.
        val liveMap = HashMap(DiagnosticsCollector.getCurrentInfo().mapValues { it.value.toString() })
        liveMap["log.type"] = extraMap.remove("log.type") ?: ""
        liveMap["log.message"] = extraMap.remove("log.message") ?: ""
        // level defaults to "info" when no caller set it; type and message default to "".
        liveMap["level"] = extraMap.remove("level") ?: "info"
        // After extra("page", "home"), the record gains "log.param.page" = "home".
        liveMap.putAll(formatLogParams(extraMap))
        putLiveInfo(liveMap)
        clog.clog(liveMap)
        // For example, log("/click", "home/banner") produces the message "/click/home/banner".
        // setEnabled receives the constructor's offline flag.
        val builder = CommonLog.Builder(TextUtils.join(delimiter, values))
            .setLevel(6)
            .setProductId(getAppInfoService().productId)
            .setAppVersion(getAppInfoService().appVersion)
            .setEnabled(offline)
            .build(liveMap)
        CommonLogClient.log(builder)
        extraMap.clear()
    }

    override fun log(extraMap: Map<String, String>, vararg values: String) {
        try {
            if (!inited) return
            val clog = getAppLog()
            // This overload uses only the map passed in and leaves the queued extraMap unchanged.
            // Its message is the first value, and any exception, including one from an empty
            // values array, is caught and dropped.
            val mExtra = extraMap.orEmpty()
            val liveMap = HashMap(DiagnosticsCollector.getCurrentInfo().mapValues { it.value.toString() })
            liveMap["log.message"] = values[0].orEmpty()
            liveMap.putAll(formatLogParams(mExtra))
            putLiveInfo(liveMap)
            clog.clog(liveMap)
            val builder = CommonLog.Builder(TextUtils.join(delimiter, values))
                .setLevel(6)
                .setProductId(getAppInfoService().productId)
                .setAppVersion(getAppInfoService().appVersion)
                .setEnabled(offline)
                .build(liveMap)
            CommonLogClient.log(builder)
         } catch (e: Exception) {
            }
    }

    override fun extra(key: String, value: String?): CLogger {
        // A null value is stored as the text "null" instead of being left out.
        extraMap[key] = value ?: "null"
        return this
    }

    override fun extras(params: MutableMap<String, String>?): CLogger {
        if (params != null) {
            extraMap.putAll(params)
        }
        return this
    }

    private fun formatLogParams(map: Map<String, String>): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            for ((k, v) in map) {
                put("log.param." + k, v)
            }
        }
    }

    private fun putLiveInfo(liveMap: MutableMap<String, String>) {
        // The ids are added only when present, and they overwrite caller extras that have the same
        // prefixed key.
        getLiveInfo().classId ?.let {
            liveMap["log.param.classId"] = it
        }
        getLiveInfo().roomId ?.let {
            liveMap["log.param.roomId"] = it
        }
    }

    companion object {
        const val DEV_DEBUG = false
        const val TAG = "CloggerImpl"
        /**
         * Shared by every instance, so one setInited call turns logging on or off for all of them.
         */
        private var inited = false

        fun setInited(inited: Boolean) {
            this.inited = inited
        }
    }
}
