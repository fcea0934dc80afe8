package com.bramenia.android.appconfig

import com.bramenia.android.appconfig.data.AppFlags
import com.bramenia.android.appconfig.network.AppConfigApi
import kotlinx.coroutines.sync.Mutex

abstract class AppConfigClient {

    abstract class Builder

    /**
     * Static accessors that let the helper classes reach a client's API, flags, lock, cache and
     * version.
     */
    companion object {
        fun getApi(client: AppConfigClient): AppConfigApi = TODO()

        fun getFlags(client: AppConfigClient): AppFlags = TODO()

        fun getConfigKey(client: AppConfigClient): String = TODO()

        fun getMutex(client: AppConfigClient): Mutex = TODO()

        fun getCache(client: AppConfigClient): AppConfigMarker = TODO()

        fun saveVersion(client: AppConfigClient, configsVersion: String): Unit = TODO()
    }

}
