package com.vallenix.horizon.live.classroom.viewmodel

import com.vallenix.horizon.live.classroom.layer.cocos_web.DesignRect

/**
 * Both fields may be null, so each needs its own check.
 */
internal data class CocosCreatorData(
    val creatorNodeList: List<DesignRect>?,
    val creatorOfflineZipUrl: String?
)
