/*
 * Models the classroom lifecycle as a closed set of states: initial, ready, or an error carrying a
 * code, optional sub-code and message.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode

/**
 * 教室状态
 */
sealed class ClassroomState {
    /** 初始化状态 **/
    data object Init : ClassroomState()

    /** 准备状态 **/
    data object Ready : ClassroomState()

    data class Error(
        val errorCode: ClassroomErrorCode,
        val subErrorCode: Int?,
        val errorMessage: String?
    ) : ClassroomState()
}
