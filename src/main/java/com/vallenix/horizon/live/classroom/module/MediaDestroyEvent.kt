/*
 * State event for media destroy, holding the parsed proto message next to the raw JS bridge bean
 * and a JsEvaluator.
 */
package com.vallenix.horizon.live.classroom.module

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import proto.horizon.bridge.common.HorizonMediaDestroyMessage
import app.webconsole.JsEvaluator

class MediaDestroyEvent(
    val mediaMessage: HorizonMediaDestroyMessage,
    val message: HorizonJsBridgeBean,
    val webApp: JsEvaluator
) : ClassroomStateEvent
