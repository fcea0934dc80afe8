/*
 * State event for media play, carrying the parsed proto message, the raw JS bridge bean and a
 * JsEvaluator.
 */
package com.vallenix.horizon.live.classroom.module

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import proto.horizon.bridge.common.HorizonMediaPlayMessage
import app.webconsole.JsEvaluator

class MediaPlayEvent(
    val mediaMessage: HorizonMediaPlayMessage,
    val message: HorizonJsBridgeBean,
    val webApp: JsEvaluator
) : ClassroomStateEvent
