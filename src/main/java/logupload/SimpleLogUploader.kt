/*
 * Uploads log files to object storage on one background thread and reports the resulting object
 * URL through HLogConfig. The upload method only queues work on the executor. On the worker
 * thread, uploadFile takes a key name from the config, uploads the file and passes the returned
 * URL to uploadUrlToServer. After that, onComplete reports whether the whole sequence succeeded.
 * The shutdown method stops the executor.
 */
package logupload

import android.util.Log
import app.hlog.HLogConfig
import com.vallenix.horizon.ossupload.OssUploader
import threading.NamedThread
import threading.ThreadPools
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 简化版日志上传实现
 */
internal class SimpleLogUploader(private val hLogConfig: HLogConfig) {

    private val executor = ThreadPools.singleThreadExecutor(
        ::newUploadThread,
        "\u200bcom.vallenix.horizon.hlog.upload.SimpleLogUploader"
    )
    /**
     * Lets only the first shutdown call stop the executor; later calls do nothing.
     */
    private val closed = AtomicBoolean(false)

    fun shutdown() {
        if (closed.compareAndSet(false, true)) {
            executor.shutdown()
            try {
                // Waits up to 5 seconds for queued uploads, then forces them to stop with
                // shutdownNow.
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    executor.shutdownNow()
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
                executor.shutdownNow()
                // Restores the interrupt flag that the thrown InterruptedException cleared, so the
                // caller can still see the interruption.
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Runs on the caller's thread and returns only after OssUploader.uploadFile has returned the
     * URL. Exceptions from the upload or from the config reach the caller.
     */
    fun uploadFile(file: File, onProgress: (Float) -> Unit) {
        val keyName = hLogConfig.uploadKeyName.invoke()
        val objectUrl = OssUploader.uploadFile(
            file = file,
            objectKey = keyName,
            ossPathDir = "horizon-tools-web/user-log",
            onProgress = onProgress
        )
        // Runs only after the upload returned a URL, so a failed upload throws before anything is
        // reported.
        hLogConfig.uploadUrlToServer(objectUrl)
    }

    fun upload(zipFile: File, onProgress: (Float) -> Unit, onComplete: (Boolean) -> Unit) {
        // The Future from submit is discarded, so results arrive only through the callbacks.
        executor.submit {
            uploadAndReport(zipFile, onProgress, onComplete)
        }
    }

    companion object {
        private const val TAG = "HLog-TAG"

        private fun newUploadThread(r: Runnable): Thread {
            return NamedThread(r, "LogUploadThread", "\u200bcom.vallenix.horizon.hlog.upload.SimpleLogUploader")
        }

        private fun notifyProgress(onProgress: (Float) -> Unit, progress: Float) {
            onProgress(progress)
        }

        private fun SimpleLogUploader.uploadAndReport(
            zipFile: File,
            onProgress: (Float) -> Unit,
            onComplete: (Boolean) -> Unit
        ) {
            // Any Exception from uploading or reporting is caught so that onComplete(false) still
            // runs. onComplete(true) runs only when both steps succeed, and both calls happen on
            // the upload thread.
            try {
                uploadFile(zipFile) { progress ->
                    notifyProgress(onProgress, progress)
                }
                onComplete(true)
            } catch (e: Exception) {
                Log.e(TAG, "Upload failed: ${e.message}", e)
                onComplete(false)
            }
        }
    }
}
