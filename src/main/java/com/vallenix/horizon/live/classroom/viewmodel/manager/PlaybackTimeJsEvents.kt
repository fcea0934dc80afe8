/*
 * Passes each playback time update to the JS side by calling trigger on the bridge bean with the
 * evaluator, 0 and the time under currentTimeMs.
 */
package com.vallenix.horizon.live.classroom.viewmodel.manager

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import app.webconsole.JsEvaluator

/**
 * 向js端回传当前播放时间
 */
class PlaybackTimeJsEvents(
    private val bean: HorizonJsBridgeBean,
    private val webApp: JsEvaluator
) : TimeUpdateCallback {
    override fun onTimeUpdate(time: Long) {
        bean.trigger(
            webApp,
            0,
            mapOf("currentTimeMs" to time)
        )
    }
}
