/*
 * File helpers for the cocos file handling: a recursive delete, an existence check that never
 * throws, and zip extraction into a target directory. unzip uses deleteRecursive to remove a
 * partly extracted tree when extraction fails. It reports the error both to the log and to the
 * caller's callback. Errors are logged through a fresh CLogger instance tagged with this object's
 * name.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.filehand

import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

object FileUtils {
    val TAG = "FileUtils"

    private fun log(msg: String) {
        val logger = DPServiceProvider.newInstance<CLogger>()
        logger.extra("class_name", TAG)
        logger.extra("msg", msg)
        logger.log()
    }

    /**
     * 递归删除文件和目录
     */
    fun deleteRecursive(file: File?) {
        // A null or missing file is a no-op.
        if (file == null || !file.exists()) return
        if (file.isFile) {
            file.delete()
        } else if (file.isDirectory) {
            val files = file.listFiles()
            if (!files.isNullOrEmpty()) {
                for (child in files) {
                    // Children go first because File.delete cannot remove a directory that still
                    // has content.
                    deleteRecursive(child)
                }
                file.delete()
            } else {
                file.delete()
            }
        }
    }

    fun exists(cocos: String?): Boolean {
        // Null or empty input returns false without touching the file system.
        if (cocos.isNullOrEmpty()) return false
        return try {
            File(cocos).exists()
        } catch (e: Exception) {
            // Any exception is logged and treated as the file not existing.
            log("cocos file: $cocos error: ${e.message}")
            false
        }
    }

    /**
     * 解压缩
     *
     * @param zipFilePath 待解压缩的文件路径
     * @param unzipPath   解压缩到该目录。
     */
    fun unzip(
        zipFilePath: String,
        unzipPath: String,
        fileName: String,
        errorBack: (String) -> Unit
    ): File {
        // The target is unzipPath/fileName, or unzipPath itself when fileName is empty.
        val unzipFile = if (fileName.isNotEmpty()) {
            File(unzipPath, fileName)
        } else {
            File(unzipPath)
        }

        if (!unzipFile.exists()) {
            unzipFile.mkdirs()
        } else {
            // File.delete removes only a file or an empty directory, so a populated directory is
            // kept and extracted entries are written over it.
            unzipFile.delete()
        }

        try {
            val zipFile = ZipFile(zipFilePath)
            val entries = zipFile.entries()
            // The canonical root resolves . and .. so the check below compares real locations.
            val rootPath = unzipFile.canonicalPath
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                val dstFile = File(unzipFile.absolutePath, entry.name)
                // Reject entries that would be written outside the target directory
                val dstPath = dstFile.canonicalPath
                // With root /a/b, an entry ../x resolves to /a/x and is rejected; adding the
                // separator keeps a sibling such as /a/bc from passing as inside /a/b.
                if (dstPath != rootPath && !dstPath.startsWith(rootPath + File.separator)) {
                    throw SecurityException("Illegal zip entry: ${entry.name}")
                }
                if (!entry.isDirectory) {
                    // Parent directories are created because an archive may list files without
                    // their directory entries.
                    dstFile.parentFile.mkdirs()
                    zipFile.getInputStream(entry).use { input ->
                        FileOutputStream(dstFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                } else {
                    dstFile.mkdirs()
                }
            }
            zipFile.close()
        } catch (e: Exception) {
            // On failure the message, or an empty string when there is none, goes to the log and
            // the callback. The partly extracted tree is then removed.
            log(e.message ?: "")
            errorBack(e.message ?: "")
            deleteRecursive(unzipFile)
        }
        // The target File is returned whether or not extraction succeeded.
        return unzipFile
    }
}
