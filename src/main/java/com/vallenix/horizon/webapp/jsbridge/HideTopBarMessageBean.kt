/*
 * Bridge message bean with one integer hidden value, which defaults to 0.
 */
package com.vallenix.horizon.webapp.jsbridge

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

class HideTopBarMessageBean: HorizonJsBridgeBean() {
    var hidden: Int = 0
}
