/*
 * Wraps VoiceRecordApi and VoiceUploadApi for the voice-record flow: read the current voice URL,
 * upload a recording to get its uploadId, then pass that id to updateVoice. Both APIs are created
 * when the repository is constructed.
 */
package com.vallenix.horizon.voice_record.repository

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class VoiceRecordRepository {
    private val api: VoiceRecordApi = VoiceRecordApi.createApi()
    private val uploadApi: VoiceUploadApi = VoiceUploadApi.create()

    /**
     * 获取当前音色URL
     */
    suspend fun getVoiceAudioUrl(): Result<String> {
        return api.getVoiceAudioUrl()
    }

    suspend fun updateVoice(uploadId: String): Result<Unit> {
        val request = VoiceUpdateRequest(uploadId = uploadId)
        val result = api.updateVoice(request)
        if (result.isSuccess) {
            result.getOrNull()
            return Result.success(Unit)
        } else {
            return Result.failure(result.exceptionOrNull()!!)
        }
    }

    suspend fun uploadVoiceFile(
        file: File
    ): Result<String> {
        // 1. 请求上传地址
        val generateUrlResult = api.generateUploadVoiceUrl()
        // A failed URL request is returned with its exception unchanged, so getOrThrow below never
        // throws.
        generateUrlResult.exceptionOrNull()?.let { e ->
            return Result.failure(e)
        }
        val response = generateUrlResult.getOrThrow()
        // The media type comes from the server's contentType; a value that cannot be parsed yields
        // a null media type.
        val requestBody = file.asRequestBody(response.contentType.toMediaTypeOrNull())
        val uploadResult = uploadApi.uploadVoiceFile(response.uploadUrl, requestBody)
        if (uploadResult.isSuccess) {
            // The caller gets the uploadId, not the URL, ready to pass to updateVoice.
            return Result.success(response.uploadId)
        } else {
            return Result.failure(uploadResult.exceptionOrNull()!!)
        }
    }
}
