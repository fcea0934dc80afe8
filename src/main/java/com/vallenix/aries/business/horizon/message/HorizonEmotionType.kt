/*
 * Gives each robot emotion or context action a fixed integer code: 0 for EMOTION_UNKNOWN, the 100s
 * for emotions and the 200s for context states.
 */
package com.vallenix.aries.business.horizon.message

/**
 * 机器人情绪动作枚举
 */
enum class HorizonEmotionType(val value: Int) {
    EMOTION_UNKNOWN(0),
    // 情绪枚举

    GREET(102),

    CURIOUS(103),

    CHEER(104),

    SHOCK(105),

    AFFIRMATION(106),

    SUPER_AFFIRM(107),

    GOODBYE(108),

    // 上下文枚举

    IDLE(201),

    LISTEN(202),

    THINK(203),

    TALK(204),

    TURN_SIDE(205),

    TURN_BACK(206),

    FINGER_DIRECTION(207),

    CELEBRATE(208),

    WAIT(209),
}
