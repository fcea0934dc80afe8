/*
 * Factory that queries the config registry with the current screen width and then returns null, so
 * callers never get a client from it.
 */
package com.bramenia.android.common.helper

import com.bramenia.android.appconfig.AppConfigClient
import com.bramenia.android.appconfig.AppConfigRegistry

internal object AppConfigClientFactory : () -> AppConfigClient? {
    override fun invoke(): AppConfigClient? {
        AppConfigRegistry.getConfig(ScreenHelper.getScreenWidth())
        return null
    }
}
