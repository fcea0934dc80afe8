/*
 * Creates API client instances through dpNetService by pairing each interface with a base URL.
 * Each call asks dpNetService again.
 */
package app.network.api

import app.config3.ApiUrls
import app.config3.ServiceHosts
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.horizon.base.extensions.dpNetService
import com.vallenix.horizon.network.api.MarsApi
import com.vallenix.horizon.network.api.ProfileApi
import com.vallenix.horizon.network.api.YtkAccountApi

object ApiServiceFactory {
    /**
     * 创建 MarsApi
     */
    fun createMarsApi(): MarsApi {
        return dpNetService.createServiceWithPure(ApiUrls.keUrl, MarsApi::class.java)
    }

    /**
     * 创建 ProfileApi，baseUrl 取自 IBaseUrlService
     */
    fun createProfileApi(): ProfileApi {
        // The base URL is read from IBaseUrlService on each call rather than fixed.
        return dpNetService.createService(DPServiceProvider
            .getInstance<IBaseUrlService>().getBaseUrl(), ProfileApi::class.java)
    }

    fun createYtkAccountApi(): YtkAccountApi {
        // The https scheme is prepended to the bare account host.
        return dpNetService.createServiceWithPure("https://" + ServiceHosts.accountHost, YtkAccountApi::class.java)
    }
}
