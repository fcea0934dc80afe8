/*
 * Disk cache settings for DNS results: enabled by default, entries kept 21 days.
 */
package com.zensazo.android.common.network.dns

data class DiskCacheConfig(
    val diskCacheEnabled: Boolean = true,
    // 磁盘缓存的时效，单位ms
    val diskCacheExpiredTime: Long = 21 * 24 * 3600 * 1000L
)
