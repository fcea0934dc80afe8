/*
 * Lets a classroom holder expose its state as a StateFlow, and replace that state with an error
 * carrying a code, an optional sub-code and an optional message.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

interface ErrorStateHolder {

    /**
     * This is re-read from stateFlow.value on every access, so it always returns the current
     * snapshot rather than a cached one.
     */
    val state2: ClassroomState
        get() = stateFlow.value

    val monitorSection: EnterRoomMonitorSection

    val stateFlow: StateFlow<ClassroomState>

    fun MutableStateFlow<ClassroomState>.updateError(
        errorCode: ClassroomErrorCode,
        subErrorCode: Int? = null,
        errorMessage: String? = null
    ) {
        // The update lambda ignores the previous state, so any earlier state, including an earlier
        // error, is fully replaced.
        update {
            ClassroomState.Error(
                errorCode,
                subErrorCode,
                errorMessage
            )
        }
    }
}
