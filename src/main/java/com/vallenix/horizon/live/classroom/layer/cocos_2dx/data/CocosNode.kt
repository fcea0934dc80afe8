package com.vallenix.horizon.live.classroom.layer.cocos_2dx.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * cocos中单个游戏的接口封装
 *
 * @property cocosId 标识id
 * @property webUrl 资源的文件名
 * @property resources 资源列表
 */
data class CocosNode(
    val cocosId: String = "",
    val resources: List<ResNode> = emptyList(),
    val webUrl: String = ""
): BaseData()
