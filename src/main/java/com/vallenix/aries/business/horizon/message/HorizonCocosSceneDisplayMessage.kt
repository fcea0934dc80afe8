package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 第一次进入 cocos 场景
 */
@Keep
data class HorizonCocosSceneDisplayMessage(
    val type: HorizonUpwardForwardMessageType = HorizonUpwardForwardMessageType.COCOS_SCENE_DISPLAY,
    val sceneId: Int,
    val cocosId: String?,
)
