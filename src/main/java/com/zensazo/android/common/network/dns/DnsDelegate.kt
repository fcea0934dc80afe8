/*
 * Lets the host app supply the context, the on/off switch and the DNS config. The event listener
 * and the disk cache have default implementations, and the cache is built from that config.
 */
package com.zensazo.android.common.network.dns

import android.content.Context

import com.zensazo.android.common.network.dns.cache.DnsCache
import com.zensazo.android.common.network.dns.cache.IDnsCache

abstract class DnsDelegate {

    abstract fun getContext(): Context
    abstract fun isDnsSwitchOn(): Boolean
    abstract fun getDnsConfig(): DnsConfig

    open fun getDnsEventListener(): HttpDnsEventListener {
        return HttpDnsEventListener.DefaultHttpDnsEventListener()
    }

    open fun getDnsCache(): IDnsCache {
        // Each call builds a new DnsCache instance.
        return DnsCache(getContext(), getDnsConfig().diskCacheConfig)
    }
}
