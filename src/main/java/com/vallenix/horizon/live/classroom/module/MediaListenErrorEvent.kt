/*
 * State event for a media listen error, bundling the parsed proto message with the raw JS bridge
 * bean and a JsEvaluator.
 */
package com.vallenix.horizon.live.classroom.module

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import proto.horizon.bridge.common.HorizonMediaListenErrorMessage
import app.webconsole.JsEvaluator

class MediaListenErrorEvent(
    val mediaMessage: HorizonMediaListenErrorMessage,
    val message: HorizonJsBridgeBean,
    val webApp: JsEvaluator
) : ClassroomStateEvent
