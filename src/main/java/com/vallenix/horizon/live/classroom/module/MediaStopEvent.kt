/*
 * State event for media stop, carrying the parsed proto message, the raw JS bridge bean and a
 * JsEvaluator.
 */
package com.vallenix.horizon.live.classroom.module

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import proto.horizon.bridge.common.HorizonMediaStopMessage
import app.webconsole.JsEvaluator

class MediaStopEvent(
    val mediaMessage: HorizonMediaStopMessage,
    val message: HorizonJsBridgeBean,
    val webApp: JsEvaluator
) : ClassroomStateEvent
