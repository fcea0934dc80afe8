/*
 * Finds and caches the current process name. On API 28 and later it asks Application directly. On
 * older versions it reads the proc cmdline file, then falls back to the activity manager's list of
 * running processes. A name that is found is stored in a field and returned on later calls.
 */
package com.bramenia.android.frog.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import device.id.DeviceIdentity
import java.io.FileInputStream

object ProcessNameResolver {

    private var processName: String? = null

    /**
     * Get application process name
     */
    @JvmStatic
    fun getProcessName(context: Context): String? {
        when {
            // A null or empty cached value triggers a fresh lookup, so an empty name is never
            // treated as cached.
            !processName.isNullOrEmpty() -> return processName
            Build.VERSION.SDK_INT >= 28 -> {
                processName = Application.getProcessName()
                return processName
            }
            else -> {
                // read /proc/self/cmdline
                readProcCmdline()?.let {
                    processName = it
                    return processName
                }

                // read manager
                getProcessNameFromManager(context)?.let {
                    processName = it
                    return processName
                }
            }
        }
        return null
    }

    private fun getProcessNameFromManager(context: Context): String? {
        val myPid: Int = Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val processes = DeviceIdentity.getRunningProcesses(activityManager) ?: return null
        // Matches on pid; gives null when the list has no entry for this process.
        return processes.firstOrNull { it.pid == myPid }?.processName
    }

    private fun readProcCmdline(): String? {
        val file = "/proc/${Process.myPid()}/cmdline"
        val buffer = ByteArray(1024)
        val stream = FileInputStream(file)
        return runCatching {
            val length: Int = stream.use { it.read(buffer) }
            // Cmdline holds NUL-separated arguments, so the text before the first NUL is the
            // process name. A read of zero bytes, end of file or an error gives null.
            if (length > 0) String(buffer, 0, length).substringBefore('\u0000').trim() else null
        }.getOrNull()
    }

}
