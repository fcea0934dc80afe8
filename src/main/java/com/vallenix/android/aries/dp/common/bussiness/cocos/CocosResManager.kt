/*
 * Downloads a list of resource archives, unpacks each one and tracks its state until the set can
 * be reported as a success or a failure. setResources stores the list, and startDownloads starts
 * one SingleDownloadManager for each URL the CacheDownloadTracker does not already know. Each
 * download callback updates the shared ResourceData objects in place and forwards events to the
 * listeners. A finished download goes to handleDownloadDone, which unzips on an IO coroutine and
 * posts its results on the main thread. The state and handled flags that these paths set decide
 * what reportCompletion sends through onLeave, and every log line goes through logMessage.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos

import android.content.Context
import android.net.Uri
import app.cocos.api.CocosDownloadListener
import app.cocos.api.PageEventListener
import app.cocos.api.ResourceListener
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.LoadCacheData
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.Placement
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.ResourceData
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.ResourceState
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.Strategy
import com.vallenix.android.aries.dp.common.bussiness.cocos.download.CacheDownloadTracker
import com.vallenix.android.aries.dp.common.bussiness.cocos.download.DownloadCallback
import com.vallenix.android.aries.dp.common.bussiness.cocos.download.DownloadResult
import com.vallenix.android.aries.dp.common.bussiness.cocos.download.SingleDownloadManager
import com.vallenix.android.aries.dp.common.bussiness.cocos.filehand.FileUtils
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.service.cocos.CocosV2NativeInterface
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import dpservice.ServiceRegistry
import java.io.File
import java.io.IOException

/**
 * All three listeners are nullable, and every call to them uses ?. so a null listener is skipped.
 * The coroutineScope is shared by the unzip coroutines and by every SingleDownloadManager created
 * here.
 */
class CocosResManager(
    private val reporter: PageEventListener?,
    private val eventListener: CocosDownloadListener?,
    private val resourceCallback: ResourceListener?,
    private val downloadCacheManager: CacheDownloadTracker,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Set by reportCompletion once it has sent a result; after that, further calls to
     * reportCompletion return at once.
     */
    private var completed = false

    /**
     * The ResourceData objects here are mutated in place by the callbacks, so their state,
     * progress, handled and error fields are the live record of each resource. Starts empty and is
     * replaced only by a non-empty list in setResources.
     */
    private var resources = listOf<ResourceData>()

    /**
     * Taken when the manager is constructed and used as the start of the "duration" value in every
     * onLeave report.
     */
    private var startTime = System.currentTimeMillis()

    /**
     * Extracts a downloaded archive and records the outcome on the matching resources. Failed
     * extractions are retried by calling this method again with retryCount reduced by one, so a
     * resource gets at most retryCount + 1 unzip attempts. Events go out on the main thread, and
     * each final outcome sets handled to true.
     */
    fun handleDownloadDone(node: ResourceData, retryCount: Int) {
        // A node that is already DONE needs no unzip and is skipped here.
        // A skipped node keeps its DONE state and handled flag as they are.
        if (node.state == ResourceState.DONE) {
            logMessage("handleDownloadDone cocosId = ${node.cocosId}")
            return
        }
        coroutineScope.launch(Dispatchers.IO) {
            logMessage("handleDownloadDone to unzip cocosid = ${node.cocosId} url = ${node.rawUrl}")
            var errorMsg = ""
            // The archive is expected under zipPath, named by the URL's last path segment, e.g.
            // "game.v2.zip".
            val output = File(node.zipPath, Uri.parse(node.rawUrl).lastPathSegment)
            if (!output.exists()) {
                output.mkdirs()
            }

            // Marked not handled while extracting, so isAllHandled stays false until this attempt
            // finishes.
            updateResourceState(node.rawUrl, ResourceState.UN_ZIPPING, "", false)
            var rootFolder = ""
            if (node.placement == Placement.NORMAL) {
                // Only the text before the first dot is kept: "game.v2.zip" gives the final folder
                // "game" and the temporary folder "game_tmp". The old "game" folder is deleted
                // first so that the later rename or copy does not merge with stale files.
                rootFolder = "${output.name.split(".")[0]}_tmp"
                FileUtils.deleteRecursive(File(node.unZipPath, output.name.split(".")[0]))
            }
            // For NORMAL placement this removes a "_tmp" folder left by an earlier attempt, so the
            // unzip writes into an empty location.
            if (File(node.unZipPath, rootFolder).exists()) {
                FileUtils.deleteRecursive(File(node.unZipPath, rootFolder))
            }
            val startTime = System.currentTimeMillis()
            // If the scope has been cancelled, this throws before extraction starts, and the
            // resource stays in UN_ZIPPING.
            ensureActive()
            // Any error text reported by unzip is kept in errorMsg for the failure paths below. A
            // missing target file is treated as a failed extraction.
            val targetFile = FileUtils.unzip(
                output.absolutePath,
                node.unZipPath,
                rootFolder
            ) { msg ->
                errorMsg = msg
            }
            val endTime = System.currentTimeMillis()
            // Covers only the unzip call, not the download, and is sent as "duration" in the unzip
            // events.
            var spendTime = endTime - startTime
            if (targetFile.exists()) {
                if (node.placement == Placement.NORMAL) {
                    var renameSuccess = false
                    try {
                        val renameFile = File(node.unZipPath, output.name.split(".")[0])
                        // renameTo reports failure as false. Anything it throws is swallowed,
                        // which also leaves renameSuccess false so the copy fallback runs.
                        renameSuccess = targetFile.renameTo(renameFile)
                    } catch (e: Exception) {
                    }
                    if (renameSuccess) {
                        withContext(Dispatchers.Main) {
                            this@CocosResManager.eventListener?.onUnzipSuccess(
                                mapOf(
                                    "cocosId" to node.cocosId,
                                    "url" to node.rawUrl,
                                    "type" to node.type,
                                    "exist" to false,
                                    "strategy" to node.strategy,
                                    "duration" to spendTime
                                )
                            )

                            // The resource is set to DONE before onResourceDone fires, so that
                            // listener already sees the final state.
                            updateResourceState(node.rawUrl, ResourceState.DONE, "", true)
                            this@CocosResManager.resourceCallback?.onResourceDone(node.rawUrl)
                            logMessage(
                                "unzip success cocosid = ${node.cocosId} url = ${node.rawUrl}"
                            )
                        }
                    } else {
                        try {
                            ensureActive()
                            // With the default error handler, copyRecursively throws when it fails
                            // instead of returning false. Those IO failures land in the catch
                            // below. overwrite = true replaces files that are already in the
                            // destination.
                            val copyResuslt = targetFile.copyRecursively(
                                File(node.unZipPath, output.name.split(".")[0]),
                                true
                            )
                            logMessage("copyResuslt = ${copyResuslt} cocosid = ${node.cocosId} url = ${node.rawUrl}")
                            if (copyResuslt) {
                                withContext(Dispatchers.Main) {
                                    this@CocosResManager.eventListener?.onUnzipSuccess(
                                        mapOf(
                                            "cocosId" to node.cocosId,
                                            "url" to node.rawUrl,
                                            "type" to node.type,
                                            "exist" to false,
                                            "strategy" to node.strategy,
                                            "duration" to spendTime
                                        )
                                    )
                                    updateResourceState(node.rawUrl, ResourceState.DONE, "", true)
                                    this@CocosResManager.resourceCallback?.onResourceDone(node.rawUrl)
                                    logMessage(
                                        "unzip success cocosid = ${node.cocosId} url = ${node.rawUrl}"
                                    )
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    this@CocosResManager.eventListener?.onUnzipError(
                                        mapOf(
                                            "cocosId" to node.cocosId,
                                            "url" to node.rawUrl,
                                            "type" to node.type,
                                            "exist" to false,
                                            "strategy" to node.strategy,
                                            "duration" to spendTime,
                                            "error_msg" to "rename fail"
                                        )
                                    )
                                    updateResourceState(node.rawUrl, ResourceState.UN_ZIP_ERROR, errorMsg, true)
                                }
                            }
                            // The temporary folder is deleted after the copy attempt whether or
                            // not the copy succeeded.
                            FileUtils.deleteRecursive(targetFile)
                        } catch (exception: IOException) {
                            logMessage(
                                "copy exception, msg = ${exception.message}, cocosid = ${node.cocosId} url = ${node.rawUrl}"
                            )
                            withContext(Dispatchers.Main) {
                                this@CocosResManager.eventListener?.onUnzipError(
                                    mapOf(
                                        "cocosId" to node.cocosId,
                                        "url" to node.rawUrl,
                                        "type" to node.type,
                                        "exist" to false,
                                        "strategy" to node.strategy,
                                        "duration" to spendTime,
                                        "error_msg" to "rename fail"
                                    )
                                )
                                updateResourceState(node.rawUrl, ResourceState.UN_ZIP_ERROR, errorMsg, true)
                                logMessage(
                                    "type = ${node.type}, unzip fail cocosid = ${node.cocosId} url = ${node.rawUrl} errorMsg = $errorMsg"
                                )
                            }
                            // Also removes the temporary folder when the copy threw partway
                            // through.
                            FileUtils.deleteRecursive(targetFile)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        this@CocosResManager.eventListener?.onUnzipSuccess(
                            mapOf(
                                "cocosId" to node.cocosId,
                                "url" to node.rawUrl,
                                "type" to node.type,
                                "exist" to false,
                                "strategy" to node.strategy,
                                "duration" to spendTime
                            )
                        )
                        updateResourceState(node.rawUrl, ResourceState.DONE, "", true)
                        this@CocosResManager.resourceCallback?.onResourceDone(node.rawUrl)
                        logMessage(
                            "unzip success cocosid = ${node.cocosId} url = ${node.rawUrl}"
                        )
                    }
                }
            } else {
                // For NORMAL placement this clears the partly written "_tmp" folder before any
                // retry.
                FileUtils.deleteRecursive(File(node.unZipPath, rootFolder))
                logMessage(
                    "type = ${node.type}, unzip fail cocosid = ${node.cocosId} url = ${node.rawUrl} errorMsg = $errorMsg"
                )
                withContext(Dispatchers.Main) {
                    this@CocosResManager.eventListener?.onUnzipError(
                        mapOf(
                            "cocosId" to node.cocosId,
                            "url" to node.rawUrl,
                            "type" to node.type,
                            "error_msg" to errorMsg,
                            "strategy" to node.strategy,
                            "duration" to spendTime,
                            "error_msg" to "unzip fail",
                        )
                    )
                }
                // Example: with retryCount 1, the first failure sets the resource to IDLE and
                // calls again with 0. A second failure sets UN_ZIP_ERROR with handled true. Each
                // retry runs in a new coroutine, and this coroutine goes on to its final step.
                var tempRetryCount = retryCount
                if (tempRetryCount > 0) {
                    --tempRetryCount
                    updateResourceState(node.rawUrl, ResourceState.IDLE, "", false)
                    handleDownloadDone(node, tempRetryCount)
                } else {
                    updateResourceState(node.rawUrl, ResourceState.UN_ZIP_ERROR, errorMsg, true)
                }
            }
            withContext(Dispatchers.Main) {
                isMajorDone()
            }
        }
    }

    /**
     * True when the list is empty, because all on an empty list is true.
     */
    private fun isAllHandled(): Boolean {
        return resources.map {
            it.handled
        }.all {
            it == true
        }
    }

    /**
     * True when every MAJOR resource is DONE, and also when there are no MAJOR resources at all,
     * because the check over an empty selection is vacuously true.
     */
    fun areMajorResourcesDone(): Boolean {
        return resources.filter {
            it.strategy == Strategy.MAJOR
        }.map {
            it.state == ResourceState.DONE
        }.all {
            it == true
        }
    }

    /**
     * Performs the same check as areMajorResourcesDone, with the same result for every list.
     */
    fun areMajorResourcesReady(): Boolean {
        return resources.filter {
            it.strategy == Strategy.MAJOR
        }.map {
            it.state == ResourceState.DONE
        }.all {
            it == true
        }
    }

    /**
     * Updates only the first resource with this URL. A URL that is not in the list is ignored.
     */
    fun updateDownloadProgress(url: String, progress: Float) {
        resources.firstOrNull {
            it.rawUrl == url
        }?.downloadProgress = progress
    }

    /**
     * Unlike updateDownloadProgress, this writes to every resource whose rawUrl matches. The error
     * text is replaced each time, so passing "" clears an earlier unzip error.
     */
    private fun updateResourceState(
        rawUrl: String,
        state: ResourceState,
        unzipError: String,
        handled: Boolean,
    ) {
        resources.forEach {
            if (rawUrl == it.rawUrl) {
                it.state = state
                it.unzipError = unzipError
                it.handled = handled
            }
        }
    }

    /**
     * Returns silently for an unknown URL. Otherwise the first match becomes DONE and handled,
     * which counts toward both areMajorResourcesDone and isAllHandled.
     */
    fun markResourceDone(url: String) {
        findResource(url) ?: return

        resources.firstOrNull { it.rawUrl == url }?.also {
            it.state = ResourceState.DONE
            it.handled = true
        }
    }

    private fun isMajorDone(): Boolean {
        if (areMajorResourcesDone()) {
            return true
        }
        return false
    }

    /**
     * Sends at most one onLeave report. It reports success as soon as all MAJOR resources are
     * DONE. It reports failure only once every resource is handled. When neither holds, nothing is
     * sent and completed stays false, so a later call can still report.
     */
    fun reportCompletion(cocosId: String) {
        if (completed) return

        if (areMajorResourcesDone()) {
            completed = true
            logMessage("cocosParseCompletion success cocosid = ${cocosId}")
            reporter?.onLeave(
                mapOf(
                    "cocosId" to cocosId,
                    "failure_download_count" to countDownloadErrors().toString(),
                    "is_success" to 1,
                    "duration" to System.currentTimeMillis() - startTime,
                    "failure_unzip_count" to countUnzipErrors(),
                    "error_msg" to ""
                )
            )
        } else if (isAllHandled()) {
            // Reached when some MAJOR resource is not DONE but no resource is still pending. The
            // report carries the error counts and the JSON summary from buildErrorMessage.
            completed = true
            logMessage("cocosParseCompletion false cocosid = ${cocosId}")
            reporter?.onLeave(
                mapOf(
                    "cocosId" to cocosId,
                    "failure_download_count" to countDownloadErrors(),
                    "is_success" to 0,
                    "duration" to System.currentTimeMillis() - startTime,
                    "failure_unzip_count" to countUnzipErrors(),
                    "error_msg" to buildErrorMessage()
                )
            )
        }
    }

    companion object

    /**
     * Each call looks up the CLogger implementation in ServiceRegistry by canonical class name,
     * and throws DPServiceException if none is registered. It then creates a new instance by
     * reflection, runs its init with the application context, attaches the message and logs it.
     */
    private fun logMessage(message: String) {
        val application = CocosV2NativeInterface.application
        // Look up the registered CLogger implementation, create it and initialise it with the app context
        val implName = ServiceRegistry.implClassNames()[CLogger::class.java.canonicalName!!]
            ?: throw DPServiceException("not found ${CLogger::class.java} impl class is null")
        val implClass = Class.forName(implName)
        val instance = implClass.newInstance()
        implClass.getMethod("init", Context::class.java).invoke(instance as IDPService, application.applicationContext)
        val logger = instance as CLogger
        logger.extra(
            "log.message",
            "CocosResManager: $message"
        )
        logger.log()
    }

    /**
     * URLs already known to downloadCacheManager are skipped, so they get no new download and no
     * callbacks from this manager. New URLs are registered with progress 0 before their download
     * starts.
     */
    fun startDownloads() {
        resources.forEach { resource ->
            if (!downloadCacheManager.hasUrl(resource.rawUrl)) {
                downloadCacheManager.addCacheData(LoadCacheData(resource.rawUrl, 0.0f))
                val singleDownloadStart = System.currentTimeMillis()
                val singleDownloadManager = SingleDownloadManager(coroutineScope)
                // Shared by every callback invocation for this resource and reduced on each
                // download error. Example: 2 allows two restarts, so up to three attempts, before
                // the resource is marked handled.
                var tempRetryCount = resource.retryCount
                singleDownloadManager.configure(
                    resource.zipPath,
                    resource.rawUrl,
                    object : DownloadCallback {
                        override fun onDownloadComplete(
                            url: String,
                            status: DownloadResult
                        ) {
                            // Events use the resource found by the callback's URL, while the state
                            // and progress writes below go to the resource captured from the loop.
                            val foundResource = findResource(url)
                            when (status) {
                                is DownloadResult.DownloadStart -> {
                                    if (foundResource != null) {
                                        updateResourceState(
                                            foundResource.rawUrl,
                                            ResourceState.DOWNLOADING,
                                            "",
                                            false
                                        )
                                        eventListener?.onDownloadStart(
                                            mapOf(
                                                "cocosId" to foundResource.cocosId,
                                                "url" to foundResource.rawUrl,
                                                "type" to foundResource.type,
                                                "content_length" to status.length,
                                                "strategy" to foundResource.strategy
                                            )
                                        )
                                    }
                                }

                                is DownloadResult.DownloadProgress -> {
                                    // The reporter is given the average progress across all
                                    // resources, not this resource's own progress.
                                    resource.downloadProgress = status.progress
                                    reporter?.onEnter(
                                        mapOf(
                                            "cocosId" to resource.cocosId,
                                            "url" to resource.rawUrl,
                                            "type" to resource.type,
                                            "strategy" to resource.strategy,
                                            "progress" to averageDownloadProgress()
                                        )
                                    )
                                    downloadCacheManager.updateProgress(
                                        resource.rawUrl,
                                        status.progress
                                    )
                                }

                                is DownloadResult.DownloadDone -> {
                                    val singleDownloadEnd = System.currentTimeMillis()
                                    // handled is reset to false because the resource now waits for
                                    // its unzip, which sets the final handled value.
                                    resource.state = ResourceState.DOWNLOAD_DONE
                                    resource.downloadProgress = 1f
                                    resource.handled = false
                                    resource.isDownloadedBeforeEnterRoom = status.isAlreadyDownloaded
                                    resource.fileSize = status.file.length()
                                    if (foundResource != null) {
                                        eventListener?.onDownloadDone(
                                            mapOf(
                                                "cocosId" to foundResource.cocosId,
                                                "url" to foundResource.rawUrl,
                                                "type" to foundResource.type,
                                                "duration" to (singleDownloadEnd - singleDownloadStart),
                                                "strategy" to foundResource.strategy
                                            )
                                        )
                                        // The unzip gets the resource's full retryCount as its
                                        // budget, however many download retries were already used.
                                        handleDownloadDone(foundResource, foundResource.retryCount)
                                        logMessage(
                                            "Status.Done type = ${foundResource.type}， duration = ${singleDownloadEnd - singleDownloadStart}"
                                        )
                                    }
                                }

                                is DownloadResult.DownloadError -> {
                                    val singleDownloadEnd = System.currentTimeMillis()
                                    resource.downloadProgress = 0f
                                    resource.state = ResourceState.DOWNLOAD_ERROR
                                    if (foundResource != null) {
                                        eventListener?.onDownloadError(
                                            mapOf(
                                                "cocosId" to foundResource.cocosId,
                                                "url" to foundResource.rawUrl,
                                                "type" to foundResource.type,
                                                "strategy" to foundResource.strategy,
                                                "duration" to (singleDownloadEnd - singleDownloadStart),
                                                "error_msg" to (status.throwable.message ?: "")
                                            )
                                        )
                                        // Kept even if a later retry succeeds, so
                                        // countDownloadErrors and buildErrorMessage include any
                                        // resource that failed at least once.
                                        resource.downloadError = status.throwable.message.orEmpty()
                                        // The retry restarts the same manager, so its callbacks
                                        // come back through this same object and counter.
                                        if (tempRetryCount > 0) {
                                            singleDownloadManager.start()
                                            --tempRetryCount
                                        }
                                        else {
                                            resource.handled = true
                                        }
                                        // Sends a failure report once every resource is handled,
                                        // for example when this was the last resource left and its
                                        // retries have run out.
                                        if (isAllHandled()) {
                                            reporter?.onLeave(
                                                mapOf(
                                                    "cocosId" to foundResource.cocosId,
                                                    "failure_download_count" to countDownloadErrors(),
                                                    "is_success" to 0,
                                                    "duration" to System.currentTimeMillis() - startTime,
                                                    "failure_unzip_count" to countUnzipErrors(),
                                                    "error_msg" to buildErrorMessage()
                                                )
                                            )
                                        }
                                        logMessage(
                                            "Status.Error type = ${foundResource.type}, duration = ${singleDownloadEnd - singleDownloadStart}, " +
                                                    "error msg = ${status.throwable.message}"
                                        )
                                    }
                                }

                                is DownloadResult.DownloadMd5Check -> {
                                    // MD5 results only raise events; this branch changes no
                                    // resource state.
                                    if (foundResource != null) {
                                        if (status.success) {
                                            eventListener?.onMd5Passed(
                                                mapOf(
                                                    "cocosId" to foundResource.cocosId,
                                                    "url" to foundResource.rawUrl,
                                                    "type" to foundResource.type,
                                                    "localmd5" to status.localMd5,
                                                    "netmd5" to status.netMd5,
                                                    "strategy" to foundResource.strategy
                                                )
                                            )

                                        } else {
                                            eventListener?.onMd5Failed(
                                                mapOf(
                                                    "cocosId" to foundResource.cocosId,
                                                    "url" to foundResource.rawUrl,
                                                    "type" to foundResource.type,
                                                    "localmd5" to status.localMd5,
                                                    "netmd5" to status.netMd5,
                                                    "strategy" to foundResource.strategy
                                                )
                                            )
                                        }
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                )
                singleDownloadManager.startDownload()
            }
        }
    }

    /**
     * An empty list is ignored: the previous list is kept and no downloads start. Otherwise the
     * list is replaced as a whole before downloads start.
     */
    fun setResources(resData: List<ResourceData>) {
        if (resData.isEmpty()) return
        resources = resData
        startDownloads()
    }

    private fun findResource(rawUrl: String): ResourceData? {
        return resources.firstOrNull { it.rawUrl == rawUrl }
    }

    /**
     * Counts resources with a non-empty downloadError, not individual failed attempts.
     */
    private fun countDownloadErrors(): Int {
        return resources.mapNotNull {
            if (it.downloadError.isNotEmpty()) it else null
        }.size
    }

    /**
     * Counts resources with a non-empty unzipError. A failed unzip that is followed by an IDLE
     * retry has its error text cleared.
     */
    private fun countUnzipErrors(): Int {
        return resources.mapNotNull {
            if (it.unzipError.isNotEmpty()) it else null
        }.size
    }

    /**
     * Plain mean over all resources: progress values 1.0, 0.5 and 0 give 1.5 / 3 = 0.5. With an
     * empty list this is 0f / 0, which gives NaN.
     */
    fun averageDownloadProgress(): Float {
        var totalProgress = 0f
        var count = 0
        resources.forEach {
            totalProgress += it.downloadProgress
            count++
        }
        return totalProgress / count
    }

    /**
     * Builds an org.json object whose two fields hold Gson arrays serialized as strings, so the
     * arrays appear as escaped JSON text. Example: one download failure gives a download_list
     * string with one {"url","reason"} entry and an unzip_list of "[]".
     */
    private fun buildErrorMessage(): String {
        val jsonObject = JSONObject()

        val downloadList = JsonArray()
        val unzipList = JsonArray()

        resources.forEach {
            if (it.downloadError.isNotEmpty()) {
                val downloadListObj = JsonObject().apply {
                    addProperty("url", it.rawUrl)
                    addProperty("reason", it.downloadError)
                }
                downloadList.add(downloadListObj)
            }

            if (it.unzipError.isNotEmpty()) {
                val unzipListObj = JsonObject().apply {
                    addProperty("url", it.rawUrl)
                    addProperty("reason", it.unzipError)
                }
                unzipList.add(unzipListObj)
            }
        }

        jsonObject.put("download_list", downloadList.toString())
        jsonObject.put("unzip_list", unzipList.toString())

        logMessage("res error msg = ${jsonObject}")
        return jsonObject.toString()
    }
}
