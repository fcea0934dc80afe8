/*
 * Maps two scoring strategies to integer type codes, 1 and 2, kept in the type property.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.data

enum class Strategy(val type:Int) {

    /**
     * 主项打分策略
     */
    MAJOR(1),

    /**
     * 分项打分策略
     */
    MINOR(2)
}
