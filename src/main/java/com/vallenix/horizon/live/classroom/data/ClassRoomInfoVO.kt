/*
 * Holds classroom data: Cocos nodes for the teacher and questions, signaling and web URLs, live
 * parameters and protocol version; unset fields default to empty or null.
 */
package com.vallenix.horizon.live.classroom.data

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.CocosNode

data class ClassRoomInfoVO(
    val cocosTeacherVO: CocosNode? = null,
    val cocosQuestionList: List<CocosNode>? = null,
    val webSocketUrl: String = "",   // 信令地址
    val webUrl: String = "", //web的url地址
    val liveAgentId: Long? = null, // 直播相关参数
    val liveToken: String? = null, // 直播相关参数
    val protocolVersion: Int = 0, // 当前直播使用的协议版本
) : BaseData()
