package com.bramenia.android.appconfig

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that saves the cache of the given client to disk.
 */
internal class AppConfigClientUpdateAllConfigs1(private val appConfigClient: AppConfigClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cache = AppConfigClient.getCache(appConfigClient)
        AppConfigClient.saveConfigs(appConfigClient, HashMap(cache))
    }
}
