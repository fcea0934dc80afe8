/*
 * Derives file names and extensions from URLs, and extracts zip archives into a directory. The URL
 * helpers work on the last path segment that Uri parses. On a parse error they log and return an
 * empty string, and they never throw. The suspend unzip extension first checks that the archive
 * and destination exist. It then writes each entry, refusing any entry whose canonical path leaves
 * the destination, and it checks for coroutine cancellation before each entry.
 */
package com.vallenix.horizon.cocoscreator.extensions

import android.net.Uri
import logging.Logger
import java.io.File
import java.util.zip.ZipFile
import kotlin.sequences.asSequence
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import okio.buffer
import okio.sink
import okio.source

// 从 url 中取文件后缀，取不到时返回空串
fun getFileExtByUrl(url: String): String {
    return try {
        url.getFileNameWithExtByUrl().substringBefore('?').substringAfterLast('.', "")
    } catch (e: Exception) {
        Logger.e("", "", e)
        ""
    }
}

fun String.getFileNameWithExtByUrl(): String {
    val lastPathSegment = try {
        // For a URL with no path, lastPathSegment is null, so the result falls back to "".
        Uri.parse(this).lastPathSegment
    } catch (e: Throwable) {
        Logger.e("getFileNameWithExtByUrl", null, e)
        return ""
    }
    return lastPathSegment ?: ""
}

fun String.getFileNameWithoutExtByUrl(): String {
    return try {
        // The result keeps only the text before the first dot, so "a.tar.gz" gives "a", and a name
        // without a dot comes back whole.
        getFileNameWithExtByUrl().split(".")[0]
    } catch (e: Throwable) {
        Logger.e("getFileNameWithoutExtByUrl", null, e)
        ""
    }
}

/**
 * Unlike getFileExtByUrl, a string with no dot returns itself unchanged, while "archive.tar.gz"
 * gives "gz".
 */
val String.extension: String
    get() = substringAfterLast(".")

/**
 * 解压缩 zip 文件
 */
suspend fun String.unzipFileToDestinationPath(
    destPath: String,
    overwrite: Boolean = true
) = coroutineScope {
    // 解析文件 file
    val unzipFile = File(this@unzipFileToDestinationPath)
    // The source must be an existing regular file, so a directory path is rejected here.
    if (!unzipFile.exists() || !unzipFile.isFile) {
        throw Exception("file not exist")
    }

    val unzipDir = File(destPath)
    // mkdirs() returning false while the directory is still missing means it could not be created.
    if (!unzipDir.exists() && !unzipDir.mkdirs()) {
        throw Exception("dest dir not exist")
    }
    // The canonical form resolves ".." and symlinks, so it serves as the fixed boundary that each
    // entry is checked against.
    val unzipDirCanonicalPath = unzipDir.canonicalPath

    ZipFile(unzipFile).use { zipFile ->
        val entries = zipFile.entries()
        // An archive with no entries fails before anything is written.
        if (!entries.iterator().asSequence().iterator().hasNext()) {
            throw Exception("zip file not exist")
        }

        zipFile.entries().iterator().asSequence().forEach { entry ->
            ensureActive()
            val entryDestination = File(unzipDir, entry.name)
            // 条目路径不得跳出目标目录
            val entryCanonicalPath = entryDestination.canonicalPath
            // With destination /data/out, entry "../x" resolves to /data/x and is rejected; the
            // trailing separator also rejects a sibling such as /data/out2.
            if (entryCanonicalPath != unzipDirCanonicalPath &&
                !entryCanonicalPath.startsWith(unzipDirCanonicalPath + File.separator)
            ) {
                throw Exception("invalid zip entry")
            }
            // Parent directories are created because a file entry may come before, or without, its
            // directory entry.
            entryDestination.parentFile?.mkdirs()
            if (entry.isDirectory) {
                entryDestination.mkdirs()
            } else if (overwrite || !entryDestination.exists()) {
                zipFile.getInputStream(entry).use { token ->
                    token.source().buffer().use { bufferedSource ->
                        entryDestination.sink().buffer().use { bufferedSink ->
                            bufferedSink.writeAll(bufferedSource)
                        }
                    }
                }
            }
        }
    }
}
