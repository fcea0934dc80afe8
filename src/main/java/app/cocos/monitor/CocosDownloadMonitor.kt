/*
 * Turns Cocos resource download, unzip and MD5-check callbacks into monitoring events. Each
 * callback asks the delegate builder for base parameters of its ResultParseType. It copies
 * selected raw input values into them as strings and passes them, with a fixed event name, to
 * reportEvent, which logs them through a DLogger found via ServiceRegistry. With a null delegate
 * no event is reported at all, but onDownloadError can still show its storage warning. The only
 * mutable state is that warning flag.
 */
package app.cocos.monitor

import android.content.Context
import app.cocos.api.CocosDownloadListener
import app.cocos.api.CocosEventParamsBuilder
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.ResultParseType
import com.vallenix.android.aries.dp.common.service.dlog.DLogger
import com.vallenix.android.aries.dp.service.cocos.CocosV2NativeInterface
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import dpservice.ServiceRegistry
import org.json.JSONObject

class CocosDownloadMonitor(@JvmField val delegate: CocosEventParamsBuilder?): CocosDownloadListener {
    /**
     * Lets the no-space toast appear at most once per monitor; it is public and never set back to
     * true here, so only outside code can turn the warning back on.
     */
    @JvmField
    var shouldWarnNoSpace = true
    /**
     * The input key "cocosId" is written out as "cocosid". A missing key becomes the string
     * "null", because toString is called on a nullable value, so absent fields still appear in the
     * event.
     */
    override fun onDownloadDone(mapParams: Map<String, Any?>) {
        delegate?.let { builder ->
            val eventName = "monitor_cocosDownload_success_v2"
            val params = builder.build(ResultParseType.DOWN_LOAD_SUCCESS, mapParams)
            params["cocosid"] = mapParams["cocosId"].toString()
            params["url"] = mapParams["url"].toString()
            params["type"] = mapParams["type"].toString()
            params["duration"] = mapParams["duration"].toString()
            reportEvent(eventName, params)
        }
    }

    override fun onDownloadStart(mapParams: Map<String, Any?>) {
        delegate?.let { builder ->
            val eventName = "monitor_cocosDownload_start_v2"
            val params = builder.build(ResultParseType.DOWN_LOAD_START, mapParams)
            params["url"] = mapParams["url"].toString()
            params["cocosid"] = mapParams["cocosId"].toString()
            params["content_length"] = mapParams["content_length"].toString()
            params["type"] = mapParams["type"].toString()
            reportEvent(eventName, params)
        }
    }

    override fun onDownloadError(mapParams: Map<String, Any?>) {
        val errorMsg = mapParams["error_msg"].toString()
        // Only an exact match of the message triggers the warning. The check runs before and
        // outside the delegate block, so the toast shows even when no event can be reported.
        if (shouldWarnNoSpace && errorMsg == "No space left on device") {
            shouldWarnNoSpace = false
            ToastUtils.showToast("设备存储空间不足，无法下载互动题资源。请清理后重试")
        }
        delegate?.let { builder ->
            val eventName = "monitor_cocosDownload_failure_v2"
            val params = builder.build(ResultParseType.DOWN_LOAD_FAIL, mapParams)
            params["url"] = mapParams["url"].toString()
            params["type"] = mapParams["type"].toString()
            params["cocosid"] = mapParams["cocosId"].toString()
            params["duration"] = mapParams["duration"].toString()
            params["error_msg"] = mapParams["error_msg"].toString()
            reportEvent(eventName, params)
        }

    }

    /**
     * Unlike the download events, unzip events also carry the "exist" value copied from the input.
     */
    override fun onUnzipError(mapParams: Map<String, Any?>) {
        delegate?.let { builder ->
            val eventName = "monitor_cocosUnzip_failure_v2"
            val params = builder.build(ResultParseType.UNZIP_FAIL, mapParams)
            params["url"] = mapParams["url"].toString()
            params["type"] = mapParams["type"].toString()
            params["cocosid"] = mapParams["cocosId"].toString()
            params["duration"] = mapParams["duration"].toString()
            params["error_msg"] = mapParams["error_msg"].toString()
            params["exist"] = mapParams["exist"].toString()
            reportEvent(eventName, params)
        }
    }

    override fun onMd5Passed(mapParams: Map<String, Any?>) {
        delegate?.let { builder ->
            val eventName = "monitor_cocosCheckmd5_success_v2"
            val params = builder.build(ResultParseType.MD5_CHECK_SUCCESS, mapParams)
            params["localmd5"] = mapParams["localmd5"].toString()
            params["netmd5"] = mapParams["netmd5"].toString()
            params["url"] = mapParams["url"].toString()
            params["cocosid"] = mapParams["cocosId"].toString()
            params["type"] = mapParams["type"].toString()
            reportEvent(eventName, params)
        }
    }

    override fun onMd5Failed(mapParams: Map<String, Any?>) {
        delegate?.let { builder ->
            val eventName = "monitor_cocosCheckmd5_failure_v2"
            val params = builder.build(ResultParseType.MD5_CHECK_FAIL, mapParams)
            params["localmd5"] = mapParams["localmd5"].toString()
            params["netmd5"] = mapParams["netmd5"].toString()
            params["url"] = mapParams["url"].toString()
            params["cocosid"] = mapParams["cocosId"].toString()
            params["type"] = mapParams["type"].toString()
            reportEvent(eventName, params)
        }
    }

    override fun onUnzipSuccess(mapParams: Map<String, Any?>) {
        delegate?.let { builder ->
            val eventName = "monitor_cocosUnzip_success_v2"
            val params = builder.build(ResultParseType.UNZIP_SUCCESS, mapParams)
            params["url"] = mapParams["url"].toString()
            params["type"] = mapParams["type"].toString()
            params["cocosid"] = mapParams["cocosId"].toString()
            params["duration"] = mapParams["duration"].toString()
            params["exist"] = mapParams["exist"].toString()
            reportEvent(eventName, params)
        }
    }

    /**
     * A null map is ignored. A new DLogger is created by reflection on every call. Its
     * implementation class name is looked up under DLogger's canonical name and instantiated
     * through its no-argument constructor. Then init(Context) is invoked with the application
     * context before use. A missing registration throws DPServiceException.
     */
    fun reportEvent(eventName: String, params: Map<String, Any?>?) {
        if (params == null) return
        val context = CocosV2NativeInterface.application
        // Look up the registered DLogger implementation, create it and init it with the app context
        val implClassName = ServiceRegistry.implClassNames()[DLogger::class.java.canonicalName!!]
            ?: throw DPServiceException("not found ${DLogger::class.java} impl class is null")
        val serviceClass = Class.forName(implClassName)
        val service = serviceClass.newInstance() as IDPService
        serviceClass.getMethod("init", Context::class.java).invoke(service, context.applicationContext)
        val logger = service as DLogger
        logger.extra("event_name", eventName)
        val jsonObject = JSONObject(params)
        // JSONObject.get throws JSONException when "log_type" is absent, so every map reaching
        // here must hold that key; its value becomes the message passed to log at the end.
        var logInfo = jsonObject.get("log_type")?.toString()
        // Each value is added one by one in its JSON string form via optString, and then the whole
        // original map is also handed to extras.
        for (key in jsonObject.keys()) {
            logger.extra(key, jsonObject.optString(key))
        }
        logger.extras(params)
        logInfo?.let {
            logger.log(it)
        }
    }

}
