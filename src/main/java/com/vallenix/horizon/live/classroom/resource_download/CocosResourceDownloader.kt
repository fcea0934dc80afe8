/*
 * Fetches and unpacks Cocos resources from two URL lists, each de-duplicated, and tells a listener
 * once every unique URL has been handled. startAll maps each URL to a local file path and
 * destination folder. A URL is skipped when its unpacked folder or file already exists; otherwise
 * it is handed to the download manager with a callback. Each finished file adds its size to the
 * shared progress, and zip files are unpacked on a coroutine scope before they count as finished.
 * Set the listener before startAll, since completions are not counted while it is null.
 */
package com.vallenix.horizon.live.classroom.resource_download

import com.vallenix.horizon.cocoscreator.extensions.unzipFileToDestinationPath
import download.DownloadCallback
import download.DownloadManager
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger
import tracking.EventLogger

class CocosResourceDownloader(
    private val downloadManager: DownloadManager,
    parentCoroutineScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    isFloatScope: Boolean,
    private val cocosLocalResourceManager: CocosLocalResourceManager,
    private val cocos2dxResourceUrls: List<String>,
    private val creatorResourceUrls: List<String>,
    private val logTag: String
) {
    /**
     * Each list is de-duplicated separately, so a URL in both lists counts twice, as startAll
     * handles it twice; ["a","a","b"] and ["b"] give 2 + 1 = 3.
     */
    private val progress = DownloadInfo(
        totalCount = cocos2dxResourceUrls.distinct().size + creatorResourceUrls.distinct().size
    )
    /**
     * Filled from onQueued so that cancelAll can cancel those downloads in the manager.
     */
    private val pendingUrls = arrayListOf<String>()
    private val scope = createScope(parentCoroutineScope, ioDispatcher, isFloatScope)
    /**
     * checkFinished runs from download callbacks and from unzip coroutines, and the atomic
     * increment gives each call its own count.
     */
    private val finishedCount = AtomicInteger(0)

    private var listener: DownloadListener? = null

    fun setListener(listener: DownloadListener) {
        this.listener = listener
    }

    /**
     * With isFloatScope, a SupervisorJob keeps one failed unzip from cancelling the others; a
     * plain Job lets a failure cancel the whole scope. Either way it is a child of the parent's
     * Job, so cancelling the parent cancels it. With no parent Job it becomes a root.
     */
    private fun createScope(
        parentScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher,
        isFloatScope: Boolean
    ): CoroutineScope {
        val parentJob = parentScope.coroutineContext[Job]
        val superVisorJob = if (isFloatScope) {
            SupervisorJob(parentJob)
        } else {
            Job(parentJob)
        }
        return CoroutineScope(superVisorJob + ioDispatcher)
    }

    /**
     * Takes one of three paths: an already unpacked zip, a file already on disk, or a new
     * download. Only a new download goes through the manager.
     */
    private fun downloadIfNeeded(url: String, filePath: String, destinationDir: String) {
        if (url.isZipUrl()) {
            val file = File(destinationDir)
            // The unpacked folder exists, so this URL counts as finished with no unzip. The zip's
            // size still counts, or 0 if it cannot be read.
            if (file.exists() && file.isDirectory) {
                val downloadedFileSize = runCatching {
                    File(filePath).length()
                }.getOrNull() ?: 0L
                progress.downloadedBytes += downloadedFileSize
                checkFinished()
                return
            }
        }
        val file = File(filePath)
        // The file is on disk from an earlier run, so it is handled without counting as downloaded
        // this time.
        if (file.exists() && file.isFile) {
            Logger.info(LOG_TAG, "$logTag: downloadDestinationFile exist, filePath: $filePath, url: $url")
            handleDownloadedFile(url, filePath, destinationDir)
            return
        }
        val subDir = CocosResourceHelper.getSubDir(url)
        val config = CocosResourceHelper.getConfig()
        val downloadCallback = object : DownloadCallback {
            override fun onQueued(url: String) {
                pendingUrls.add(url)
            }

            override fun onComplete(url: String, filePath: String, isByDownload: Boolean) {
                Logger.info(
                    LOG_TAG,
                    "$logTag: startDownload complete url: $url, filePath: $filePath, isByDownload: $isByDownload, isFileExist: ${
                        File(filePath).exists()
                    }"
                )
                handleDownloadedFile(url, filePath, destinationDir, isByDownload)
            }

            override fun onError(url: String, error: Exception) {
                reportDownloadFailure(url, error)
            }
        }
        downloadManager.download(url, filePath, downloadCallback, config, subDir)
    }

    private fun checkFinished() {
        listener ?: return
        // With totalCount 3, the third counted call gives 3 - 3 = 0 and fires onComplete. The
        // exact-zero check fires it once.
        val remainingCount = progress.totalCount - finishedCount.incrementAndGet()
        if (remainingCount == 0) {
            listener?.onComplete(progress)
        }
    }

    /**
     * Always adds the file size to downloadedBytes. The this-time counters change only for fresh
     * downloads. A zip with a destination is counted only after unzipResource finishes.
     */
    private fun handleDownloadedFile(
        url: String,
        filePath: String,
        destinationDir: String?,
        isDownloadThisTime: Boolean = false
    ) {
        val downloadedFileSize = runCatching {
            File(filePath).length()
        }.getOrNull() ?: 0L
        progress.downloadedBytes += downloadedFileSize
        if (isDownloadThisTime) {
            progress.downloadedCount += 1
            progress.downloadedThisTimeBytes += downloadedFileSize
        }
        if (url.isZipUrl() && destinationDir != null) {
            unzipResource(url, filePath, destinationDir, isDownloadThisTime)
        } else {
            checkFinished()
        }
    }

    private fun reportDownloadFailure(url: String, e: Exception) {
        Logger.info(LOG_TAG, "$logTag: download failed, url: $url, error:$e")
        // A failed URL never reaches checkFinished, so after any failure onComplete cannot fire.
        listener?.onError(url, e)
    }

    private fun String.isZipUrl(): Boolean = this.endsWith(".zip")

    fun startAll() {
        cocos2dxResourceUrls.distinct().forEach {
            val cocos2dxPath = cocosLocalResourceManager.getCocos2dxPath(it)
            downloadIfNeeded(it, cocos2dxPath.filePath, cocos2dxPath.destDir)
        }
        creatorResourceUrls.distinct().forEach {
            val creatorPath = cocosLocalResourceManager.getCreatorPath(it)
            downloadIfNeeded(it, creatorPath.filePath, creatorPath.destDir)
        }
    }

    // Unzips into a temporary folder first and then moves it to the final destination.
    private fun unzipResource(
        url: String,
        zipPath: String,
        unzipDestination: String,
        isDownloadThisTime: Boolean
    ) {
        // The timestamp suffix keeps repeated unzips of the same destination from sharing a temp
        // folder.
        val tempDestinationFolder =
            "${unzipDestination}_tmp${System.currentTimeMillis()}"

        val unzipTempDestinationFolderFile = File(tempDestinationFolder)
        val logCommonParams = mapOf(
            "sourcePath" to zipPath,
            "tmpPath" to unzipDestination,
            "targetPath" to tempDestinationFolder
        )
        EventLogger.event("/app-resource/unzip/start", logCommonParams)
        scope.launch {
            try {
                val zipFile = File(zipPath)
                if (!zipFile.exists()) {
                    throw Exception("zip file not exist, zipPath: $zipPath, isDownloadThisTime: $isDownloadThisTime")
                }
                zipPath.unzipFileToDestinationPath(tempDestinationFolder)
                val unzipDestinationFolderFile = File(unzipDestination)
                // Another unzip or an earlier run already created the destination, so this URL
                // counts as finished without renaming.
                if (unzipDestinationFolderFile.exists()) {
                    Logger.warn(LOG_TAG, "$logTag renameTo unzipDestinationFile fail because exist, filePath: $unzipDestination")
                    checkFinished()
                    return@launch
                }
                // Stops before renaming if the scope was cancelled. The resulting
                // CancellationException deletes the temp folder below.
                ensureActive()
                if (!unzipTempDestinationFolderFile.renameTo(unzipDestinationFolderFile)) {
                    throw Exception("renameTo unzipDestinationFile fail, filePath: $unzipDestination")
                }
                EventLogger.event("/app-resource/unzip/success", logCommonParams)
                checkFinished()
            } catch (e: Exception) {
                runCatching {
                    if (unzipTempDestinationFolderFile.exists()) {
                        unzipTempDestinationFolderFile.deleteRecursively()
                    }
                }
                // Cancellation is rethrown after cleanup so the coroutine ends as cancelled and is
                // not reported as a failure.
                if (e is CancellationException) {
                    throw e
                }
                EventLogger.event("/app-resource/unzip/failed", logCommonParams + mapOf("error" to e.toString()))
                reportDownloadFailure(url, e)
            }
        }
    }

    /**
     * Cancels queued downloads, then cancels the scope, which stops any running unzip at its next
     * ensureActive check.
     */
    fun cancelAll() {
        pendingUrls.forEach {
            downloadManager.cancel(it)
        }
        pendingUrls.clear()
        scope.cancel()
    }

    /**
     * onError can fire once per failing URL. onComplete fires at most once, after every unique URL
     * has been counted.
     */
    interface DownloadListener {
        fun onComplete(info: DownloadInfo)

        fun onError(
            url: String,
            error: Exception
        )
    }

    companion object {
        private const val LOG_TAG = "CocosResourceDownloader"
    }
}
