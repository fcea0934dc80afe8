/*
 * Posted by CocosV2Controller.startPlay after the Lua load call returns.
 */
package com.vallenix.android.aries.dp.service.cocos

import com.vallenix.android.aries.dp.service.cocos.event.BaseEvent

class CocosLoadEndV2Event() : BaseEvent()
