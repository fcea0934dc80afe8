/*
 * Deletes every file under a directory tree whose last modification is older than a given number
 * of days. The work runs on the IO dispatcher and checks for cancellation before each file.
 */
package com.vallenix.horizon.base.utils

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.days
import app.log2.AppLog

/**
 * 清理目录下所有文件中存在超过 [expiredDays] 天的文件
 * @receiver 要清理的目录
 * @param expiredDays 文件过期天数
 */
suspend fun File.cleanupExpiredFiles(expiredDays: Int) {
    withContext(Dispatchers.IO) {
        runCatching {
            if (!this@cleanupExpiredFiles.exists() || !this@cleanupExpiredFiles.isDirectory) {
                // 目录不存在或不是目录，直接返回
                AppLog.warn("FileUtils", "cleanupExpiredFiles: directory not exists or not a directory: ${this@cleanupExpiredFiles.absolutePath}")
                // Leaves the whole function, so the completion message is not logged.
                return@withContext
            }

            // Taken once, so every file is measured against the same moment.
            val currentTime = System.currentTimeMillis()

            // The walk reaches subdirectories too, but only files are deleted and directories stay
            // even when emptied.
            this@cleanupExpiredFiles.walkTopDown()
                .filter { it.isFile }
                .forEach { file ->
                    // 在循环中检查协程是否被取消
                    ensureActive()

                    // Each file gets its own catch, so one failing file does not stop the rest of
                    // the walk.
                    runCatching {
                        // With expiredDays 7 the limit is 604,800,000 ms: a file modified 8 days
                        // ago is deleted, while one exactly 7 days old is kept because the test is
                        // strictly greater.
                        val ageMillis = currentTime - file.lastModified()
                        val maxAgeMillis = expiredDays.days.inWholeMilliseconds
                        if (ageMillis > maxAgeMillis) {
                            // 文件超过过期天数未修改，删除它
                            if (file.delete()) {
                                // The logged age is whole days, rounded down by integer division.
                                AppLog.info(
                                    "FileUtils", "cleanupExpiredFiles: deleted expired file: ${file.name}, age: ${ageMillis / (24 * 60 * 60 * 1000)} days"
                                )
                            } else {
                                AppLog.warn("FileUtils", "cleanupExpiredFiles: failed to delete file: ${file.name}")
                            }
                        }
                    }

                }
            AppLog.info("FileUtils", "cleanupExpiredFiles: completed for: ${this@cleanupExpiredFiles.absolutePath}")
        }.onFailure {
            AppLog.logError("FileUtils", "cleanupExpiredFiles: error during cleanup", it)
        }
    }
}
