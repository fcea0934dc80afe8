/*
 * Exposes the current user's info to the UI, refreshes it from the repository on request, and
 * replaces it whenever a new value arrives.
 */
package com.vallenix.horizon.user_center.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.text.UserInfoHolder
import com.vallenix.horizon.base.extensions.commonCatch
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.userinfo.UserInfoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class UserCenterViewModel @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) : ViewModel() {
    /**
     * Starts from the locally cached user, or from a default UserInfo when none is cached.
     */
    private val userInfoState = mutableStateOf(UserInfoHolder.instance.getUserInfo() ?: UserInfo())

    fun getUserInfo(): UserInfo {
        return userInfoState.value
    }

    fun queryAndUpdateUserInfo() {
        viewModelScope.launch {
            // filterNotNull drops the null the repository emits when the response had no body, so
            // the state keeps its previous value.
            userInfoRepository.queryAndUpdateUserInfo().commonCatch().filterNotNull().collect { userInfo ->
                setUserInfo(userInfo)
            }
        }
    }

    fun setUserInfo(userInfo: UserInfo) {
        userInfoState.value = userInfo
    }
}
