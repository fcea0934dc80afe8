/*
 * State event for media listen end, keeping the parsed proto message, the raw JS bridge bean and a
 * JsEvaluator together.
 */
package com.vallenix.horizon.live.classroom.module

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import proto.horizon.bridge.common.HorizonMediaListenEndMessage
import app.webconsole.JsEvaluator

class MediaListenEndEvent(
    val mediaMessage: HorizonMediaListenEndMessage,
    val message: HorizonJsBridgeBean,
    val webApp: JsEvaluator
) : ClassroomStateEvent
