/*
 * Runs one full refresh for a client while holding its mutex. It fetches configs with the flags as
 * query parameters and saves the returned version. It then replaces the cache contents and saves
 * them to disk. HTTP and IO errors are printed and leave no configs, so the cache keeps its old
 * contents.
 */
package com.bramenia.android.appconfig

import com.bramenia.android.appconfig.data.BaseConfig
import com.bramenia.android.appconfig.data.BaseConfigWrap
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import java.io.IOException

internal class AppConfigClientGetAllConfigs2(private val appConfigClient: AppConfigClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = AppConfigClient.getMutex(appConfigClient)
        // Held through the disk save as well, so two refreshes never interleave clearing and
        // filling the cache.
        mutex.lock()
        try {
            val allConfigs = mutableListOf<BaseConfig>()
            try {
                val api = AppConfigClient.getApi(appConfigClient)
                val flags = AppConfigClient.getFlags(appConfigClient)
                val configKey = AppConfigClient.getConfigKey(appConfigClient)
                // A null reply returns early; the finally block still releases the mutex.
                val result: BaseConfigWrap = api.getConfigs(flags.toQueryMap()) ?: return
                allConfigs.addAll(result.appConfigs)
                AppConfigClient.saveVersion(appConfigClient, result.configsVersion)
            } catch (e: HttpException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // A failed or empty fetch keeps the cached configs; a full one replaces them all.
            if (allConfigs.isNotEmpty()) {
                val cache = AppConfigClient.getCache(appConfigClient)
                // Cleared first so keys absent from the new set drop out; with duplicate keys the
                // later config wins.
                cache.clear()
                allConfigs.forEach { cache[it.key] = it }
                AppConfigClientUpdateAllConfigs1(appConfigClient).invoke(scope)
            }
        } finally {
            mutex.unlock()
        }
    }
}
