/*
 * Tracks which classroom resources are on the device, reports their disk use and deletes the ones
 * no longer needed. Cocos resources are recorded in a local database through LocalResourceDao and
 * unpacked under folders from CocosLocalResFileManager. Audio and video are tracked by
 * YLPlayerDownloaderV2, whose callback-based status query is turned into a suspending call. Reads
 * and deletions run on Dispatchers.IO. deleteUnusedResource splits a list of resources that are
 * still in use by kind, then prunes each store.
 */
package com.vallenix.horizon.predownload

import android.os.Environment
import android.os.StatFs
import app.log2.AppLog
import app.cocos.CocosLocalResFileManager
import selrilin.CocosPresenter
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.ResourceData
import com.vallenix.engine.playerv2.YLPlayerDownloaderV2
import com.vallenix.horizon.predownload.database.LocalResource
import com.vallenix.horizon.predownload.database.LocalResourceDao
import com.vallenix.horizon.predownload.repository.AudioVideoResourceData
import com.vallenix.horizon.predownload.repository.CocosResourceData
import com.vallenix.horizon.predownload.repository.DownloadableResource
import app.util.file.FileUtils
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import resourcedb.ResourceDatabaseProvider

/**
 * cocosCreatorFileManager supplies both the zip directory and the unzip directory.
 * presetResourceManager is used only by loadPresetResources.
 */
class ClassroomResourceManager(
    private val cocosCreatorFileManager: CocosLocalResFileManager,
    private val presetResourceManager: ClassroomPresetResourceManager
) {

    /**
     * The DAO is fetched from ResourceDatabaseProvider on first access. Every use in this class
     * happens inside an IO context.
     */
    private val localResourceDao: LocalResourceDao by lazy {
        createLocalResourceDao()
    }

    /**
     * Bridges the downloader's listener to a coroutine by resuming the waiting continuation with
     * the status array it receives.
     */
    class DownloadStatusCallback(
        private val continuation: CancellableContinuation<Array<YLPlayerDownloaderV2.DownloadStatus>>
    ) : YLPlayerDownloaderV2.DownloadStatusListener {
        override fun onCompleted(statusArray: Array<YLPlayerDownloaderV2.DownloadStatus>) {
            continuation.resume(statusArray)
        }
    }

    /**
     * Delegates to the preset resource manager.
     */
    suspend fun loadPresetResources() {
        presetResourceManager.installPresetResourcesIfNeeded()
    }

    /**
     * Cocos resources are looked up in the local database, audio and video in the player downloader.
     */
    suspend fun isResourceDownloaded(resourceType: ClassroomResourceType, resourceUrl: String): Boolean {
        return withContext(Dispatchers.IO) {
            when (resourceType) {
                ClassroomResourceType.Cocos2dx,
                ClassroomResourceType.CocosCreator -> {
                    // Presence is checked by URL alone; isDownloadFinish is not read here.
                    val resource = localResourceDao.findByUrl(resourceUrl)
                    resource != null
                }
                ClassroomResourceType.Audio,
                ClassroomResourceType.Video -> {
                    val downloadStatuses = getDownloadStatuses()
                    // Audio and video count as downloaded when any download request's path equals
                    // the URL exactly. An empty status array gives false.
                    downloadStatuses.any { it.request.path == resourceUrl }
                }
                else -> false
            }
        }
    }

    /**
     * Stores a record of the downloaded file in the local database.
     */
    fun onResourceDownloadFinish(resourceUrl: String, resourceType: ClassroomResourceType, filePath: String) {
        val localResource = LocalResource(
            resourceUrl = resourceUrl,
            filePath = filePath,
            resourceType = resourceType,
            isDownloadFinish = true
        )

        // The insert is fire-and-forget, so this method returns before the record exists. Whether
        // a record with the same URL is replaced or kept depends on insertIfAbsent.
        MainScope().launch(Dispatchers.IO) {
            localResourceDao.insertIfAbsent(localResource)
        }
    }

    /**
     * Size in bytes of the local resource files plus the downloaded audio and video.
     */
    suspend fun getUsedDiskSize(): Long = withContext(Dispatchers.IO) {
        var totalSize = 0L

        val allResources = localResourceDao.getAll()
        allResources.forEach { resource ->
            totalSize += File(resource.filePath).length()
        }

        val downloadStatuses = getDownloadStatuses()
        downloadStatuses.forEach { status ->
            totalSize += status.downloadSize
        }

        totalSize
    }

    fun getAvailableDiskSpace(): Long {
        val internalStatFs = StatFs(Environment.getDataDirectory().path)
        // This counts the bytes available to the app on the data partition, not the total free
        // space.
        return internalStatFs.availableBytes
    }

    fun hasEnoughDiskSpace(): Boolean {
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes. Having exactly that much available still
        // counts as enough.
        val minFreeSpace = 1024 * 1024 * 1024L // 1GB
        return getAvailableDiskSpace() >= minFreeSpace
    }

    /**
     * Returns the zip path for the given resource type, or an empty string for other types.
     */
    fun getResourcePath(resourceType: ClassroomResourceType, resNodeType: String): String {
        return when (resourceType) {
            ClassroomResourceType.Cocos2dx -> {
                // The zip path depends on both the node type and the Cocos cache root.
                val resourceData = ResourceData(
                    type = resNodeType,
                    rootPath = CocosPresenter.getCachePath()
                )
                resourceData.zipPath
            }
            ClassroomResourceType.CocosCreator -> {
                // resNodeType is ignored here, so every CocosCreator resource gets the same
                // directory.
                cocosCreatorFileManager.getZipDir().absolutePath
            }
            else -> ""
        }
    }

    private suspend fun getDownloadStatuses(): Array<YLPlayerDownloaderV2.DownloadStatus> {
        // Suspends until the downloader reports its statuses; cancelling the caller abandons the
        // wait.
        return suspendCancellableCoroutine { continuation ->
            YLPlayerDownloaderV2.getDownloadStatus(DownloadStatusCallback(continuation))
        }
    }

    private fun createLocalResourceDao(): LocalResourceDao {
        return ResourceDatabaseProvider.getLocalResourceDao()
    }

    /**
     * Deletes unzip folders whose name matches none of the used resource URLs.
     */
    private suspend fun deleteUnusedCocosUnzipFiles(usedLocalResourceUrls: List<String>) =
        withContext(Dispatchers.IO) {
            // Each URL is reduced with FileUtils.getFileNameWithoutExtByUrl, and folder names are
            // compared against that set.
            val usedLocalResourceNames = usedLocalResourceUrls.map { FileUtils.getFileNameWithoutExtByUrl(it) }.toSet()
            val unusedUnzipDirs =
                cocosCreatorFileManager.getUnzipDir().listFiles()?.filter { it.name !in usedLocalResourceNames}
            AppLog.debug("ResourceManager", "deleteUnusedCocosUnzipFiles: $unusedUnzipDirs")
            unusedUnzipDirs?.forEach {
                // Cancellation stops the loop between folders. Folders already removed stay
                // removed.
                ensureActive()
                deleteDirectory(it)
            }
        }

    /**
     * Deletes unused unzip folders, then the files and database records of unused local resources.
     */
    suspend fun deleteUnusedLocalResource(usedLocalResourceUrls: List<String>) {
        withContext(Dispatchers.IO) {
            // Unzip folders are pruned before the zip files and records.
            deleteUnusedCocosUnzipFiles(usedLocalResourceUrls)

            val allLocalResourceData = localResourceDao.getAll()
            // This filters every record, whatever its type, against the exact URL strings.
            val unusedLocalResourceData = allLocalResourceData.filter { it.resourceUrl !in usedLocalResourceUrls }
            unusedLocalResourceData.forEach {
                ensureActive()
                try {
                    val file = File(it.filePath)
                    // The boolean result of delete is ignored, so a file that fails to delete
                    // still loses its record below.
                    file.delete()
                } catch (e: Exception) {
                    AppLog.errorThrowable("ResourceManager", e)
                }
            }
            // Records are removed in one call after the loop. If cancellation throws inside the
            // loop, no records are removed, although some files may already be gone.
            localResourceDao.deleteAll(unusedLocalResourceData)
        }
    }


    /**
     * Deletes every Cocos resource and every audio or video download not in the given list.
     */
    suspend fun deleteUnusedResource(usedResources: List<DownloadableResource>) {
        val usedCocosResources = ArrayList<String>()
        val usedAudioVideo = ArrayList<String>()
        // Resources of any other subtype are ignored and protect nothing.
        usedResources.forEach {
            when (it) {
                is CocosResourceData -> usedCocosResources.add(it.url)
                is AudioVideoResourceData -> usedAudioVideo.add(it.url)
            }
        }
        // Local resources are pruned first, then downloader entries. An empty list for either kind
        // removes everything of that kind.
        deleteUnusedLocalResource(usedCocosResources)
        deleteUnusedVideo(usedAudioVideo)
    }

    private suspend fun deleteUnusedVideo(usedVideos: List<String>) {
        val downloadStatus = getDownloadStatuses()
        for (status in downloadStatus) {
            // Download entries are matched by request path against the URLs. An entry is removed
            // when no URL matches exactly.
            if (status.request.path !in usedVideos) {
                YLPlayerDownloaderV2.remove(status.request)
            }
        }
    }

    private fun deleteDirectory(dir: File) {
        try {
            AppLog.debug("ResourceManager", "delete dir: ${dir.absolutePath}")
            // deleteRecursively returns false on partial failure rather than throwing. The catch
            // only logs exceptions that do escape.
            dir.deleteRecursively()
        } catch (e: Exception) {
            AppLog.errorThrowable("ResourceManager", e)
        }
    }

    companion object
}
