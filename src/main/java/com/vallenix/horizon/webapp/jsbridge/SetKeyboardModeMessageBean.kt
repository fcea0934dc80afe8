/*
 * Bridge message bean with an integer mode that defaults to 0, the value named MODE_NOTHING.
 * MODE_NORMAL names 1.
 */
package com.vallenix.horizon.webapp.jsbridge

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

class SetKeyboardModeMessageBean: HorizonJsBridgeBean() {
    companion object {
        const val MODE_NOTHING = 0
        const val MODE_NORMAL = 1
    }

    var mode: Int = 0
}
