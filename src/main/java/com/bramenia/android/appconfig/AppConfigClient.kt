/*
 * Keeps configs in memory and loads the last saved set from shared preferences when the client is
 * built. It replaces that set with fresh data from the config service on request. refreshConfigs
 * launches a coroutine on the IO dispatcher that runs AppConfigClientGetAllConfigs2. That code
 * reaches the private API, flags, key, mutex and cache through the companion accessors. It writes
 * results back through saveVersion and saveConfigs. The mutex lets only one refresh at a time
 * change the cache, while the concurrent map stays readable during a refresh.
 */
package com.bramenia.android.appconfig

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.bramenia.android.appconfig.data.AppFlags
import com.bramenia.android.appconfig.data.BaseConfig
import com.bramenia.android.appconfig.network.AppConfigApi
import com.bramenia.android.appconfig.network.AppConfigServiceProvider
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Fetches the app's configs from the config service, keeps them by key and saves them under
 * [configKey], so the last fetched set is there again at the next start.
 */
class AppConfigClient private constructor(
    private val application: Application,
    private val configKey: String,
    private val flags: AppFlags,
    private val api: AppConfigApi.AppConfigService,
) {

    private val mutex = Mutex()
    private val cache = ConcurrentHashMap<String, BaseConfig>()
    private val prefs: SharedPreferences =
        application.getSharedPreferences(configKey, Context.MODE_PRIVATE)
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later refreshConfigs
     * calls still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Runs during construction on the calling thread, so saved configs are in the cache before
        // any refresh.
        updateConfigsWithDisk()
    }

    class Builder(
        private val application: Application,
        private val cacheKey: String,
        private val appFlags: AppFlags,
    ) {
        /**
         * Each build creates a separate client with its own scope, mutex and cache.
         */
        fun build(): AppConfigClient =
            AppConfigClient(application, cacheKey, appFlags, AppConfigServiceProvider())
    }

    /**
     * Fetches every config again; the cached ones stay in use until the answer has come.
     */
    fun refreshConfigs(): Job = scope.launch {
        AppConfigClientGetAllConfigs2(this@AppConfigClient).invoke(this)
    }

    private fun updateConfigsWithDisk() {
        // With nothing saved yet, the cache starts empty.
        val json = prefs.getString(KEY_CONFIGS, null) ?: return
        val configs: HashMap<String, BaseConfig>? = try {
            gson.fromJson(json, AppConfigClientUpdateConfigsWithDiskType1().type)
        } catch (e: JsonParseException) {
            // Malformed saved JSON is ignored, leaving the cache empty instead of failing
            // construction.
            null
        }
        configs?.let { cache.putAll(it) }
    }

    companion object {
        private const val KEY_CONFIGS = "app_configs"
        private const val KEY_VERSION = "configs_version"
        private val gson = Gson()

        fun getApi(client: AppConfigClient): AppConfigApi.AppConfigService = client.api

        fun getFlags(client: AppConfigClient): AppFlags = client.flags

        fun getConfigKey(client: AppConfigClient): String = client.configKey

        fun getMutex(client: AppConfigClient): Mutex = client.mutex

        /**
         * Returns the live map, not a copy, so callers change the client's cache directly.
         */
        fun getCache(client: AppConfigClient): MutableMap<String, BaseConfig> = client.cache

        fun saveVersion(client: AppConfigClient, configsVersion: String) {
            // apply commits to memory at once and writes to disk asynchronously.
            client.prefs.edit().putString(KEY_VERSION, configsVersion).apply()
        }

        fun saveConfigs(client: AppConfigClient, configs: Map<String, BaseConfig>) {
            client.prefs.edit().putString(KEY_CONFIGS, gson.toJson(configs)).apply()
        }
    }

}
