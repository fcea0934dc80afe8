/*
 * Resolves host names for OkHttp by first asking the app's network service for addresses. It falls
 * back to the system resolver when that service returns null or an empty list. Each path logs
 * which resolver answered and the address list it used.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.download

import com.vallenix.android.aries.dp.base.lib.utils.CollectionUtils
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import logging.Logger
import okhttp3.Dns
import java.net.InetAddress

/**
 * 用于OKhttp发起请求的httpDNS解析实现类
 */
class HttpDnsResolver : Dns {
    override fun lookup(host: String): List<InetAddress> {
        val httpDNSService: IDPNetService = DPServiceProvider.getInstance<IDPNetService>()
        // A null answer becomes an empty list, so the single emptiness check below covers both
        // cases.
        val ip = httpDNSService.getAddressByName(host,true) ?: emptyList()

        return if (CollectionUtils.isEmpty(ip)) {
            Dns.SYSTEM.lookup(host).apply {
                Logger.log(
                    "HttpDNSLogic",
                    "LocalDNS for host:" + host + " ip:" + this.toString()
                )
            }
        } else {
            Logger.log(
                "HttpDNSLogic",
                "HttpDNS for host:" + host + " ip:" + ip.toString()
            )
            ip
        }
    }
}
