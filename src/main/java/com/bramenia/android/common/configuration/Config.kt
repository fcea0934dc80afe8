/*
 * Nothing is cached: each call reads the debuggable flag from the current application. With no
 * application, isTestMode is false and isOnline is true.
 */
package com.bramenia.android.common.configuration

import android.content.pm.ApplicationInfo
import com.bramenia.android.common.util.AppGlobals

/**
 * Build-wide mode of the common code: a debuggable build runs in test mode (failed checks throw,
 * test hosts), a release build is online.
 */
object Config {

    @JvmStatic
    fun isTestMode(): Boolean {
        val app = AppGlobals.getApplication() ?: return false
        return app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    @JvmStatic
    fun isOnline(): Boolean = !isTestMode()
}
