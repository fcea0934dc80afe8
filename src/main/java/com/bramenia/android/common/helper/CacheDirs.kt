/*
 * Null directories are dropped, and no application gives an empty list. With external storage
 * unavailable, only the internal cache path remains.
 */
package com.bramenia.android.common.helper

import com.bramenia.android.common.util.AppGlobals

/**
 * The app's cache directories, external first.
 */
internal object CacheDirs {
    fun getCacheDirs(): List<String> {
        val app = AppGlobals.getApplication() ?: return emptyList()
        return listOfNotNull(app.externalCacheDir, app.cacheDir).map { it.path }
    }
}
