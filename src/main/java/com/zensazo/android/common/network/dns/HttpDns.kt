/*
 * An OkHttp Dns that answers from HttpDnsLogic's result while it has not expired. Otherwise it
 * asks the downgrade resolver, which is system DNS by default. If that resolver throws
 * UnknownHostException, it returns the expired addresses when any exist and rethrows otherwise.
 * Each of these last two outcomes is reported to the delegate's event listener.
 */
package com.zensazo.android.common.network.dns

import java.net.InetAddress
import java.net.UnknownHostException

import httpdns.DnsDelegateHolder

import okhttp3.Dns

class HttpDns(
    private val downgradeDns: Dns = Dns.SYSTEM
) : Dns {

    /**
     * Resolved once, on first use; it stays null for good if no delegate is registered at that
     * moment.
     */
    private val eventListener: HttpDnsEventListener? by lazy {
        DnsDelegateHolder.getDnsDelegate()?.getDnsEventListener()
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val result = HttpDnsLogic.getInstance()?.getAddressByName(hostname)
        if (result != null && !result.isExpired) {
            return result.addresses
        }

        // An expired result is not returned at once, so a fresh system lookup is preferred over
        // stale data.
        return try {
            downgradeDns.lookup(hostname)
        } catch (e: UnknownHostException) {
            // 发生异常时看下有没有过期但未清除的数据
            if (result != null) {
                eventListener?.dnsUseExpiredCache(hostname)
                result.addresses
            } else {
                eventListener?.dnsFailure(hostname, e)
                throw e
            }
        }
    }
}
