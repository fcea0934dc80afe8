/*
 * EventBus payload carrying a color string; nothing here parses or checks it.
 */
package com.vallenix.android.aries.dp.service.cocos

import com.vallenix.android.aries.dp.service.cocos.event.BaseEvent

class CocosColorConfigV2Event(val color : String) : BaseEvent()
