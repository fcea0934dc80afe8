/*
 * Holds one role's id, name, avatar, nullable score and timestamp; defaults let partial data still
 * construct.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class RoleData(
    val id: Int = 0, // 角色id
    var name: String = "", // 角色名称
    val avatar: String = "", // 角色头像url
    var score: Int? = 0, // 分数
    var time: Long? = 0 // 时间戳
) : BaseData()
