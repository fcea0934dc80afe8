/*
 * Arguments of a JS bridge call that opens a handwriting board. Defaults turn missing keys into
 * empty strings or zeros.
 */
package com.vallenix.horizon.webapp.jsbridge.homework

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

data class OpenHandwritingBoardBean(
    val id: String = "",
    val bizId: Long = 0L,
    val bizType: String = "",
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
) : HorizonJsBridgeBean()
