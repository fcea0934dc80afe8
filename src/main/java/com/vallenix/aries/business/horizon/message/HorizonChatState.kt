/*
 * Chat states, each with a fixed integer value from 0 to 4 matching declaration order.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonChatState(val value: Int) {
    // 初始状态
    INIT(0),

    // 老师思考中
    TEACHER_THINKING(1),

    // 老师说话中
    TEACHER_SPEAKING(2),

    // 学生说话中
    STUDENT_SPEAKING(3),

    // 老师等待中
    TEACHER_WAITING(4);
}
