package com.bramenia.android.appconfig

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that works on the cache of the given client.
 */
internal class AppConfigClientUpdateAllConfigs1(private val appConfigClient: AppConfigClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TODO()
        AppConfigClient.getCache(appConfigClient)
    }
}
