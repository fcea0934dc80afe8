package com.vallenix.aries.business.horizon.message

/**
 * cocos 组件状态类型
 */
enum class HorizonCocosStatusType(val value: Int) {
    /**元素出现状态，可进行交互但未交互*/
    APPEAR(1),

    /**可以进行互动状态*/
    ENABLE(2),

    /**答题状态下，表示已经提交完成*/
    SUBMITTED(3),

    /**重置*/
    RESET(4),

    /**展示答案*/
    SHOW_ANSWER(5),
}
