/*
 * Finds the current process's name and caches it in a field for later calls. From Android P it
 * asks the platform. On older versions it reads the process's cmdline file and, if that returns
 * null, looks up its own pid among the running processes. A null or empty cached value is not
 * treated as found, so the next call resolves it again.
 */
package com.bramenia.android.common.log.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import device.id.DeviceIdentity
import java.io.FileInputStream

object ProcessNameResolver {
    private var processName: String? = null

    @JvmStatic
    fun getProcessName(context: Context): String? {
        if (processName.isNullOrEmpty().not()) {
            return processName
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = android.app.Application.getProcessName()
            return processName
        }
        processName = readCmdlineProcessName()
        if (processName != null) {
            return processName
        }
        processName = findProcessNameByPid(context)
        return processName
    }

    private fun findProcessNameByPid(context: Context): String? {
        val pid = Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val process = DeviceIdentity.getRunningProcesses(activityManager)?.firstOrNull { it.pid == pid }
        return process?.processName
    }

    private fun readCmdlineProcessName(): String? {
        val path = "/proc/${Process.myPid()}/cmdline"
        val buf = ByteArray(1024)
        return FileInputStream(path).runCatching {
            use { inputStream ->
                val read = inputStream.read(buf)
                if (read > 0) {
                    // cmdline separates arguments with NUL bytes, so the text before the first one
                    // is the process name.
                    String(buf, 0, read).substringBefore('\u0000').trim()
                } else {
                    null
                }
            }
        }.getOrNull()
    }
}
