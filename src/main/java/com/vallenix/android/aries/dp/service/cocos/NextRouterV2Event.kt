/*
 * Holds a key and data string that exitGame stores.
 */
package com.vallenix.android.aries.dp.service.cocos

import com.vallenix.android.aries.dp.service.cocos.event.BaseEvent

class NextRouterV2Event(val keyStr:String, val dataStr: String) : BaseEvent() {
}
