/*
 * Downloads one URL with OkHttp into a ".tmp" file beside the destination, then renames it to the
 * destination once the body is fully read. start() sets the active flag and enqueues a request;
 * the callback works out the total size and passes the response to transfer(), which writes at the
 * saved offset and reports progress. downloadedBytes holds that offset across runs, so a rerun
 * sends a Range header.
 */
package app.download2

import com.vallenix.horizon.hdownload.DownloadStatus
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadTask(
    val url: String,
    val destinationFile: File,
    private val okHttpClient: OkHttpClient,
    private val listener: DownloadListener?
) {

    private val tempFile: File = File(destinationFile.absolutePath + ".tmp")

    /**
     * Seeded from a leftover temp file, so a new task resumes from its length; a 1024-byte temp
     * file yields bytes=1024-.
     */
    private val downloadedBytes = if (tempFile.exists()) AtomicLong(tempFile.length()) else AtomicLong(0)
    /**
     * -1 means unknown; it is set from the first successful response only and then kept.
     */
    private var totalBytes = -1L
    private var call: Call? = null

    /**
     * True while a run is in flight; the write loop polls it between chunks.
     */
    private val active = AtomicBoolean(false)


    @Volatile
    var status: DownloadStatus = DownloadStatus.IDLE
        private set


    fun start() {
        if (active.getAndSet(true)) { return }
        if (!tempFile.exists()) {
            tempFile.parentFile?.mkdirs()
        }
        status = DownloadStatus.DOWNLOADING
        enqueueRequest()
    }


    /**
     * Stops the call and the write loop, forgets the offset and deletes the partial file, so a
     * later start() begins at byte zero.
     */
    fun cancel() {
        call?.cancel()
        active.set(false)
        downloadedBytes.set(0)
        status = DownloadStatus.CANCELED
        if (tempFile.exists()) {
            tempFile.delete()
        }
        listener?.onCancel(url)
    }

    fun resume() {
        // Only a PAUSED task restarts; any other status leaves it untouched.
        if (status == DownloadStatus.PAUSED) {
            start()
        }
    }

    fun enqueueRequest() {
        val requestBuilder = Request.Builder().url(url)

        if (downloadedBytes.get() > 0) {
            requestBuilder.header("Range", "bytes=${downloadedBytes.get()}-")
        }

        val request = requestBuilder.build()
        call = okHttpClient.newCall(request)

        listener?.onStart(url)

        call?.enqueue(object : Callback {
            // OkHttp runs these callbacks on its own thread; a failure caused by cancel() is
            // dropped, so no error follows onCancel.
            override fun onFailure(call: Call, e: IOException) {
                if (call.isCanceled()) return

                active.set(false)
                status = DownloadStatus.ERROR
                listener?.onError(url, e)
            }

            override fun onResponse(call: Call, response: Response) {
                // A run stopped before the response arrived closes and discards it.
                if (!active.get()) {
                    response.close()
                    return
                }

                if (!response.isSuccessful) {
                    active.set(false)
                    status = DownloadStatus.ERROR
                    listener?.onError(url, IOException("Unexpected response code: ${response.code}"))
                    return
                }

                if (totalBytes == -1L) {
                    totalBytes = response.header("Content-Length")?.toLongOrNull() ?: -1L
                    // For 206 the Content-Length covers only the remaining part, so the total
                    // after the slash wins: bytes 1024-2047/2048 gives 2048, and an unparsable
                    // header keeps Content-Length.
                    if (response.code == 206) { // Partial Content
                        val contentRange = response.header("Content-Range") // "bytes 0-1023/2048"
                        contentRange?.let {
                            val totalMatch = Regex("bytes \\d+-\\d+/(\\d+)").find(it)
                            totalBytes = totalMatch?.groupValues?.get(1)?.toLongOrNull() ?: totalBytes
                        }
                    }
                }

                // A failure is reported only if the status does not already show a cancel or
                // pause.
                transfer(response)?.let {
                    active.set(false)
                    if (status != DownloadStatus.CANCELED && status != DownloadStatus.PAUSED) {
                        status = DownloadStatus.ERROR
                        listener?.onError(url, it)
                    }
                    return
                }
            }
        })
    }

    // Writes the body to the temporary file and completes the download; returns the failure, if any.
    private fun transfer(response: Response): Exception? {
        try {
            val raf = RandomAccessFile(tempFile, "rw")
            // Anything but 206 means the server ignored the Range and sent the whole body, so the
            // offset and file restart at zero.
            if (response.code != 206) {
                downloadedBytes.set(0)
                raf.setLength(0)
            }
            raf.seek(downloadedBytes.get())

            val inputStream = response.body?.byteStream() ?: return null
            val buffer = ByteArray(8192)
            var bytesReadInSession = 0L


            inputStream.use { input ->
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    // Stopping mid-stream returns without completing, leaving status and any
                    // remaining temp file as they are.
                    if (!active.get()) {
                        raf.close()
                        return null
                    }

                    raf.write(buffer, 0, bytesRead)
                    bytesReadInSession += bytesRead

                    // For 206 the offset stays fixed and progress is offset plus session bytes:
                    // offset 1024, 8192 read, total 20480 reports 9216 and 45%.
                    val currentDownloaded = if (response.code == 206) {
                        downloadedBytes.get() + bytesReadInSession
                    } else {
                        downloadedBytes.addAndGet(bytesRead.toLong())
                    }

                    val percent = if (totalBytes > 0) (currentDownloaded * 100 / totalBytes).toInt() else -1
                    listener?.onProgress(url, currentDownloaded, totalBytes, percent)
                }

                // The session's bytes join the offset only after the body ends.
                if (response.code == 206) {
                    downloadedBytes.addAndGet(bytesReadInSession)
                }
            }

            raf.close()
            active.set(false)


            // The temp file replaces any existing destination before the task is marked COMPLETED.
            if (tempFile.exists()) {
                if (destinationFile.exists()) {
                    destinationFile.delete()
                }
                tempFile.renameTo(destinationFile)
            }

            status = DownloadStatus.COMPLETED
            listener?.onComplete(url, destinationFile.absolutePath, true)
            return null
        } catch (e: Exception) {
            return e
        }
    }
}
