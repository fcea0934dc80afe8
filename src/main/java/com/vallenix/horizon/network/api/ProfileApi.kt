/*
 * Retrofit interface for the profile service, covering login, reading and updating user info,
 * activity reporting and logout. Login and logout return Call objects that the caller must execute
 * or enqueue. The other three are suspend functions. Every method carries @NotNullAndValid.
 */
package com.vallenix.horizon.network.api

import com.vallenix.android.aries.dp.net.lib.annotations.NotNullAndValid
import com.vallenix.android.aries.dp.net.lib.data.EmptyResponseData
import com.vallenix.horizon.base.extensions.toJsonString
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.data.UserActiveData
import com.bramenia.android.common.util.OaidHelper
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileApi {

    /**
     * Kotlin evaluates default arguments on each call, so both the oaid query and the JSON extra
     * read the current OaidHelper value. Callers only have to pass verifyType.
     */
    @NotNullAndValid
    @GET("/horizon-profile/android/login")
    fun login(
        @Query("oaid") oaid: String = OaidHelper.getOaid(),
        @Query("extra") extra: String = mapOf("oaid" to OaidHelper.getOaid()).toJsonString(),
        @Query("verifyType") verifyType: Int,
    ): Call<UserInfo>

    @NotNullAndValid
    @GET("/horizon-profile/android/userinfo")
    suspend fun queryUserInfo(): Response<UserInfo>?

    @NotNullAndValid
    @POST("/horizon-profile/android/userinfo/update")
    suspend fun updateUserInfo(@Body updatedUserInfoData: Map<String, @JvmSuppressWildcards Any>): UserInfo?

    @NotNullAndValid
    @POST("/horizon-profile/android/user/active")
    suspend fun postUserActive(
        @Body userActiveData: UserActiveData
    ): EmptyResponseData?

    @GET("/horizon-profile/android/logout")
    @NotNullAndValid
    fun logout(): Call<Void>

}
