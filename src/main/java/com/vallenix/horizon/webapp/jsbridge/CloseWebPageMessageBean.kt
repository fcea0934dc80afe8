/*
 * Bridge message bean carrying one integer reason, which is 0 unless set.
 */
package com.vallenix.horizon.webapp.jsbridge

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

class CloseWebPageMessageBean: HorizonJsBridgeBean() {

    var reason: Int = 0
}
