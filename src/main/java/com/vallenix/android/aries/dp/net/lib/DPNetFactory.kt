package com.vallenix.android.aries.dp.net.lib

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * HTTP network factory.
 *
 * @param connectTimeout Connect timeout in seconds.
 * @param readTimeout Read timeout in seconds.
 * @param writeTimeout Write timeout in seconds.
 * @param cookieJar Cookie jar.
 * @param dns DNS resolver.
 * @param dpNetworkInterceptorList Network interceptor list. It will be added to [OkHttpClient.Builder.addNetworkInterceptor].
 * @param dpInterceptorList Interceptor list. It will be added to [OkHttpClient.Builder.addInterceptor].
 * @param dpConverterFactoryList Converter factory list.
 * @param pureNetworkInterceptorList Network interceptor list. It will be added to [OkHttpClient.Builder.addNetworkInterceptor].
 * @param pureInterceptorList Interceptor list. It will be added to [OkHttpClient.Builder.addInterceptor].
 * @param pureConverterFactoryList Converter factory list.
 * */
class DPNetFactory(
    private val connectTimeout: Long,
    private val readTimeout: Long,
    private val writeTimeout: Long,
    private val cookieJar: CookieJar?,
    private val dns: Dns?,
    private val dpNetworkInterceptorList: List<Interceptor>,
    private val dpInterceptorList: List<Interceptor>,
    private val dpConverterFactoryList: List<Converter.Factory>,
    private val pureNetworkInterceptorList: List<Interceptor>,
    private val pureInterceptorList: List<Interceptor>,
    private val pureConverterFactoryList: List<Converter.Factory>
) {

    /**
     * Created on first use and shared by every client this factory builds, so dp and pure services
     * reuse the same pooled connections.
     */
    private val connectPool by lazy {
        ConnectionPool()
    }

    /**
     * Returns a fresh builder on each call. Timeouts are applied in seconds, e.g. 30 gives 30 s.
     */
    private fun getDefaultClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient().newBuilder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .connectionPool(connectPool)
        // When null, OkHttp's default cookie jar is kept, which stores no cookies.
        if (cookieJar != null) {
            builder.cookieJar(cookieJar)
        }
        // When null, OkHttp's default system DNS lookup is kept.
        if (dns != null) {
            builder.dns(dns)
        }
        return builder
    }

    /**
     * Adds only the dp network interceptors. Entries in dpInterceptorList are not applied here.
     */
    fun createOkhttpBuilder(): OkHttpClient.Builder {
        val okHttpClientBuilder = getDefaultClientBuilder()
        dpNetworkInterceptorList.forEach {
            okHttpClientBuilder.addNetworkInterceptor(it)
        }
        return okHttpClientBuilder
    }

    /**
     * Builds a new OkHttpClient and Retrofit on each call; they share only the connection pool.
     * Interceptors run in list order. Retrofit asks the converter factories in list order, and the
     * first one that accepts a type wins.
     */
    fun <T> createService(baseUrl: String, clazz: Class<T>): T {
        val okHttpClientBuilder = getDefaultClientBuilder()
        dpNetworkInterceptorList.forEach {
            okHttpClientBuilder.addNetworkInterceptor(it)
        }
        dpInterceptorList.forEach {
            okHttpClientBuilder.addInterceptor(it)
        }
        val retrofitBuilder = Retrofit.Builder()
            .client(okHttpClientBuilder.build())
        dpConverterFactoryList.forEach {
            retrofitBuilder.addConverterFactory(it)
        }
        retrofitBuilder.addCallAdapterFactory(ResultCallAdapterFactory.create())
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
            .create(clazz)
    }

    /**
     * Same as createService, but uses only the pure lists. No dp interceptor or converter is
     * added.
     */
    fun <T> createServiceWithPure(baseUrl: String, clazz: Class<T>): T {
        val okHttpClientBuilder = getDefaultClientBuilder()
        pureNetworkInterceptorList.forEach {
            okHttpClientBuilder.addNetworkInterceptor(it)
        }
        pureInterceptorList.forEach {
            okHttpClientBuilder.addInterceptor(it)
        }
        val retrofitBuilder = Retrofit.Builder()
            .client(okHttpClientBuilder.build())
        pureConverterFactoryList.forEach {
            retrofitBuilder.addConverterFactory(it)
        }
        retrofitBuilder.addCallAdapterFactory(ResultCallAdapterFactory.create())
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
            .create(clazz)
    }


    /**
     * Defaults are 30 seconds for each timeout, no cookie jar, OkHttp's default DNS and empty
     * lists.
     */
    class Builder {

        private var cookieJar: CookieJar? = null
        private var dns: Dns? = null
        private var connectTimeout = 30L
        private var readTimeout = 30L
        private var writeTimeout = 30L
        private val dpNetworkInterceptorList = mutableListOf<Interceptor>()
        private val dpInterceptorList = mutableListOf<Interceptor>()
        private val dpConvertFactoryList = mutableListOf<Converter.Factory>()

        private val pureNetworkInterceptorList = mutableListOf<Interceptor>()
        private val pureInterceptorList = mutableListOf<Interceptor>()
        private val pureConvertFactoryList = mutableListOf<Converter.Factory>()


        /**
         * Set the HTTP interceptor list. It will be added to [OkHttpClient.Builder.addInterceptor].
         *
         * @param list The interceptor list
         */
        fun setDPInterceptorList(list: List<Interceptor>): Builder {
            // Each list setter replaces the earlier contents instead of appending to them.
            dpInterceptorList.clear()
            dpInterceptorList.addAll(list)
            return this
        }

        /**
         * Set the HTTP network interceptor list. It will be added to [OkHttpClient.Builder.addNetworkInterceptor].
         *
         * @param list The network interceptor list
         */
        fun setDPNetworkInterceptorList(list: List<Interceptor>): Builder {
            dpNetworkInterceptorList.clear()
            dpNetworkInterceptorList.addAll(list)
            return this
        }

        /**
         * Set the HTTP converter factory list.
         *
         * @param list The converter factory list
         */
        fun setDPConvertFactoryList(list: List<Converter.Factory>): Builder {
            dpConvertFactoryList.clear()
            dpConvertFactoryList.addAll(list)
            return this
        }

        fun setReadTimeout(timeout: Long): Builder {
            this.readTimeout = timeout
            return this
        }

        fun setWriteTimeout(timeout: Long): Builder {
            this.writeTimeout = timeout
            return this
        }

        fun setConnectTimeout(timeout: Long): Builder {
            this.connectTimeout = timeout
            return this
        }

        fun setCookieJar(cookieJar: CookieJar): Builder {
            this.cookieJar = cookieJar
            return this
        }

        fun setDns(dns: Dns): Builder {
            this.dns = dns
            return this
        }

        /**
         * @param list The network interceptor list
         */
        fun setPureNetworkInterceptorList(list: List<Interceptor>): Builder {
            pureNetworkInterceptorList.clear()
            pureNetworkInterceptorList.addAll(list)
            return this
        }

        /**
         * @param list The interceptor list
         */
        fun setPureInterceptorList(list: List<Interceptor>): Builder {
            pureInterceptorList.clear()
            pureInterceptorList.addAll(list)
            return this
        }

        /**
         * @param list The converter factory list
         */
        fun setPureConvertFactoryList(list: List<Converter.Factory>): Builder {
            pureConvertFactoryList.clear()
            pureConvertFactoryList.addAll(list)
            return this
        }

        /**
         * The lists are passed to the factory without copying. A setter called on this Builder
         * after build therefore also changes the built factory.
         */
        fun build(): DPNetFactory {
            return DPNetFactory(
                connectTimeout,
                readTimeout,
                writeTimeout,
                cookieJar,
                dns,
                dpNetworkInterceptorList,
                dpInterceptorList,
                dpConvertFactoryList,
                pureNetworkInterceptorList,
                pureInterceptorList,
                pureConvertFactoryList
            )
        }
    }

}
