/*
 * A singleton function object that asks the shared RetrofitClient for an app-config service proxy
 * each time it is invoked.
 */
package com.bramenia.android.appconfig.network

object AppConfigServiceProvider : () -> AppConfigApi.AppConfigService {

    override operator fun invoke(): AppConfigApi.AppConfigService {
        return RetrofitClient.createService(AppConfigApi.AppConfigService::class.java)
    }

}
