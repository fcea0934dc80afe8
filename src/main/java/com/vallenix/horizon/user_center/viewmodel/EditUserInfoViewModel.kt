/*
 * Holds the editable profile for a Compose edit screen and collects each user change in
 * pendingChanges until submitSave sends the whole map through UserInfoRepository.updateUserInfo.
 * Each update method writes both the observable userInfoState and the matching pendingChanges
 * entry, and returns early when the value equals the current one. Avatar upload, saving and
 * waiting for districts set the shared integer loadingState while they run. Results reach the UI
 * as toastEvents codes or ProfileState values on errorEvents. fetchDistrictList must run before
 * runAfterDistrictLoaded for the action to wait on a load.
 */
package com.vallenix.horizon.user_center.viewmodel

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.aries.dp.net.lib.exception.AriesApiException
import com.vallenix.horizon.base.extensions.catchWithNetworkHandler
import com.vallenix.horizon.base.userinfo.GenderType
import com.vallenix.horizon.base.userinfo.GradeType
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.user_center.repository.DistrictListRepository
import com.vallenix.horizon.user_center.repository.DistrictRegion
import com.vallenix.horizon.user_center.repository.UploadImageRepository
import com.vallenix.horizon.userinfo.UserInfoRepository
import app.text.UserInfoHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class EditUserInfoViewModel @Inject constructor(
    private val userInfoRepository: UserInfoRepository,
    private val districtListRepository: DistrictListRepository,
    private val uploadImageRepository: UploadImageRepository
) : ViewModel() {
    /**
     * Starts from the cached holder's user info, or a default UserInfo when none is cached.
     */
    val userInfoState = EditProfileState.fromUserInfo(UserInfoHolder.getUserInfo() ?: UserInfo())
    /**
     * Keys are request field names and values are raw values such as gender.value; editing a field
     * again overwrites its earlier entry.
     */
    val pendingChanges = mutableStateMapOf<String, Any>()
    /**
     * Stays null until a fetchDistrictList coroutine finishes.
     */
    var districtList: List<DistrictRegion>? = null
        private set
    /**
     * Set by fetchDistrictList and read by runAfterDistrictLoaded to decide whether to wait.
     */
    private var districtJob: Job? = null

    private val mutableErrorEvents = MutableSharedFlow<ProfileState>()
    val errorEvents = mutableErrorEvents.asSharedFlow()

    /**
     * 0 means idle; the code below sets 1 during avatar upload, 2 during save and 3 while waiting
     * for districts.
     */
    private val mutableLoadingState =
        MutableStateFlow(0)
    val loadingState = mutableLoadingState.asStateFlow()

    private val mutableToastEvents = MutableSharedFlow<Int>()
    val toastEvents = mutableToastEvents.asSharedFlow()

    private fun setLoadingState(loadingType: Int) {
        mutableLoadingState.value = loadingType
    }

    private fun resetLoadingState() {
        mutableLoadingState.value = 0
    }

    // A nickname is 2 to 4 characters, all CJK unified ideographs.
    private fun isValidNickname(nickName: String): Boolean {
        if (nickName.length < 2 || nickName.length > 4) return false
        return nickName.all { '\u4e00' <= it && it < '\u9fa6' }
    }

    fun fetchDistrictList() {
        // Each call replaces districtJob, so only the latest load is awaited.
        districtJob = viewModelScope.launch {
            districtList = districtListRepository.getDistrictList()
            districtJob = null
        }
    }

    fun runAfterDistrictLoaded(action: () -> Unit) {
        val job = districtJob
        // A null or completed job means the action runs at once on the caller's thread.
        if (job != null && !job.isCompleted) {
            setLoadingState(3)
            // The completion handler resets the loading state before running the action, and it
            // also fires if the job is cancelled.
            districtJob?.invokeOnCompletion {
                resetLoadingState()
                action()
            }
        } else {
            action()
        }
    }

    private fun updateAvatarId(avatarId: String) {
        userInfoState.avatarId = avatarId
        pendingChanges["avatarId"] = avatarId
    }

    fun updateNickName(nickName: String) {
        if (nickName == userInfoState.nickName) return
        if (!isValidNickname(nickName)) {
            // emit is a suspending call, so this non-suspending method launches a coroutine for
            // it.
            viewModelScope.launch {
                mutableToastEvents.emit(3)
            }
            return
        }
        userInfoState.nickName = nickName
        pendingChanges["nickname"] = nickName
    }

    fun updateGender(gender: GenderType) {
        if (gender == userInfoState.gender) return
        userInfoState.gender = gender
        pendingChanges["gender"] = gender.value
    }

    fun updateDistrict(district: DistrictInfo) {
        // If the districts differ, both province and city are written, even when only one of them
        // changed.
        if (district == userInfoState.address) return
        userInfoState.address = district
        pendingChanges["province"] = district.province
        pendingChanges["city"] = district.city
    }

    fun updateGrade(grade: GradeType) {
        if (grade == userInfoState.grade) return
        userInfoState.grade = grade
        pendingChanges["grade"] = grade.value
    }

    fun submitSave() {
        viewModelScope.launch {
            userInfoRepository
                .updateUserInfo(pendingChanges)
                .onStart {
                    setLoadingState(2)
                }
                .catchWithNetworkHandler(false) { _, throwable, _ ->
                    resetLoadingState()
                    viewModelScope.launch {
                        // Only an AriesApiException with status 10999 passes its message to the UI
                        // as Failure; any other error emits Idle.
                        if (throwable is AriesApiException && throwable.statusCode == 10999) {
                            mutableErrorEvents.emit(ProfileState.Failure(throwable.msg))
                        } else {
                            mutableErrorEvents.emit(ProfileState.Idle())
                        }
                    }
                }
                .collect {
                    resetLoadingState()
                    // Success goes out on the same errorEvents flow as the failures.
                    mutableErrorEvents.emit(ProfileState.Success())
                }
        }
    }

    fun uploadAvatarAndUpdate(avatarFile: File) {
        viewModelScope.launch {
            setLoadingState(1)
            // A null id is treated as a failed upload; the loading state is reset before either
            // branch runs.
            val avatarId = uploadImageRepository.uploadImage(avatarFile)
            resetLoadingState()
            if (avatarId != null) {
                // The new avatar is only staged here and reaches the server on the next
                // submitSave.
                updateAvatarId(avatarId)
            } else {
                mutableToastEvents.emit(1)
            }
        }
    }

    companion object
}
