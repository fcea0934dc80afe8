/*
 * Retrofit interface that reports an uploaded log archive's URL to the server; AppLogImpl creates
 * it through dpNetService and runs the call synchronously.
 */
package com.vallenix.horizon.service_impl.log

import com.vallenix.android.aries.dp.net.lib.annotations.NotNullAndValid
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IAppLogUploadService {

    @NotNullAndValid
    @POST("/horizon-tools/android/user-log/upload")
    fun uploadUrlToServer(@Body req: AppLogUploadReq): Call<Boolean>
}
