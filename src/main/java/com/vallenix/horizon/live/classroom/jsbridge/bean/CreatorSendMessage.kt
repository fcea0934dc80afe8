/*
 * Immutable record of type, subtype, widget id, message id and string payload, all required.
 */
package com.vallenix.horizon.live.classroom.jsbridge.bean

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

data class CreatorSendMessage(
    val type: Int,
    val payload: String,
    val subType: Int,
    val widgetId: Int,
    val messageId: Int
) : HorizonJsBridgeBean()
