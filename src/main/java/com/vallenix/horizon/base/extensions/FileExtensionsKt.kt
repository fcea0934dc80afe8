package com.vallenix.horizon.base.extensions

import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * 目前 cache 的 url 映射 file 采用的是 [url.hashcode]
 */
fun getUrlCacheFile(url: String, suffix: String): File =
    File(storageDir, buildCacheFileName(url, suffix))

/**
 * 构造缓存文件名
 */
fun buildCacheFileName(url: String, suffix: String = ""): String =
    "${url.hashCode().toLong()}$suffix"

fun getFileUri(file: File): Uri {
    val context = application
    // The authority must match a FileProvider declared by the app, and the file must lie under its
    // configured paths; otherwise getUriForFile throws.
    return FileProvider.getUriForFile(context, context.packageName + ".base.provider", file)
}

/**
 * Resolved once on first use, so later storage changes never move defaultCacheDir.
 */
private val defaultCacheDirLazy = lazy {
    defaultFilesDir
}

val defaultCacheDir: File
    get() = defaultCacheDirLazy.value

val defaultFilesDir: File
    get() = application.applicationContext.run {
        // getExternalFilesDir returns null when shared storage is unavailable, so internal
        // filesDir is used instead.
        getExternalFilesDir(null) ?: filesDir
    }

val storageDir: File
    get() = if (isExternalStorageMounted) defaultCacheDir
    else application.applicationContext.filesDir

val isExternalStorageMounted: Boolean
    get() = try {
        // The state is compared case-insensitively, and any failure while reading it counts as not
        // mounted.
        Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(), true)
    } catch (throwable: Throwable) {
        false
    }

/**
 * Copy the content of this input stream to the specified output [out].
 *
 * To be used instead of the kotlin [InputStream.copyTo] when cancellation check is required.
 * */
suspend fun InputStream.copyToWithCancellation(out: OutputStream, bufferSize: Int) =
    withContext(Dispatchers.IO) {
        val buffer = ByteArray(bufferSize)
        var bytesCopied = 0L
        var bytes = read(buffer)
        while (bytes >= 0) {
            // Cancellation is checked before each write, so a cancelled copy stops within one
            // buffer. The bytes already written stay in the file.
            this.ensureActive()
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = read(buffer)
        }
        bytesCopied
    }

/**
 * Copy the content of this input stream to the specified output [file].
 *
 * To be used instead of the kotlin [InputStream.copyTo] when the cancellation check is required.
 * */
suspend fun InputStream.copyToFileWithCancellation(file: File, bufferSize: Int = DEFAULT_BUFFER_SIZE) =
    file.outputStream().use {
        this.copyToWithCancellation(it, bufferSize)
    }
