/*
 * Helpers that overwrite a classroom state flow with Init or Ready, ignoring whatever value it
 * held before.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal fun MutableStateFlow<ClassroomState>.setInitState() {
    update {
        ClassroomState.Init
    }
}

internal fun MutableStateFlow<ClassroomState>.setReadyState() {
    update {
        ClassroomState.Ready
    }
}
