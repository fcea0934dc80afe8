/*
 * Holds the editable profile fields as Compose state, so edits made in the UI trigger
 * recomposition; fromUserInfo seeds the fields from a UserInfo snapshot.
 */
package com.vallenix.horizon.user_center.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vallenix.horizon.base.userinfo.GenderType
import com.vallenix.horizon.base.userinfo.GradeType
import com.vallenix.horizon.base.userinfo.UserInfo

class EditProfileState(
    avatarId: String,
    nickName: String,
    gender: GenderType,
    grade: GradeType,
    address: DistrictInfo?
) {
    /**
     * Each field is backed by mutableStateOf, so reading it in a composable subscribes to later
     * assignments.
     */
    var avatarId by mutableStateOf(avatarId)
    var nickName by mutableStateOf(nickName)
    var gender by mutableStateOf(gender)
    var grade by mutableStateOf(grade)
    var address by mutableStateOf(address)

    companion object {
        // Only province and city are checked, so one non-empty part still yields a DistrictInfo;
        // for example, a set province with an empty city does.
        fun fromUserInfo(userInfo: UserInfo): EditProfileState {
            // No district when both province and city are empty
            val addr = if (userInfo.province.isEmpty() && userInfo.city.isEmpty()) {
                null
            } else {
                DistrictInfo(userInfo.province, userInfo.city)
            }

            return EditProfileState(
                userInfo.avatarId,
                userInfo.nickname,
                userInfo.gender,
                userInfo.grade,
                addr
            )
        }
    }
}
