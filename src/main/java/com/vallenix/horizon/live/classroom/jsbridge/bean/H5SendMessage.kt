/*
 * Immutable record with the same five fields as CreatorSendMessage, each required, no defaults.
 */
package com.vallenix.horizon.live.classroom.jsbridge.bean

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

data class H5SendMessage(
    val type: Int,
    val payload: String,
    val subType: Int,
    val widgetId: Int,
    val messageId: Int
) : HorizonJsBridgeBean()
