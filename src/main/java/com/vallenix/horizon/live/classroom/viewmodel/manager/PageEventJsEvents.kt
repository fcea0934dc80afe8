/*
 * Tells the JS side that something has finished: onComplete calls trigger on the bridge bean with
 * the evaluator and 0, and sends no data map.
 */
package com.vallenix.horizon.live.classroom.viewmodel.manager

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import app.webconsole.JsEvaluator

/**
 * 向js端触发完成事件
 */
class PageEventJsEvents(
    private val bean: HorizonJsBridgeBean,
    private val webApp: JsEvaluator
) : CompletionCallback {
    override fun onComplete() {
        bean.trigger(
            webApp,
            0
        )
    }
}
