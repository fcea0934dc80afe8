/*
 * Bridge bean carrying a command string and its JSON params from the page.
 */
package com.vallenix.horizon.live.classroom.layer.web

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import com.google.gson.JsonObject

data class Web2NativeData(
    val cmd: String = "",
    val params: JsonObject,
) : HorizonJsBridgeBean()
