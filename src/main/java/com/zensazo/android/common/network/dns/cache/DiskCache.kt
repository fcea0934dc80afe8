/*
 * Persists DNS results per host in a private SharedPreferences file as Gson JSON lists of
 * CacheEntity. loadDiskCache reads them back and drops hosts whose lists are stale or unreadable.
 */
package com.zensazo.android.common.network.dns.cache

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zensazo.android.common.network.dns.DiskCacheConfig
import expiry.LogEntry

class DiskCache(context: Context, private val diskCacheConfig: DiskCacheConfig) {

    private val prefs = context.getSharedPreferences(DNS_CACHE_FILENAME, Context.MODE_PRIVATE)

    /**
     * A host's list counts as expired as soon as any single entry is, judged against the
     * configured disk expiry time rather than the entry's own ttl.
     */
    private fun List<CacheEntity>.isExpired(expiredTime: Long): Boolean {
        return any { LogEntry.isExpired(it.timestamp, expiredTime) }
    }

    fun add(host: String?, list: List<CacheEntity>) {
        val value = try {
            gsonInstance.toJson(list)
        } catch (e: Exception) {
            // serialization failed, nothing is stored
            return
        }
        // apply writes asynchronously; a later add for the same host replaces the stored list.
        prefs.edit()
            .putString(host, value)
            .apply()
    }

    fun loadDiskCache(): Map<String, List<CacheEntity>> {
        val map = mutableMapOf<String, List<CacheEntity>>()
        val removedKey = mutableListOf<String>()

        val expiredTime = diskCacheConfig.diskCacheExpiredTime
        prefs.all.forEach { (key, rawValue) ->
            try {
                val entityList: List<CacheEntity> = gsonInstance.fromJson(rawValue as String, object : TypeToken<List<CacheEntity>>(){}.type)
                if (entityList.isExpired(expiredTime)) {
                    removedKey += key
                } else {
                    map[key] = entityList
                }
            } catch (throwable: Exception) {
                // Also reached when a stored value is not a String and the cast fails, so such
                // keys are removed as well.
                removedKey += key
            }
        }

        // All removals are collected during the scan and applied in one editor afterwards.
        prefs.edit().apply {
            removedKey.forEach {
                remove(it)
            }
        }.apply()
        return map
    }

    companion object {
        private const val DNS_CACHE_FILENAME = "tutor_dns_cache"

        private val gsonInstance: Gson = GsonBuilder().create()
    }
}
