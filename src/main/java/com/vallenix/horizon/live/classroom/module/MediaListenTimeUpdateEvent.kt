/*
 * State event for a media listen time update, bundling the parsed proto message with the raw JS
 * bridge bean and a JsEvaluator.
 */
package com.vallenix.horizon.live.classroom.module

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import proto.horizon.bridge.common.HorizonMediaListenTimeUpdateMessage
import app.webconsole.JsEvaluator

class MediaListenTimeUpdateEvent(
    val mediaMessage: HorizonMediaListenTimeUpdateMessage,
    val message: HorizonJsBridgeBean,
    val webApp: JsEvaluator
) : ClassroomStateEvent
