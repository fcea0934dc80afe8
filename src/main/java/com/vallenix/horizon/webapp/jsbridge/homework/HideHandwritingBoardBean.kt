/*
 * Bridge message bean naming one string id, which is empty unless given.
 */
package com.vallenix.horizon.webapp.jsbridge.homework

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

data class HideHandwritingBoardBean(val id: String = ""): HorizonJsBridgeBean()
