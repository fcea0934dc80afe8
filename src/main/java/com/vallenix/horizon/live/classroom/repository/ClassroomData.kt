package com.vallenix.horizon.live.classroom.repository

import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.CocosNode

/**
 * 课堂数据
 * @param webSocketUrl 按需替换了horizonHost的地址
 * @param webUrl 装配userId，并且判断需不需要替换horizonHost
 */
data class ClassroomData(
    val cocosTeacherVO: CocosNode?,
    val cocosQuestionList: List<CocosNode>?,
    val webSocketUrl: String,
    val webUrl: String,
    val liveAgentInfo: AIAgentInfo,
    val protocolVersion: Int,
    val creatorOfflineZipUrl: String?
)
