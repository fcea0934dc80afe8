/*
 * Picks a log server for the online or test environment and builds the stream URL from it, keeping
 * the host list in SharedPreferences between runs. getStreamUrl calls resolveHost, which on its
 * first call reads the saved list, falls back to the built-in defaults when the list is unusable,
 * picks one host at random and keeps it for the life of the instance. It then starts a background
 * updateHosts run, which asks hosts for a fresh list through fetchHosts and saves the result for a
 * later instance.
 */
package com.bramenia.android.common.log

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.bramenia.android.common.log.utils.OkHttpClientFactory
import com.bramenia.android.common.log.utils.RequestCommonParams
import com.bramenia.android.common.log.utils.appendCommonParams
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

/**
 * The scope runs on a SupervisorJob, so one failed refresh does not cancel the others; each launch
 * supplies its own dispatcher.
 */
class CommonLogHost(
    private val testHosts: List<String> = DEFAULT_TEST_HOSTS,
    private val onlineHosts: List<String> = DEFAULT_ONLINE_HOSTS
) : CoroutineScope {

    companion object {

        private const val CLOG_URLS_PATH = "/tutor-clog/android/urls"

        private const val CLOG_STREAM_PATH = "/tutor-clog/android/log/v2/stream"

        private val DEFAULT_TEST_HOSTS = listOf(
            "https://clog.bramenia.biz",
            "https://clog2.bramenia.biz"
        )

        private val DEFAULT_ONLINE_HOSTS = listOf(
            "https://clog.bramenia.com",
            "https://clog2.bramenia.com",
            "https://clog3.bramenia.com",
            "https://clog4.bramenia.com",
            "https://clog5.bramenia.com",
            "https://clog6.bramenia.com"
        )
    }

    /**
     * Once set, this is never cleared, so later calls return it even when they pass a different
     * isOnline.
     */
    private var currentHost: String? = null

    private val scope = CoroutineScope(SupervisorJob())

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val gson: Gson by lazy { Gson() }

    /**
     * The list must not be empty, because Random.nextInt(0) throws.
     */
    private fun pickRandomHost(list: List<String>) = list[Random.nextInt(list.size)]

    suspend fun fetchHosts(host: String, commonParams: RequestCommonParams): List<String>? =
        withContext(Dispatchers.IO) {
            // Yields null on a non-2xx response, an IOException, unparseable JSON, or a missing or
            // empty urls field, so callers only have to check for null.
            return@withContext try {
                OkHttpClientFactory.getClient().newCall(
                    Request.Builder()
                        .get()
                        .url("$host$CLOG_URLS_PATH".appendCommonParams(commonParams))
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build()
                ).execute().use {
                    if (!it.isSuccessful) {
                        return@withContext null
                    }
                    val hosts = try {
                        gson.fromJson<Hosts>(
                            it.body?.string(),
                            object : TypeToken<Hosts>() {}.type
                        )
                    } catch (e: JsonParseException) {
                        null
                    }
                    // An empty list is turned into null, so updateHosts moves on to the next host
                    // instead of saving nothing.
                    return@use hosts?.urls?.takeIf { it.isNotEmpty() }
                }
            } catch (e: IOException) {
                null
            }
        }

    /**
     * The expected body is {"urls": [...]}; a missing field stays null.
     */
    data class Hosts(val urls: List<String>? = null)

    /**
     * Synchronized so that concurrent first calls do not each pick a host and start their own
     * refresh.
     */
    @Synchronized
    fun resolveHost(context: Context, isOnline: Boolean, commonParams: RequestCommonParams): String {
        if (currentHost == null) {
            val hostSp = context.getSharedPreferences(
                if (isOnline) "com.bramenia.android.common.log.onlineCommonLogHosts"
                else "com.bramenia.android.common.log.testCommonLogHosts",
                Context.MODE_PRIVATE
            )
            val defaultHosts = if (isOnline) onlineHosts else testHosts

            // Cached hosts are only trusted if at least one of them is among the defaults.
            fun List<String>?.preferValidHosts(): List<String> {
                return this?.takeIf { l -> l.any { it in defaultHosts } }?.takeIf { it.isNotEmpty() } ?: defaultHosts
            }

            val target = hostSp.getString("commonLogHosts", null)?.let {
                try {
                    gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
                } catch (e: JsonParseException) {
                    null
                }
            }.preferValidHosts()

            // The host is picked from the saved list before any refresh; the refreshed list only
            // affects instances created later.
            currentHost = pickRandomHost(target)
            // The callback overwrites the saved list; apply() writes it asynchronously.
            updateHosts(currentHost!!, target, commonParams, isOnline) {
                hostSp.edit().putString(
                    "commonLogHosts",
                    gson.toJson(it, object : TypeToken<List<String>>() {}.type)
                ).apply()
            }
        }
        return currentHost!!
    }

    fun getStreamUrl(context: Context, isOnline: Boolean, commonParams: RequestCommonParams): String {
        return "${resolveHost(context, isOnline, commonParams)}$CLOG_STREAM_PATH".appendCommonParams(commonParams)
    }

    // Asks the current host for the host list, then the other fallback hosts in turn, else hands back the defaults.
    fun updateHosts(
        currentHost: String,
        fallbackHosts: List<String>,
        commonParams: RequestCommonParams,
        isOnline: Boolean,
        block: (list: List<String>) -> Unit
    ) = launch(Dispatchers.IO) {
        fetchHosts(currentHost, commonParams)?.let {
            block(it)
            return@launch
        }
        // Hosts are tried one after another, skipping the one already asked, and the first usable
        // answer stops the loop.
        fallbackHosts.filter { it != currentHost }.forEach { map ->
            fetchHosts(map, commonParams)?.let {
                block(it)
                return@launch
            }
        }
        // If no host answers, the defaults are saved, replacing any earlier saved list.
        block(if (isOnline) onlineHosts else testHosts)
    }
}
