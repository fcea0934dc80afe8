/*
 * Holds the optional Cocos node used by the Cocos2dx layer.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.CocosNode

data class Cocos2dxData(
    val cocosNode: CocosNode?
)
