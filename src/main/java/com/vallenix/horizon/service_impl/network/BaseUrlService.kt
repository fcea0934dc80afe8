package com.vallenix.horizon.service_impl.network

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.horizon.base.extensions.hostInfo
import app.config3.ApiUrls

@StabilityInferred(parameters = 1)
class BaseUrlService : IBaseUrlService {
    override fun init(context: Context) {
    }

    /**
     * Always HTTPS. horizonHost must be a bare host (optionally with a port), without a scheme.
     */
    override fun getBaseUrl(): String {
        return "https://" + hostInfo.horizonHost
    }

    override fun getUserAvatarUrl(imageId: String): String {
        return ApiUrls.getImageUrl(imageId)
    }
}
