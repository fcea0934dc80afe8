/*
 * Checks whether this is the main process by comparing the resolved process name with the
 * application's declared process name.
 */
package com.bramenia.android.frog.utils

import android.content.Context

internal fun Context.isMainProcess(): Boolean? = try {
    val processName = packageManager.getApplicationInfo(this.packageName, 0).processName
    val current = ProcessNameResolver.getProcessName(this)
    (current != null && current == processName).also { matches ->
        if (!matches) {
            FrogDebugLogger.error("Frog in multi process mode, current: $current, main: $processName")
        }
    }
} catch (e: Exception) {
    // Any exception during the lookup gives null, meaning the answer is unknown.
    null
}
