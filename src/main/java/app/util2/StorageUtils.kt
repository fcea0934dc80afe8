/*
 * Creates files with their parent folders and resolves one storage directory for the app, cached
 * for the process. The directory is the first of a fixed list of external paths under
 * android/data/<package> that exists or can be created, else a fallback under external storage or
 * the internal files dir; the result is returned even if it could not be created.
 */
package app.util2

import android.content.Context
import android.os.Environment
import app.log2.AppLog
import java.io.File
import java.io.IOException

object StorageUtils {

    @JvmStatic
    @Throws(IOException::class)
    fun createFileSafely(file: File): Boolean{
        val folder = file.parentFile
        // A parent that exists as a plain file is deleted so the directories can be made; a
        // missing parent just gets created.
        if( folder != null && !folder.isDirectory){
            folder.delete()
            folder.mkdirs()
        }
        // False when the file already exists; IOException when it cannot be created.
        return file.createNewFile()
    }

    @Volatile
    private var storeDir : File? = null

    @JvmStatic
    @Synchronized
    fun getStoreDir(context: Context): File {
        // Computed once under the lock and kept; the directory is not rechecked on later calls.
        if (storeDir == null) {
            storeDir = findStoreDir(context)
        }
        return storeDir!!
    }

    private fun candidateDirs(context: Context): Array<String> =
        arrayOf(
            "/sdcard/android/data/" + getAppPackageName(context) + "/",
            "/mnt/sdcard/android/data/" + getAppPackageName(context) + "/",
            "/sdcard2/android/data/" + getAppPackageName(context) + "/",
            "/mnt/sdcard2/android/data/" + getAppPackageName(context) + "/",
            "/udisk/android/data/" + getAppPackageName(context) + "/",
            "/mnt/udisk/android/data/" + getAppPackageName(context) + "/"
        )

    private fun findStoreDir(context: Context): File {
        for (candidate in candidateDirs(context)) {
            val dir = File(candidate)
            if (ensureDirExists(dir)) {
                return dir
            }
        }
        // 目录创建不了，返回默认目录，可能无法使用
        val dir = getFallbackDir(context)
        if (ensureDirExists(dir)) {
            return dir
        }
        AppLog.error("FileUtils", "create store-dir failed : " + dir.absolutePath)
        return dir
    }

    fun ensureDirExists(dir: File): Boolean {
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.exists()
    }

    private fun getFallbackDir(context: Context): File {
        return if (isExternalStorageMounted()) {
            File(Environment.getExternalStorageDirectory().absolutePath + "/Android/data/" + getAppPackageName(context))
        } else {
            context.filesDir
        }
    }

    fun getAppPackageName(context: Context): String {
        return context.packageName
    }

    private fun isExternalStorageMounted(): Boolean {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(), ignoreCase = true)
    }
}
