/*
 * Holds the show flag that Cocos2dxModule collects. It starts false, and the StateFlow emits only
 * changed values.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Cocos2dxViewModel :ViewModel(){

    private val showState = MutableStateFlow(false)
    val show: StateFlow<Boolean> = showState
    fun setShow(isShow: Boolean) {
       showState.value = isShow
    }
}
