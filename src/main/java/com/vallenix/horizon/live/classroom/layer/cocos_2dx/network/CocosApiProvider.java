/*
 * Builds CocosApiService through getDPNetService().createServiceWithPure against the Horizon base
 * URL from ApiUrls; INSTANCE stores no service, so each getApiService call repeats the creation
 * call.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx.network;

import app.config3.ApiUrls;
import com.vallenix.horizon.base.extensions.ServiceExtensionsKt;

/**
 * Provider to get cocos API service.
 */
public final class CocosApiProvider {

    public static final CocosApiProvider INSTANCE = new CocosApiProvider();

    public final CocosApiService getApiService() {
        return ServiceExtensionsKt.getDPNetService()
                .createServiceWithPure(
                        ApiUrls.INSTANCE.getHorizonBaseUrl(),
                    CocosApiService.class
                );
    }
}
