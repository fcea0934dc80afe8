/*
 * Declares no members, so it carries only what HorizonJsBridgeBean defines.
 */
package com.vallenix.horizon.live.classroom.jsbridge.bean

import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean

class ReceiveCreatorMessageJsBean : HorizonJsBridgeBean() {

}
