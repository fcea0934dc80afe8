/*
 * Builds a CreatorApiService through the registered IDPNetService, using the base URL from
 * getHostInfo() that is current when createService is called.
 */
package com.vallenix.horizon.webapp.cocosbridge.http_request

import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import com.vallenix.horizon.base.extensions.getHostInfo

object CreatorApiProvider {
    fun createService(): CreatorApiService {
        val netService: IDPNetService = DPServiceProvider.getInstance<IDPNetService>()
        return netService.createService(getHostInfo().baseUrl, CreatorApiService::class.java)
    }
}
