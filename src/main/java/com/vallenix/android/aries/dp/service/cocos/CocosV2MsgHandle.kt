/*
 * Subclasses handle a message key with its data string, either with or without returning a string
 * reply.
 */
package com.vallenix.android.aries.dp.service.cocos

abstract class CocosV2MsgHandle {

    abstract fun handleCocosMsg(keyStr: String, dataStr: String)

    abstract fun handleCocosMsgWithReturnValue(keyStr: String, dataStr: String): String

}
