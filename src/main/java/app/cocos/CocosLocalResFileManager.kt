/*
 * Keeps Cocos resource archives on local storage. It resolves the zip and unzip folders, maps
 * local-scheme URLs to files inside the unzip folder, opens those files as streams, and checks and
 * extracts downloaded archives. Extraction goes through unzipAsync, which wraps the caller's
 * callback with trace reporting and logging and queues the work on a single-threaded executor, so
 * archives are checked and unzipped one at a time in submission order. unzipFileAsync compares an
 * MD5 taken from the URL with the file's own MD5, deletes the file on a mismatch, and unzips only
 * when the two match.
 */
package app.cocos

import android.content.Context
import android.net.Uri
import app.download.CcUnzipTraceReporter
import app.thread.NamedThread
import threading.ThreadPools
import app.util.file.FileUtils
import app.util.file.Md5Helper
import com.vallenix.horizon.base.extensions.getAppInfoService
import com.vallenix.horizon.base.extensions.getAppLog
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory

class CocosLocalResFileManager(
    private val context: Context,
    private val zipDirName: String,
    private val unzipDirName: String,
    private val traceUnzipListener: CcUnzipTraceReporter
) {
    /**
     * Every worker thread the executor creates comes from newThread, so each one carries the fixed
     * unzip thread name.
     */
    private val threadFactory = ThreadFactory { newThread(it) }

    private val executor: ExecutorService = ThreadPools.singleThreadExecutor(
        threadFactory,
        "\u200bcom.vallenix.horizon.cocoscreator.manager.CocosLocalResFileManager"
    )

    private fun newThread(r: Runnable): Thread {
        val thread =
            NamedThread(
                r,
                "CocosLocalResHostManager-unzip-thread",
                "\u200bcom.vallenix.horizon.cocoscreator.manager.CocosLocalResFileManager"
            )
        return thread
    }

    /**
     * Resolves a named folder under the app's storage root and creates it, with its parents, when
     * it is missing. Outside production the root is the app's external files folder, or the
     * internal files folder when the external one is null; in production it is always the internal
     * files folder. Both getters call this on every use, so the root is chosen anew each time.
     */
    private fun getOrCreateDir(dirName: String): File {
        val rootDir: File = if (getAppInfoService().isNotProduction) {
            context.getExternalFilesDir(null) ?: context.filesDir
        } else {
            context.filesDir
        }
        return File(rootDir, dirName).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    fun getUnzipDir(): File {
        return getOrCreateDir(unzipDirName)
    }

    fun getZipDir(): File {
        return getOrCreateDir(zipDirName)
    }

    fun toLocalPath(url: String): String {
        val uri = Uri.parse(url)
        if (uri.scheme != "horizon-local") {
            return ""
        }
        val host = uri.host ?: return ""
        val path = uri.path ?: return ""
        val baseDir = getUnzipDir().canonicalFile
        val target = File("/$host$path").canonicalFile
        if (!target.path.startsWith(baseDir.path + File.separator)) {
            return ""
        }
        return target.path
    }

    /**
     * Opens the file at the given path for buffered reading; the caller owns the stream and must
     * close it, and a missing file throws from FileInputStream.
     */
    fun openStream(assetPath: String): InputStream {
        return BufferedInputStream(FileInputStream(File(assetPath)))
    }


    /**
     * Runs on the executor thread and reports its outcome through onComplete.
     */
    private fun unzipFileAsync(
        originPath: String,
        url: String,
        onComplete: (Boolean, Exception?) -> Unit,
        filePath: String
    ) {
        try {
            // The expected MD5 is the URL text after its last underscore, cut at the first dot
            // after that: .../res_ab12.zip gives ab12. A URL with no underscore uses its whole
            // text up to the first dot.
            val download: File = File(originPath)
            // 使用MD5校验zip文件
            val originFileMD5 =
                url.split("_").last().split(".").first()

            val downloadMD5: String = Md5Helper.getFileMd5(download)

            // The match result is traced first, so a mismatch is reported here and again as an
            // unzip error by the wrapped callback.
            if (originFileMD5 == downloadMD5) {
                traceUnzipListener.reportMd5Success(url, downloadMD5)
            } else {
                traceUnzipListener.reportMd5Error(url, downloadMD5, null)
            }

            if (originFileMD5 != downloadMD5) {
                try {
                    download.delete() //校验不一致时删除此次下载的文件
                } catch (e: Exception) {
                    getAppLog().e("unzipFileAsync $originPath delete error", throwable = e)
                }
                // A mismatch reports failure with a null exception.
                onComplete(false, null)
                return
            }
            traceUnzipListener.reportUnzipStart(url)
            // An exception from hashing, unzipping or reporting falls into the catch below and is
            // reported as a failure carrying that exception.
            FileUtils.unzip(originPath, filePath, false)
            onComplete(
                true,
                null
            )
        } catch (e: Exception) {
            onComplete(false, e)
        }
    }

    /**
     * Public entry point for extraction. The wrapper calls the caller's callback first, then
     * traces success or error and logs the outcome, all on the executor thread.
     */
    fun unzipAsync(
        url: String,
        originPath: String,
        destPath: String,
        onComplete: (Boolean, Exception?) -> Unit,
    ) {
        val onCompleteFun: (Boolean, Exception?) -> Unit = { b, e ->
            onComplete(b, e)
            if (b) {
                traceUnzipListener.reportUnzipSuccess(url)
            } else {
                traceUnzipListener.reportUnzipError(url, e)
            }
            getAppLog().i(
                "CocosLocalResHostManager,unzipFileAsync,originPath:$originPath" +
                        ",filePath:$destPath,isSuccess:$b"
            )
        }
        try {
            executor.submit {
                unzipFileAsync(
                    originPath,
                    url,
                    onCompleteFun,
                    destPath
                )
            }
        } catch (e: Exception) {
            // If the executor rejects the task, the wrapped callback runs at once on the calling
            // thread.
            onCompleteFun(false, e)
        }
    }
}
