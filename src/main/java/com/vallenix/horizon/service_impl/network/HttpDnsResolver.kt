/*
 * Resolves hostnames for OkHttp, trying HttpDnsManager first and using the system resolver only
 * when that yields nothing.
 */
package com.vallenix.horizon.service_impl.network

import httpdns.HttpDnsManager
import app.log2.AppLog
import okhttp3.Dns
import java.net.InetAddress

class HttpDnsResolver : Dns {

    override fun lookup(host: String): List<InetAddress> {
        var ips = HttpDnsManager.getInstance().resolve(host, true)
        if (!ips.isNullOrEmpty()) {
            AppLog.i("HttpDNSLogic", "HttpDNS for host:$host ip:$ips")
        } else {
            // Null or empty HttpDNS answers land here; Dns.SYSTEM throws UnknownHostException when
            // it also fails.
            ips = Dns.SYSTEM.lookup(host)
            AppLog.i("HttpDNSLogic", "LocalDNS for host:$host ip:$ips")
        }
        return ips
    }
}
