/*
 * Wraps another PageEventListener. Every page callback is forwarded to the delegate first. When a
 * params builder is present, leave and update callbacks are also reported as monitoring events
 * through reportEvent, which logs through a DLogger created by reflection. The class is open, and
 * either constructor argument may be null on its own: a null delegate turns off forwarding and a
 * null builder turns off reporting.
 */
package app.cocos.monitor

import android.content.Context
import app.cocos.api.CocosEventParamsBuilder
import app.cocos.api.PageEventListener
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.ResultParseType
import com.vallenix.android.aries.dp.common.service.dlog.DLogger
import com.vallenix.android.aries.dp.service.cocos.CocosV2NativeInterface
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import dpservice.ServiceRegistry
import org.json.JSONObject

open class CocosEventReporter(@JvmField val delegate: PageEventListener?, @JvmField val paramsBuilder: CocosEventParamsBuilder?): PageEventListener {
    override fun onEnter(mapParams: Map<String, Any?>) {
        delegate?.onEnter(mapParams)
    }

    /**
     * Reports parse completion with its outcome fields. Missing input keys appear as the string
     * "null", and "cocosId" is written out as "cocosid".
     */
    override fun onLeave(mapParams: Map<String, Any?>) {
        delegate?.onLeave(mapParams)
        paramsBuilder?.let { builder ->
            val eventName = "monitor_cocos_parse_completion_v2"
            val params = builder.build(ResultParseType.COCOS_PARSE_COMPLETION_NEW, mapParams)
            params["duration"] = mapParams["duration"].toString()
            params["is_success"] = mapParams["is_success"].toString()
            params["failure_download_count"] = mapParams["failure_download_count"].toString()
            params["failure_unzip_count"] = mapParams["failure_unzip_count"].toString()
            params["error_msg"] = mapParams["error_msg"].toString()
            params["cocosid"] = mapParams["cocosId"].toString()
            reportEvent(eventName, params)
        }
    }

    /**
     * Reports the parse start event, built from the same ResultParseType as onLeave; besides what
     * the builder adds, it carries only the cocos id.
     */
    override fun onUpdate(mapParams: Map<String, Any?>) {
        delegate?.onUpdate(mapParams)
        paramsBuilder?.let { builder ->
            val eventName = "monitor_cocos_parse_start_v2"
            val params = builder.build(ResultParseType.COCOS_PARSE_COMPLETION_NEW, mapParams)
            params["cocosid"] = mapParams["cocosId"].toString()
            reportEvent(eventName, params)
        }
    }

    override fun onClose() {
        // The super call runs PageEventListener's default onClose before the delegate is notified.
        super.onClose()
        delegate?.onClose()
    }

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
        // Without a "log_type" entry JSONObject.get throws, and the exception propagates before
        // log is called.
        var logInfo = jsonObject.get("log_type")?.toString()
        for (key in jsonObject.keys()) {
            logger.extra(key, jsonObject.optString(key))
        }
        logger.extras(params)
        logInfo?.let {
            logger.log(it)
        }
    }
}
