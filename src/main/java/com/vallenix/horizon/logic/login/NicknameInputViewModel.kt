/*
 * Checks a nickname locally and, if it passes, sends it through the user info repository. A
 * loading flag is exposed as state, and each outcome as a one-off event. The flag is set when the
 * update flow starts and cleared on both the success and the error path.
 */
package com.vallenix.horizon.logic.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.horizon.base.exception.HorizonHttpException
import com.vallenix.horizon.base.extensions.catchWithNetworkHandler
import com.vallenix.horizon.user_center.viewmodel.NicknameValidator
import com.vallenix.horizon.userinfo.UserInfoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class NicknameInputViewModel @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) : ViewModel() {

    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * There is no replay and no buffer, so emit waits until current collectors receive the event,
     * and events sent while nothing collects are lost.
     */
    private val _eventFlow = MutableSharedFlow<NicknameInputEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    fun submit(nickName: String) {
        // An invalid nickname emits InvalidNickname and returns before any request, so the loading
        // flag never changes.
        if (!NicknameValidator.isValid(nickName)) {
            viewModelScope.launch {
                _eventFlow.emit(NicknameInputEvent.InvalidNickname)
            }
            return
        }
        viewModelScope.launch {
            userInfoRepository.updateNickname(nickName)
                .onStart {
                    _isLoading.value = true
                }
                .catchWithNetworkHandler(false) { _, throwable, _ ->
                    _isLoading.value = false
                    viewModelScope.launch {
                        // Error code 10999 carries a server message meant for the user
                        if (throwable is HorizonHttpException && throwable.errorCode == 10999) {
                            _eventFlow.emit(NicknameInputEvent.ErrorMessage(throwable.msg))
                        } else {
                            _eventFlow.emit(NicknameInputEvent.SaveFailed)
                        }
                    }
                }
                .collect {
                    // Loading is cleared before Saved is emitted, so a collector reacting to Saved
                    // already sees isLoading as false.
                    _isLoading.value = false
                    _eventFlow.emit(NicknameInputEvent.Saved)
                }
        }
    }
}
