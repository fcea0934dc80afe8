/*
 * Posted by CocosV2Controller.endJob with the activity name, an optional next-router event and the
 * exit data.
 */
package com.vallenix.android.aries.dp.service.cocos

import com.vallenix.android.aries.dp.service.cocos.event.BaseEvent

class CocosDismissV2Event(val currentActivityName: String, val nextHandleData: NextRouterV2Event? = null, val dataStr : String) : BaseEvent()
