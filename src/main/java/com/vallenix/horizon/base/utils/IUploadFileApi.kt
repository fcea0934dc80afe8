/*
 * Retrofit service that uploads one image as a multipart POST. It puts appKey into the path and
 * returns the server's image metadata, or null, from a suspend call.
 */
package com.vallenix.horizon.base.utils

import com.bramenia.android.vgo.commonwebapi.webapi.data.ImageMeta
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface IUploadFileApi {

    /**
     * 上传图片
     */
    @Multipart
    @POST("/android/{appKey}/images")
    suspend fun uploadImage(@Path("appKey") appKey: String, @Part image: MultipartBody.Part): ImageMeta?
}
