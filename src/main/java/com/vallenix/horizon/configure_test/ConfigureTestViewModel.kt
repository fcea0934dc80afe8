/*
 * Passes each switch change from the test screen to the injected state holder, whose flows the
 * screen reads directly through the public repository property.
 */
package com.vallenix.horizon.configure_test

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConfigureTestViewModel @Inject constructor(
    val repository: ConfigureTestStateHolder
) : ViewModel() {
    fun setClassListShowClassTitle(showClassTitle: Boolean) {
        repository.setDebugMode(showClassTitle)
    }

    fun setRTCEnable(enable: Boolean) {
        repository.setDemoLessonDebug(enable)
    }
}
