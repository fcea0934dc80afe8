/*
 * Maps script-supplied keys to resource URLs, downloads each URL into the room resource directory,
 * and answers lookups with the local path once the file exists. inject records the mapping and
 * starts a download through DownloadManager. evaluate derives the same file name from the URL and
 * returns null until the file is on disk. onDestroy cancels the download task of every stored URL.
 */
package app.script

import androidx.fragment.app.FragmentActivity
import app.download2.DownloadListener
import app.download2.DownloadManager
import app.log2.AppLog
import app.util.file.FileUtils
import app.util.file.Md5Helper
import com.vallenix.horizon.base.utils.RoomResourceManager
import com.vallenix.horizon.live.classroom.module.BaseRoomModule
import java.io.File

class ResourceModule(
    activity: FragmentActivity,
    private val appDirectoryManager: RoomResourceManager
) : BaseRoomModule(activity), ScriptBridge {

    private val cacheDir = appDirectoryManager.getRoomResourceDir()
    private val resourceMap = mutableMapOf<String, String?>()

    companion object {
        private const val TAG = "ResourceModule"
    }

    override fun onInit() {}

    override fun onDestroy() {
        clearResources()
    }

    override fun inject(key: String?, url: String?) {
        AppLog.info(TAG, "saveResource,key:$key,url:$url")
        key ?: return
        // A null url still replaces any earlier mapping for the key, so evaluate then returns null
        // for it.
        resourceMap[key] = url
        url?.let { downloadResource(it) }
    }

    override fun evaluate(key: String): String? {
        val url = resourceMap[key]
        // Null when the key is unknown, its url is null, or the download has not yet produced the
        // file.
        val resourcePath = url?.let { resourceFile(it).takeIf(File::exists) }?.absolutePath
        AppLog.info(TAG, "getResourcePath,key:$key,url:$url,path:$resourcePath")
        return resourcePath
    }

    private fun clearResources() {
        resourceMap.values.filterNotNull().forEach { DownloadManager.getInstance().cancelTask(it) }
    }

    private fun downloadResource(url: String) {
        val targetFilePath = getResourceFilePath(url)
        DownloadManager.getInstance().download(url, targetFilePath, ResourceDownloadListener())
    }

    private fun resourceFile(url: String): File {
        // The name is the URL's MD5 plus its extension when getExtByUrl finds one, else the bare
        // MD5, so download and lookup agree on the path.
        val fileName = Md5Helper.getStringMd5(url).let { md5 ->
            FileUtils.getExtByUrl(url).takeIf { it.isNotEmpty() }?.let { "$md5.$it" } ?: md5
        }
        return File(cacheDir, fileName)
    }

    fun getResourceFilePath(url: String): String {
        return resourceFile(url).absolutePath
    }

    private class ResourceDownloadListener : DownloadListener {
        override fun onStart(url: String) {
            AppLog.info(TAG, "download onStart,url:$url")
        }

        override fun onComplete(url: String, filePath: String, isNewDownload: Boolean) {
            AppLog.info(TAG, "download onComplete,url:$url")
        }

        override fun onError(url: String, error: Exception) {
            AppLog.info(TAG, "download onError,url:$url,error:${error.message}")
        }
    }
}
