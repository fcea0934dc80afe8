/*
 * Posted by CocosV2Controller.startPlay after the Lua reload call and before load.
 */
package com.vallenix.android.aries.dp.service.cocos

import com.vallenix.android.aries.dp.service.cocos.event.BaseEvent

class CocosPreStartV2Event() : BaseEvent()
