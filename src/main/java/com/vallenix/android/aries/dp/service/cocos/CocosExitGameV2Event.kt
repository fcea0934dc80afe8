/*
 * Posted by CocosV2Controller.exitGame with the exit data, 200 ms before teardown.
 */
package com.vallenix.android.aries.dp.service.cocos

import com.vallenix.android.aries.dp.service.cocos.event.BaseEvent

class CocosExitGameV2Event(val dataStr : String) : BaseEvent()
