/*
 * Immutable snapshot of the demo classroom screen, grouping Cocos2dx data, classroom URLs and
 * protocol version, UI flags and Cocos Creator state; every field has a default, so a fresh
 * instance shows loading, hides the creator view and marks the server not ready.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.horizon.live.classroom.repository.AIAgentInfo

data class DemoClassroomUIState(
    // Cocos2dx
    val cocos2dxData: Cocos2dxData? = null,

    // Classroom
    val webUrl: String = "",
    val webSocketUrl: String = "",
    val protocolVersion: Int = 0,
    val aiAgentInfo: AIAgentInfo? = null,

    // Classroom UI
    val isServerReady: Boolean = false,
    val isVideoViewVisible: Boolean = false,
    val isBreakDialogShow: Boolean = false,
    val breakTime: Int = 0,
    val isShowLoading: Boolean = true,
    @Deprecated("Deprecated")
    val isClassOver: Boolean = false,

    // CocosCreator
    val cocosCreatorData: CocosCreatorData? = null,
    val creatorUIState: CreatorUIState = CreatorUIState.Hidden,
    val creatorPassThroughArea: CreatorPassThroughArea? = null
) : BaseData()
