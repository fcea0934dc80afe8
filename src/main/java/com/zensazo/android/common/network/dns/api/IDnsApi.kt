/*
 * Resolves a hostname to timestamped IP entries with TTLs, annotated for worker threads only.
 */
package com.zensazo.android.common.network.dns.api

import androidx.annotation.WorkerThread

import com.zensazo.android.common.network.dns.cache.CacheEntity

interface IDnsApi {

    /**
     * 根据Host获取到对应的IP列表
     */
    @WorkerThread
    fun hostname2Ips(hostname: String): List<CacheEntity>
}
