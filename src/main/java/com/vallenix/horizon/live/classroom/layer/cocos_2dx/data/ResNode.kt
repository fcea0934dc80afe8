package com.vallenix.horizon.live.classroom.layer.cocos_2dx.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * 资源实体类
 *
 * @property type 资源类型
 * @property url  下载地址
 * @property id 唯一标识
 * @property log 用户行为数据标志
 * @property templateType 类型
 * @property placement 展示位置
 * @property purpose 作用位
 */
data class ResNode(
    val type: String = "",
    val url: String = "",
    val id: String = "",
    val log: String = "",
    val templateType: String = "",
    val placement: Int = 0,
    val purpose: Int = 0
): BaseData(){
    /**
     * Recomputed from url on each read; surrounding whitespace is dropped, so a blank url yields
     * an empty string.
     */
    val resUrl: String
        get() {
            return url.trim()
        }
}
