/*
 * Refreshes user info through the repository from a view model, running the query flow and
 * ignoring its emitted values.
 */
package com.vallenix.horizon.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.horizon.base.extensions.commonCatch
import com.vallenix.horizon.userinfo.UserInfoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) : ViewModel() {

    fun updateUserInfo() {
        viewModelScope.launch {
            // The empty collect() only drives the flow to completion; the launch is cancelled when
            // the view model is cleared.
            userInfoRepository.queryAndUpdateUserInfo().commonCatch().collect()
        }
    }

}
