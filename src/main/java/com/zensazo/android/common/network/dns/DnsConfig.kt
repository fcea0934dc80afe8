/*
 * Server URL template, credentials and cipher names for encrypted HTTP DNS lookups, plus disk
 * cache settings.
 */
package com.zensazo.android.common.network.dns

data class DnsConfig(
    val url: String,
    val authId: String,
    val authKey: String,
    val encryptMethod: String,
    val algorithm: String,
    val diskCacheConfig: DiskCacheConfig = DiskCacheConfig()
)
