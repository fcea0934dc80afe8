/*
 * Empty bean: it adds no fields or behavior to HorizonJsBridgeBean.
 */
package com.vallenix.horizon.live.classroom.jsbridge.bean

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

class ReceiveBridgeMessageBean : HorizonJsBridgeBean() {

}
