/*
 * Wraps the profile API in cold flows that call the network only when collected, and writes any
 * returned user into UserInfoHolder before emitting.
 */
package com.vallenix.horizon.userinfo

import app.network.api.ApiServiceFactory
import app.text.UserInfoHolder
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.network.api.ProfileApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserInfoRepository() {
    private val profileApi: ProfileApi = ApiServiceFactory.createProfileApi()

    fun queryAndUpdateUserInfo(): Flow<UserInfo?> {
        return flow {
            val response = profileApi.queryUserInfo()
            val userInfo = response?.body()

            // The cache is written only for a non-null body, but null is still emitted so that
            // collectors can skip it.
            if (userInfo != null) {
                UserInfoHolder.instance.saveUserInfo(userInfo)
            }

            emit(userInfo)
        }
    }

    fun updateUserInfo(updatedUserInfoData: Map<String, Any>): Flow<Unit> {
        return flow {
            val updatedUserInfo = profileApi.updateUserInfo(updatedUserInfoData)
            // Emits Unit whether or not the API returned a user.
            updatedUserInfo?.let { UserInfoHolder.instance.saveUserInfo(it) }

            emit(Unit)
        }
    }

    fun updateNickname(nickName: String): Flow<Unit> = updateUserInfo(mapOf("nickname" to nickName))
}
