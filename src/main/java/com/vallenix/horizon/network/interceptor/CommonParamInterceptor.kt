/*
 * Appends common query parameters to each outgoing URL: product, platform, app version, device
 * model and type, vendor, API version and device id. Gallery URLs are the exception and pass
 * through untouched. Every response, gallery or not, then has its host, method, Date header and
 * round-trip time passed to SessionUtils.
 */
package com.vallenix.horizon.network.interceptor

import app.bootstrap.DeviceIdProvider
import com.vallenix.android.aries.dp.base.lib.utils.PlatformInfo
import com.vallenix.horizon.base.extensions.getAppInfoService
import com.vallenix.horizon.base.utils.DeviceUtils
import com.vallenix.horizon.base.utils.NumberParseUtils
import com.vallenix.horizon.base.utils.SessionUtils
import netconfig.CommonParams
import app.config3.UserAgent
import okhttp3.Interceptor
import okhttp3.Response

class CommonParamInterceptor : Interceptor {

    /**
     * The round trip comes from OkHttp's sent and received timestamps, e.g. sent at 1000 and
     * received at 1250 gives 250 ms. The Date header is null when the server sent none.
     */
    private fun reportTiming(response: Response) {
        SessionUtils.maybeResetSession(
            response.request.url.host,
            response.request.method == "GET",
            response.header("Date"),
            response.receivedResponseAtMillis - response.sentRequestAtMillis
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalReq = chain.request()
        if (UserAgent.isGalleryUrl(originalReq.url.toString())) {
            return chain.proceed(originalReq).apply { reportTiming(this) }
        }
        val appInfoService = getAppInfoService()
        // addQueryParameter appends rather than replaces, so a name already in the URL appears
        // twice. The product and host product parameters both carry the same productId.
        val newUrl = originalReq.url
            .newBuilder()
            .scheme(originalReq.url.scheme)
            .host(originalReq.url.host)
            .addQueryParameter(
                CommonParams.PRODUCT_ID,
                appInfoService.productId.toString()
            )
            .addQueryParameter(
                CommonParams.HOST_PRODUCT_ID,
                appInfoService.productId.toString()
            )
            .addQueryParameter(
                CommonParams.PLATFORM,
                String.format("android%d", PlatformInfo.getInstance().getPlatformVersion())
            )
            .addQueryParameter(
                CommonParams.VERSION,
                appInfoService.appVersion
            )
            .addQueryParameter(
                CommonParams.MODEL,
                DeviceUtils.getDeviceModel()
            )
            .addQueryParameter(
                CommonParams.YFD_U,
                NumberParseUtils.parseLong(DeviceIdProvider.getInstance().computeDeviceId())
                    .toString()
            )
            .addQueryParameter(
                CommonParams.VENDOR,
                appInfoService.vendor
            )
            .addQueryParameter(
                CommonParams.API_VERSION,
                CommonParams.apiVersionCode.toString()
            )
            .addQueryParameter(
                CommonParams.DEVICE_TYPE,
                DeviceUtils.getDeviceType()
            )
            .build()

        // The method and body are carried over, so only the URL differs from the original request.
        val newReq = originalReq.newBuilder()
            .method(originalReq.method, originalReq.body)
            .url(newUrl)
            .build()

        return chain.proceed(newReq)
            .apply { reportTiming(this) }
    }
}
