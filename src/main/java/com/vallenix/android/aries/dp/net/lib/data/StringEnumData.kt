package com.vallenix.android.aries.dp.net.lib.data

/**
 * String类型的枚举。
 */
interface StringEnumData {

    /**
     * 自定义枚举
     */
    val value: String
}
