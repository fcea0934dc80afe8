/*
 * Holds one cached DNS result: the ip string is resolved into addresses when the object is built.
 * If resolution throws, addressList stays null; timestamp and ttl are kept as given.
 */
package com.zensazo.android.common.network.dns.cache

import java.net.InetAddress

class CacheEntity(ip: String?, val timestamp: Long, val ttl: Long) {
    var addressList: List<InetAddress>? = null
    init {
        try {
            addressList = InetAddress.getAllByName(ip).toList()
        } catch (e: Exception) {

        }
    }
}
