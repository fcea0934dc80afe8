/*
 * Runs a background pre-download of classroom resources while no classroom is active and the
 * device is on Wi-Fi. Classroom enter/exit callbacks and default-network callbacks both update one
 * canPreDownload flag, and they start or stop a single coroutine job. That job calls preDownload
 * every five minutes. Each pass installs the preset resources once, removes stale resources and
 * checks disk space. It then sends each resource not yet downloaded to the common downloader
 * (Cocos) or the video downloader (audio/video). Call startListening to begin; release removes the
 * listeners and cancels the loop.
 */
package com.vallenix.horizon.predownload

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.log2.AppLog
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.base.lib.utils.NetworkUtils
import com.vallenix.horizon.base.utils.RoomResourceManager
import com.vallenix.horizon.live.classroom.ClassroomLifecycleCallbacks
import com.vallenix.horizon.live.classroom.ClassroomLifecycleManager
import com.vallenix.horizon.predownload.repository.AudioVideoResourceData
import com.vallenix.horizon.predownload.repository.ClassPreDownloadRepository
import com.vallenix.horizon.predownload.repository.CocosResourceData
import com.vallenix.horizon.predownload.repository.DownloadableResource
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ClassroomPreDownloadScheduler(
    private val resourceManager: ClassroomResourceManager,
    private val commonDownloader: ClassroomCommonDownloader,
    private val videoDownloader: ResourceDownloader,
    private val repo: ClassPreDownloadRepository,
    private val preDownloadScope: CoroutineScope,
    private val appDirectoryManager: RoomResourceManager
) {

    /**
     * Holds the one running loop, or null when none is running. startPreDownloadJob checks for
     * non-null so it never launches a second loop.
     */
    private var job: Job? = null

    /**
     * Set only after loadPresetResources returns without throwing, so a failed install is tried
     * again on the next pass.
     */
    @Volatile
    private var presetInstalled = false
    /**
     * Holds the last observed network suitability. onNetworkChanged acts only when this value
     * flips, so repeated callbacks that report the same state do nothing.
     */
    private var canPreDownload = false
    /**
     * Guards register and unregister so the callback is never registered twice or unregistered
     * when it is not registered.
     */
    private var networkCallbackRegistered = false

    private val connectivityManager: ConnectivityManager by lazy {
        createConnectivityManager()
    }

    private val classroomListener: ClassroomLifecycleCallbacks = object : ClassroomLifecycleCallbacks {
        // Entering a classroom stops all downloading and stops listening for network changes until
        // exit.
        override fun onEnter() {
            stopPreDownload()
            unregisterNetworkCallback()
        }

        override fun onExit() {
            // The flag is recomputed before registering, so the callback's first report is
            // compared against a current value instead of a stale one.
            canPreDownload = isNetworkAvailable()
            if (canPreDownload) {
                startPreDownloadJob()
            }
            registerNetworkCallback()
        }
    }

    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            onNetworkChanged()
        }

        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            onNetworkChanged()
        }

        override fun onLost(network: Network) {
            onNetworkChanged()
        }
    }

    /**
     * Cancels the loop and in-flight work: common downloads are cancelled, video downloads are
     * paused.
     */
    private fun stopPreDownload() {
        job?.cancel()
        job = null
        commonDownloader.cancelAllDownloads()
        videoDownloader.pauseAll()
    }

    /**
     * Cancels the loop without calling the downloaders, unlike stopPreDownload.
     */
    fun release() {
        ClassroomLifecycleManager.removeListener(classroomListener)
        unregisterNetworkCallback()
        job?.cancel()
        job = null
    }

    fun startListening() {
        ClassroomLifecycleManager.addListener(classroomListener)
        registerNetworkCallback()
        canPreDownload = isNetworkAvailable()
        // While a classroom is running, the job is not started here; onExit starts it later.
        if (!ClassroomLifecycleManager.isRunning && canPreDownload) {
            startPreDownloadJob()
        }
    }

    private fun registerNetworkCallback() {
        if (networkCallbackRegistered) return
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        networkCallbackRegistered = true
    }

    private fun unregisterNetworkCallback() {
        if (!networkCallbackRegistered) return
        connectivityManager.unregisterNetworkCallback(networkCallback)
        networkCallbackRegistered = false
    }

    private suspend fun installPresetResourcesIfNeeded() {
        if (presetInstalled) return
        resourceManager.loadPresetResources()
        presetInstalled = true
    }

    private fun isNetworkAvailable(): Boolean {
        // Needs both a connection and Wi-Fi, so mobile data alone gives false.
        return NetworkUtils.getInstance().isNetworkConnected() && NetworkUtils.getInstance().isWifiConnected()
    }

    private fun onNetworkChanged() {
        val available = isNetworkAvailable()
        // Example: canPreDownload is true and Wi-Fi drops, so available is false, the values
        // differ and the else branch stops the downloads. The else branch also runs when available
        // is true but a classroom is running.
        if (available != canPreDownload) {
            canPreDownload = available
            if (available && !ClassroomLifecycleManager.isRunning) {
                startPreDownloadJob()
            } else {
                stopPreDownload()
            }
        }
    }

    private suspend fun preDownload() {
        AppLog.debug("PreDownloadScheduler", "Start pre-download")

        // 安装预设资源包
        this.installPresetResourcesIfNeeded()

        // 删除过期的资源
        val downloadableResources: List<DownloadableResource> = repo.getClassResourceData()
        // Pruning uses the full resource list, before any per-item downloaded check.
        resourceManager.deleteUnusedResource(downloadableResources)
        appDirectoryManager.clearOldResources()

        // 检查当前存储是否足够
        if (!resourceManager.hasEnoughDiskSpace()) {
            // Low disk space skips all downloads for this pass; the loop tries again five minutes
            // later.
            return
        }

        // 对当前未下载完的资源进行下载
        downloadableResources.forEach { resourceData ->
            if (resourceManager.isResourceDownloaded(resourceData.type, resourceData.url)) {
                // Skipping resources that are already downloaded keeps repeated passes from
                // fetching them again.
                return@forEach
            }

            when (resourceData) {
                is CocosResourceData -> {
                    commonDownloader.startDownload(
                        resourceUrl = resourceData.resNode.url,
                        destinationDirectory = resourceManager.getResourcePath(resourceType = resourceData.type, resNodeType = resourceData.resNode.type),
                        onDownloadFinish = { url: String, success: Boolean, md5: String? ->
                            onCommonDownloadResult(resourceData, url, success, md5)
                        }
                    )
                }
                is AudioVideoResourceData -> {
                    videoDownloader.startDownload(resourceData.url)
                }
            }
        }
    }

    private fun onCommonDownloadResult(data: DownloadableResource, url: String, success: Boolean, md5: String?) {
        // Only successes are recorded, and a null md5 is passed as an empty string. The cast holds
        // because this is called only from the CocosResourceData branch.
        if (success) {
            resourceManager.onResourceDownloadFinish(url, (data as CocosResourceData).type, md5 ?: "")
        }
    }

    private fun startPreDownloadJob() {
        // A non-null job means a loop already exists, which makes repeated starts from callbacks
        // harmless.
        if (job != null) return
        job = preDownloadScope.launch {
            while (isActive) {
                try {
                    preDownload()
                } catch (e: CancellationException) {
                    // Rethrowing lets cancel end the loop. Other errors are logged, and the loop
                    // continues after the delay.
                    throw e
                } catch (t: Throwable) {
                    AppLog.errorThrowable("PreDownloadScheduler", t)
                }
                delay(5.minutes) // 每5分钟做一次预下载
            }
        }
    }

    companion object {
        fun createConnectivityManager(): ConnectivityManager {
            // Resolved from the application context, and created lazily on first register or
            // unregister.
            return DPServiceProvider.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
    }
}
