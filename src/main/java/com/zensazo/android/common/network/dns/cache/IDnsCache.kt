/*
 * Contract for a per-host DNS cache: raw lookup, adding, and two filters keeping entries by full
 * or shortened ttl.
 */
package com.zensazo.android.common.network.dns.cache

interface IDnsCache {
    fun get(host: String?): List<CacheEntity>?
    fun getValidCache(host: String?): List<CacheEntity>
    fun getValidCache(cacheEntities: List<CacheEntity>?): List<CacheEntity>
    fun getLongEnoughCache(cacheEntities: List<CacheEntity>?): List<CacheEntity>
    fun add(host: String?, list: List<CacheEntity>)
}
