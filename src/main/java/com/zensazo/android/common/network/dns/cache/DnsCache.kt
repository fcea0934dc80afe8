/*
 * Keeps host-to-CacheEntity lists in a concurrent in-memory map. When the config enables disk
 * caching, the map is seeded from DiskCache and every add is written through to it. Callers get
 * raw lists from get and filter them by ttl with the two filter methods.
 */
package com.zensazo.android.common.network.dns.cache

import android.content.Context
import com.zensazo.android.common.network.dns.DiskCacheConfig
import expiry.LogEntry
import java.util.concurrent.ConcurrentHashMap

class DnsCache(context: Context, diskCacheConfig: DiskCacheConfig) : IDnsCache {
    private val dnsCache: ConcurrentHashMap<String, List<CacheEntity>> =
        ConcurrentHashMap<String, List<CacheEntity>>()
    private var diskCache: DiskCache? = null

    override fun getValidCache(host: String?): List<CacheEntity> {
        return getValidCache(get(host))
    }

    override fun getValidCache(cacheEntities: List<CacheEntity>?): List<CacheEntity> {
        return cacheEntities?.filter {
            val expire = LogEntry.isExpired(it.timestamp, it.ttl)
            !expire
        } ?: emptyList()
    }

    override fun add(host: String?, list: List<CacheEntity>) {
        if (host.isNullOrEmpty() || list.isEmpty()) {
            return
        }
        dnsCache[host] = list
        diskCache?.add(host, list)
    }

    override fun get(host: String?): List<CacheEntity>? {
        if (host.isNullOrEmpty()) {
            return null
        }
        return dnsCache[host]
    }

    /**
     * Keeps entries still within 75% of their ttl: ttl 600 becomes 450 and ttl 10 truncates to 7.
     * Entries therefore drop out here before getValidCache would remove them.
     */
    override fun getLongEnoughCache(cacheEntities: List<CacheEntity>?): List<CacheEntity> {
        return cacheEntities?.filter {
            val expire = LogEntry.isExpired(it.timestamp, (it.ttl * TIMEOUT_RATIO).toLong())
            !expire
        } ?: emptyList()
    }

    /**
     * Runs after the property initializers above, so dnsCache already exists and the null start
     * value of diskCache cannot overwrite the new instance.
     */
    init {
        if (diskCacheConfig.diskCacheEnabled) {
            diskCache = DiskCache(context, diskCacheConfig)
            dnsCache.putAll(diskCache!!.loadDiskCache())
        }
    }

    companion object {
        private const val TIMEOUT_RATIO = 0.75
    }
}
