/*
 * Declares the Retrofit service that fetches Android app configs with a GET, sending every map
 * entry as a query parameter and parsing the body into a nullable BaseConfigWrap.
 */
package com.bramenia.android.appconfig.network

import com.bramenia.android.appconfig.data.BaseConfigWrap

import retrofit2.http.GET
import retrofit2.http.QueryMap

sealed class AppConfigApi {
    interface AppConfigService {
        @GET("/tutor-c-app-config/android/app-configs")
        suspend fun getConfigs(@QueryMap configParams: Map<String, String>): BaseConfigWrap?
    }
}
