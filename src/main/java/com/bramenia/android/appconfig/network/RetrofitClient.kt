/*
 * Builds one shared OkHttpClient and one Retrofit on first use, and creates service proxies from
 * them. The Retrofit reads the OkHttpClient through lazy delegates, so both are built when
 * createService first runs. The client gets the header interceptor and 12-second timeouts, and the
 * Retrofit uses Gson conversion and NetworkConfig.baseUrl.
 */
package com.bramenia.android.appconfig.network

import java.net.CookieHandler
import java.util.concurrent.TimeUnit

import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private val okHttpClientLazy = lazy {

        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor)
            .apply {
                connectTimeout(12000L, TimeUnit.MILLISECONDS)
                readTimeout(12000L, TimeUnit.MILLISECONDS)
                writeTimeout(12000L, TimeUnit.MILLISECONDS)
                // A process-wide default CookieHandler takes precedence. The assignable cookieJar
                // is used only when there is none, and a null jar leaves cookies off.
                if (CookieHandler.getDefault() == null) {
                    val jar = RetrofitClient.cookieJar
                    if (jar != null) {
                        cookieJar(jar)
                    }
                }else{
                    cookieJar(JavaNetCookieJar(CookieHandler.getDefault()))
                }

            }
            .build()
    }

    /**
     * Read only once, when the client is built, so assign it before the first createService call;
     * later changes have no effect.
     */
    var cookieJar: CookieJar? = null
    private val defaultOkHttpClient: OkHttpClient by okHttpClientLazy

    private val retrofitLazy = lazy {
        Retrofit.Builder()
            .client(defaultOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(NetworkConfig.baseUrl)
            .build()
    }
    val defaultRetrofit: Retrofit by retrofitLazy

    fun <T> createService(service: Class<T>): T {
        return defaultRetrofit.create(service)
    }
}
