package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * [HorizonDownwardMessageType.CONFIRM_COCOS_SCENE_DISPLAY]
 */
@Keep
data class HorizonConfirmCocosSceneDisplayMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.CONFIRM_COCOS_SCENE_DISPLAY,
    val id: Int,
    val sceneId: Int,
    val cocosId: String?,
)
