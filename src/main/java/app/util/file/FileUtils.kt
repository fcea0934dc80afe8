/*
 * Pulls file names and extensions out of URLs and extracts zip archives. The URL helpers start
 * from the last path segment Uri.parse gives. If something throws, they log the error and return
 * an empty string.
 */
package app.util.file

import android.net.Uri
import app.log2.AppLog
import com.vallenix.horizon.base.extensions.getAppLog
import java.io.File
import java.util.zip.ZipFile
import okio.buffer
import okio.sink
import okio.source

fun getExtByUrl(url: String): String {
    return try {
        // A path ending in b.tar.gz gives gz. A name with no dot gives an empty string. Anything
        // from a '?' on is cut off first.
        url.getFileNameWithExtByUrl().substringBefore('?').substringAfterLast('.', "")
    } catch (e: Exception) {
        AppLog.logError("", "", e)
        ""
    }
}

fun String.getFileNameWithExtByUrl(): String = runCatching {
    Uri.parse(this).lastPathSegment.orEmpty()
}.getOrElse {
    getAppLog().e("getFileNameWithExtByUrl", throwable = it)
    ""
}

fun String.getFileNameWithoutExtByUrl(): String {
    return runCatching {
        // Keeps the text before the first dot, so b.tar.gz gives b, not b.tar.
        getFileNameWithExtByUrl().split(".")[0]
    }.getOrElse {
        getAppLog().e("getFileNameWithoutExtByUrl", throwable = it)
        ""
    }
}

// Extracts the zip file at this path into destPath; existing files are only overwritten when cover is true.
fun String.unzip(destPath: String, cover: Boolean = true) {
    val zipFile = File(this)
    if (!zipFile.exists() || !zipFile.isFile) {
        throw Exception("file not exist")
    }
    val destDirFile = File(destPath)
    if (!destDirFile.exists()) {
        val result = destDirFile.mkdirs()
        if (!result) {
            throw Exception("dest dir not exist")
        }
    }

    val destDirPath = destDirFile.canonicalPath
    val zipFile2 = ZipFile(zipFile)
    zipFile2.use {
        // An archive with no entries is rejected before anything is written.
        if (it.entries().iterator().asSequence().none()) {
            throw Exception("zip file not exist")
        }
        for (entry in it.entries().iterator().asSequence()) {
            val destFile = File(destDirFile, entry.name)
            // Canonical paths resolve '..', so an entry that would land outside destPath throws.
            // Entries extracted before it stay on disk.
            val destFilePath = destFile.canonicalPath
            if (destFilePath != destDirPath && !destFilePath.startsWith(destDirPath + File.separator)) {
                throw Exception("zip entry outside dest dir")
            }
            // Parents are created for every entry, since a file entry can come before its
            // directory entry.
            destFile.parentFile?.mkdirs()
            if (entry.isDirectory) {
                destFile.mkdirs()
            } else {
                if (!cover && destFile.exists()) {
                    continue
                }

                val inputStream = it.getInputStream(entry)
                inputStream.use { inp ->
                    val source = inp.source().buffer()
                    source.use { src ->
                        val sink = destFile.sink().buffer()
                        // The sink replaces any existing content of destFile. The nested use
                        // blocks close the sink, the source and the entry stream.
                        sink.use { snk ->
                            snk.writeAll(src)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The functions above as one object, the form in which the cocos and download code calls them.
 */
object FileUtils {
    fun getExtByUrl(url: String): String = app.util.file.getExtByUrl(url)

    fun getFileNameWithExtByUrl(url: String): String = url.getFileNameWithExtByUrl()

    fun getFileNameWithoutExtByUrl(url: String): String = url.getFileNameWithoutExtByUrl()

    fun unzip(zipPath: String, destPath: String, cover: Boolean = true) = zipPath.unzip(destPath, cover)
}
