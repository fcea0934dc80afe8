/*
 * Manages the room_resource folder under the app's private files directory, creating it when
 * missing. clearOldResources passes that folder to cleanupExpiredFiles with a 30-day limit.
 */
package com.vallenix.horizon.base.utils

import android.content.Context
import java.io.File

class RoomResourceManager(private val context: Context) { // 根目录需上下文

    /**
     * 清理过期资源
     */
    suspend fun clearOldResources() {
        val roomResourceDir = getRoomResourceDir() // 资源根目录

        roomResourceDir.cleanupExpiredFiles(expiredDays = 30) // 清理超过30天的文件
    }

    fun getRoomResourceDir(): File {
        // 使用应用私有文件目录（无需存储权限）
        val file = File(context.filesDir, "room_resource") // /files/room_resource
        if (!file.exists()) file.mkdirs() // 自动创建目录
        return file
    }

    companion object {
    }

}
