/*
 * Wraps one image file in a multipart form part named image and returns the server's imageId, or
 * null when the call fails or the body is missing.
 */
package com.vallenix.horizon.user_center.repository

import com.vallenix.horizon.user_center.network.UploadImageApiService
import java.io.File
import java.util.concurrent.CancellationException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadImageRepository {

    private val uploadImageApiService = UploadImageApiService.createService()

    suspend fun uploadImage(image: File): String? {
        val requestFile: RequestBody = image.asRequestBody()
        val body: MultipartBody = MultipartBody.Builder()
            .addFormDataPart("image", image.name, requestFile)
            .build()
        // Cancellation is rethrown so coroutine cancellation still propagates; other exceptions
        // become null.
        return try {
            uploadImageApiService.uploadImage(body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }?.body()?.imageId
    }
}
