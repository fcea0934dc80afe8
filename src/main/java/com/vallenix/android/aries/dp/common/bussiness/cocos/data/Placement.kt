/*
 * Marks where a resource is placed, normal or not, with an integer code.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.data

enum class Placement(val value: Int) {
    /**
     * 常规业务
     */
    NORMAL(1),

    /**
     * 非常规业务
     */
    UN_NORMAL(2)
}
