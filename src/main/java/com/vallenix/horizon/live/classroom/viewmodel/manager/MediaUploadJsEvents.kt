/*
 * Forwards media load results to the JS side through the bridge bean's trigger, passing the
 * evaluator, 0 and a map holding the media id and an error code: -1 on success and 0 on failure.
 */
package com.vallenix.horizon.live.classroom.viewmodel.manager

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import app.webconsole.JsEvaluator

/**
 * 向js端回传媒体加载结果
 */
class MediaUploadJsEvents(
    private val bean: HorizonJsBridgeBean,
    private val webApp: JsEvaluator
) : MediaLoadCallback {

    override fun onLoadSuccess(mediaId: String) {
        bean.trigger(
            webApp,
            0,
            mapOf("mediaId" to mediaId, "errorCode" to -1)
        )
    }

    override fun onLoadError(mediaId: String) {
        bean.trigger(
            webApp,
            0,
            mapOf("mediaId" to mediaId, "errorCode" to 0)
        )
    }

}
