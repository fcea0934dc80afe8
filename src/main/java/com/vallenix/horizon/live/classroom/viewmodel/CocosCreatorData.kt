/*
 * Bundles an optional list of Cocos nodes with an optional offline zip URL.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.CocosNode

data class CocosCreatorData(
    val creatorNodeList: List<CocosNode>?,
    val creatorOfflineZipUrl: String?
)
