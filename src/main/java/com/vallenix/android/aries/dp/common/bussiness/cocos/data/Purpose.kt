/*
 * Tags what a resource is used for, each tag with an integer code.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.data

enum class Purpose(val value: Int) {
    // 普通配置
    CARELESS(0),

    // 搜索图谱
    SEARCH_PATH(1),

    // 配置表
    CONFIG(2)
}
