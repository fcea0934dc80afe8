package com.vallenix.horizon.ossupload.net

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface OssService {
    /**
     * The leading slash resolves from the host root.
     */
    @GET("/vallenix-oss-server/android/buckets/{bucket}/authorization/upload")
    fun getUploadUrl(
        @Path("bucket") bucket: String,
        @Query("directory") directory: String,
        @Query("key") key: String,
        @Query("useHttps") useHttps: Boolean = true
    ): Call<OssResponse>

    /**
     * The full address is given per call instead of joined to the base URL; headers are the ones
     * the server signed with it.
     */
    @PUT
    fun uploadFile(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Call<Void>
}
