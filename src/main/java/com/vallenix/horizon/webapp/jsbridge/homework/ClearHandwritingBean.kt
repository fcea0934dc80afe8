/*
 * Bridge message bean with a list of string ids, which is empty unless given.
 */
package com.vallenix.horizon.webapp.jsbridge.homework

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

data class ClearHandwritingBean(val ids: List<String> = emptyList()): HorizonJsBridgeBean()
