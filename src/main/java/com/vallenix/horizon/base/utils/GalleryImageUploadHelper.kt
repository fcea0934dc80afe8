/*
 * Uploads a batch of image URIs to the gallery endpoint and reports each outcome through a
 * callback. uploadImages launches uploadImagesAsync on a main-thread scope. That starts one async
 * task per URI on an IO view made with limitedParallelism. Each task compresses the image, posts
 * it as multipart and turns the result or any exception into SingleSuccess or SingleFailure.
 * States pass through a channel to a collector on Main, so onProgress runs on the main thread, and
 * AllFinished comes last.
 */
package com.vallenix.horizon.base.utils

import android.net.Uri
import com.vallenix.horizon.base.extensions.getDPNetService
import com.vallenix.horizon.base.extensions.loadCompressedBytes
import com.bramenia.android.vgo.commonwebapi.webapi.data.ImageMeta
import app.config3.ApiUrls
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

object GalleryImageUploadHelper {

    private const val MAX_CONCURRENT_UPLOADS = 2
    /**
     * Reassigned on every uploadImages call, so it refers only to the most recent launch.
     */
    private var uploadJob: Job? = null

    sealed class UploadState {
        data class SingleSuccess(val uri: Uri, val meta: ImageMeta) : UploadState()
        data class SingleFailure(val uri: Uri, val e: Exception) : UploadState()
        data object AllFinished : UploadState()
    }

    private fun createUploadApi(): IUploadFileApi {
        return getDPNetService().createServiceWithPure(
            ApiUrls.galleryBaseUrl,
            IUploadFileApi::class.java
        )
    }

    /**
     * 上传多张图片（非挂起，由内部启动协程）
     */
    fun uploadImages(uris: List<Uri>, appKey: AppKey, onProgress: (UploadState) -> Unit) {
        uploadJob = MainScope().launch {
            try {
                uploadImagesAsync(uris, appKey, onProgress)
            } catch (e: Exception) {
                // If uploadImagesAsync throws, the caller still gets a terminal AllFinished,
                // though earlier per-image states may be missing.
                onProgress(UploadState.AllFinished)
            }
        }
    }

    /**
     * 核心挂起函数，所有状态通过channel返回，全部完成后发送AllFinished并关闭
     */
    suspend fun uploadImagesAsync(
        uris: List<Uri>,
        appKey: AppKey,
        onProgress: (UploadState) -> Unit
    ) {
        coroutineScope {
            // UNLIMITED capacity means send never suspends on a slow onProgress callback, so
            // upload tasks are not held back by the UI.
            val channel = Channel<UploadState>(Channel.UNLIMITED)

            val collectorJob = launch(Dispatchers.Main) {
                channel.consumeAsFlow().collect { state ->
                    onProgress(state)
                }
            }

            val results = uris.map { uri ->
                async(Dispatchers.IO.limitedParallelism(MAX_CONCURRENT_UPLOADS)) {
                    val result = uploadSingleImage(uri, appKey)
                    // Sending here reports states in completion order, not input order.
                    channel.send(result)
                    result
                }
            }

            // With an empty list this returns at once and only AllFinished is delivered.
            results.awaitAll()
            channel.send(UploadState.AllFinished)
            // Closing ends consumeAsFlow, so the collector finishes. Without it, join would wait
            // forever.
            channel.close()
            // Waiting here makes sure every callback, including AllFinished, has run before this
            // function returns.
            collectorJob.join()
        }
    }

    private suspend fun uploadSingleImage(uri: Uri, appKey: AppKey): UploadState {
        return withContext(Dispatchers.IO) {
            // A null from compression, a thrown call or a null response (through !!) all become
            // SingleFailure, so one bad image does not stop the batch.
            return@withContext try {
                val compressedBytes = loadCompressedBytes(uri)
                    ?: throw IOException("Failed to compress image")
                val fileBody = compressedBytes.toRequestBody(
                    "application/octet-stream".toMediaTypeOrNull()
                )
                val api = createUploadApi()
                val multiPart = MultipartBody.Part.createFormData("image", "image", fileBody)
                val response = api.uploadImage(appKey.key, multiPart)
                UploadState.SingleSuccess(uri, response!!)
            } catch (e: Exception) {
                UploadState.SingleFailure(uri, e)
            }
        }
    }
}
