/*
 * State event for media load, carrying the parsed proto message, the raw JS bridge bean and a
 * JsEvaluator.
 */
package com.vallenix.horizon.live.classroom.module

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import proto.horizon.bridge.common.HorizonMediaLoadMessage
import app.webconsole.JsEvaluator

class MediaLoadEvent(
    val mediaMessage: HorizonMediaLoadMessage,
    val message: HorizonJsBridgeBean,
    val webApp: JsEvaluator
) : ClassroomStateEvent
