/*
 * Retrofit interface for account operations: requesting an SMS code, logging in by password, by
 * SMS code or by token, and resetting a password. Every call sends YFD_U as a query parameter and
 * its other values as form fields. All of them except the SMS request return a nullable
 * LoginInfoVO.
 */
package com.vallenix.horizon.network.api

import com.vallenix.horizon.logic.login.LoginInfoVO
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface YtkAccountApi {

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("/verifier/android/sms")
    suspend fun getVerifyCode(
        @Query("YFD_U") yfd_u: Long?,
        @Field("phone") encodePhone: String?
    )

    /**
     * passwordLogin and verificationLogin post to the same path. They differ only in the form
     * fields they send: password, or verification plus autoRegister.
     */
    @FormUrlEncoded
    @POST("/accounts/android/login")
    suspend fun passwordLogin(
        @Query("YFD_U") yfd_u: Long?,
        @Field("phone") phone: String?,
        @Field("password") password: String?
    ): LoginInfoVO?

    @FormUrlEncoded
    @POST("/accounts/android/login")
    suspend fun verificationLogin(
        @Query("YFD_U") yfd_u: Long?,
        @Field("phone") phone: String?,
        @Field("verification") verification: String?,
        @Field("autoRegister") register: Boolean,
    ): LoginInfoVO?

    @POST("/accounts/android/cmcclogin")
    @FormUrlEncoded
    suspend fun quickLogin(
        @Query("YFD_U") yfd_u: Long?,
        @Field("token") token: String?,
        @Field("autoRegister") autoRegister: Boolean,
    ): LoginInfoVO?


    @FormUrlEncoded
    @POST("/accounts/android/password/reset")
    suspend fun resetPassword(
        @Query("YFD_U") yfd_u: Long?,
        @Field("encryptedPhone")  encryptedPhone: String?,
        @Field("phone")  phone: String?,
        @Field("verification") verification: String?,
        @Field("password") password: String?
    ): LoginInfoVO?
}
