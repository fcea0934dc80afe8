/*
 * Builds the stats stream URL by picking a random host from a host list and refreshes that list in
 * the background. The list comes from SharedPreferences, with separate files for online and test
 * mode, or from the built-in lists when nothing usable is cached. Each call to getServiceUrl
 * starts a refresh on this class's own scope. The refresh asks the chosen host, then the other
 * hosts, for a new list and writes the result back under the key "carpHosts". Only later calls see
 * the refreshed list; the URL returned now always uses the host picked from the current list.
 */
package com.bramenia.android.carp

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bramenia.android.carp.utils.OkHttpClientFactory
import com.bramenia.android.carp.utils.RequestCommonParams
import com.bramenia.android.carp.utils.appendCommonParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Request
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

internal class CarpHost(
        private val testHosts: List<String> = defaultTestHosts,
        private val onlineHosts: List<String> = defaultOnlineHosts
) : CoroutineScope {
    companion object {
        internal val defaultTestHosts = listOf("https://stat1.test.example", "https://stat2.test.example")
        internal val defaultOnlineHosts = listOf("https://stat1.online.example", "https://stat2.online.example",
                "https://stat3.online.example", "https://stat4.online.example", "https://stat5.online.example",
                "https://stat6.online.example")
    }

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later calls can still
     * launch refreshes; the scope has no dispatcher, so updateHosts passes Dispatchers.IO itself.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private val gson by lazy { Gson() }

    // Returns null when the text is not valid JSON for the requested type.
    private inline fun <reified T> String.parsed(): T? = try {
        // The anonymous TypeToken keeps the full generic type, so a List<String> target is read as
        // strings rather than as raw maps.
        gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
    } catch (e: JsonParseException) {
        null
    }

    private inline fun <reified T> T.toJsonStr(): String = gson.toJson(this, object : TypeToken<T>() {}.type)

    fun getServiceUrl(context: Context, isOnline: Boolean, params: RequestCommonParams): String {
        val sharedPreferences = context.getSharedPreferences(
                if (isOnline) "com.bramenia.android.carp.onlineCarpHosts" else "com.bramenia.android.carp.testCarpHosts",
                Context.MODE_PRIVATE
        )

        val defaultHosts = if (isOnline) {
            onlineHosts
        } else {
            testHosts
        }
        val hosts = sharedPreferences.getString("carpHosts", null)
                ?.parsed<List<String>>()
                ?.let {
                    // Cached hosts are only used while at least one of them is a built-in host.
                    if (it.any { host -> host in defaultHosts }) {
                        it
                    } else {
                        defaultHosts
                    }
                }
                ?: defaultHosts

        // Random.nextInt throws on an empty list, which can only happen if a built-in list passed
        // to the constructor is empty.
        val selectedHost = pickRandomHost(hosts)
        updateHosts(selectedHost, hosts, params, isOnline) {
            sharedPreferences.edit().putString("carpHosts", it.toJsonStr()).apply()
        }

        return "$selectedHost/tutor-carp/android/stat/stream".appendCommonParams(params)
    }

    private fun pickRandomHost(hosts: List<String>) = hosts[Random.nextInt(hosts.size)]

    /**
     * The first host that returns a non-empty list wins: the selected host first, then each other
     * host in list order.
     */
    private fun updateHosts(
            selectedHost: String,
            fallbackHosts: List<String>,
            params: RequestCommonParams,
            isOnline: Boolean,
            block: (List<String>) -> Unit
    ) = launch(Dispatchers.IO) {
        val hosts = fetchHosts(selectedHost, params)
        if (hosts != null) {
            block(hosts)
            return@launch
        }
        fallbackHosts.filter {
            it != selectedHost
        }.forEach {
            val fallbackHosts2 = fetchHosts(it, params)
            if (fallbackHosts2 != null) {
                block(fallbackHosts2)
                return@launch
            }
        }
        // When every host fails, the built-in list is stored, which also replaces a cached list
        // that pointed at dead hosts.
        block(if (isOnline) onlineHosts else testHosts)
    }

    /**
     * Returns null for a non-2xx response, a missing body, malformed JSON, a missing or empty urls
     * field, or an IOException; FORCE_NETWORK skips the HTTP cache so the list is always fresh.
     */
    private suspend fun fetchHosts(host: String, params: RequestCommonParams) = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().get()
                    .url("$host/tutor-carp/android/urls".appendCommonParams(params))
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build()
            // use closes the response body on every path, including the early null results.
            OkHttpClientFactory.okHttpClient.newCall(request).execute().use {
                if (it.isSuccessful) {
                    it.body?.string()
                            ?.let {
                                it.parsed<Hosts>()
                            }
                            ?.urls
                            ?.takeIf {
                                it.isNullOrEmpty().not()
                            }
                } else {
                    null
                }
            }
        } catch (e: IOException) {
            null
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The list endpoint must answer with an object whose urls field holds the host strings.
     */
    data class Hosts(val urls: List<String>? = null)
}
