/*
 * A BaseEvent with no fields, so its type alone is the message.
 */
package com.vallenix.android.aries.dp.service.cocos

import com.vallenix.android.aries.dp.service.cocos.event.BaseEvent

class CocosLoadGameV2Event() : BaseEvent()
