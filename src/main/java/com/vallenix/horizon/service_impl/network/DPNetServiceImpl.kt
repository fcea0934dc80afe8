/*
 * Builds the app's DPNetFactory once and uses it to create Retrofit services and OkHttp builders.
 * It also serves cookie reads, DNS lookups and coroutine error handlers. init must run before
 * createService, createServiceWithPure or createOkhttpBuilder: dpNetFactory is a lateinit set only
 * there, and reading it earlier throws UninitializedPropertyAccessException. The factory holds two
 * setups. The DP one has header and common-parameter interceptors, a date-cookie retry step, and
 * the BaseData and check-data converters. The pure one drops the header and retry interceptors and
 * uses scalar and plain Gson converters. Cookies come from the same CookieStore2 singleton that
 * DPCookieJar writes to.
 */
package com.vallenix.horizon.service_impl.network

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.vallenix.android.aries.dp.common.service.net.FailedReason
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.net.lib.DPNetFactory
import com.vallenix.android.aries.dp.net.lib.convert.BaseDataConvertFactory
import com.vallenix.android.aries.dp.net.lib.convert.CheckDataConvertFactory
import com.vallenix.android.aries.dp.net.lib.convert.NullOnEmptyConverterFactory
import com.vallenix.horizon.base.extensions.appInfoService
import com.vallenix.horizon.network.interceptor.CommonParamInterceptor
import com.vallenix.horizon.network.interceptor.DateCookieRetryInterceptor
import com.vallenix.horizon.network.interceptor.HeaderInterceptor
import com.vallenix.horizon.network.interceptor.HttpFrogInterceptor
import com.vallenix.horizon.network.interceptor.LogInterceptor
import com.vallenix.horizon.network.interceptor.NetworkCheckInterceptor
import com.google.gson.GsonBuilder
import com.zensazo.android.common.network.dns.HttpDns
import app.log2.AppLog
import okhttp3.logging.HttpLoggingInterceptor
import com.google.gson.ToNumberPolicy
import dns.CookieStore2
import dns.HttpDnsResolver
import java.net.InetAddress
import java.net.URI
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@StabilityInferred(parameters = 0)
class DPNetServiceImpl : IDPNetService {

    override fun getCookies(): List<Cookie> {
        return CookieStore2.instance.cookies
    }

    override fun getCookies(uri: URI): MutableList<Cookie> {
        return CookieStore2.instance.get(uri)
    }

    override fun getNetworkExceptionHandler(
        isLogin: Boolean,
        onException: (context: CoroutineContext, e: Throwable, reason: FailedReason) -> Unit
    ): CoroutineExceptionHandler {
        return NetworkExceptionHandler(isLogin, onException)
    }

    override fun init(context: Context) {

        // Network interceptors for the DP client run in list order; in test environments an HTTP
        // logger is appended as the last one.
        val createBuilder = DPNetFactory.Builder()
            .setCookieJar(DPCookieJar())
            .setDns(HttpDns()).setDPNetworkInterceptorList(
                addLoggingInterceptor(
                    mutableListOf(
                        LogInterceptor(),
                        CommonParamInterceptor(),
                        HeaderInterceptor(),
                        NetworkCheckInterceptor()
                    )
                ).toList()
            )
            .setDPInterceptorList(
                listOf(
                    DateCookieRetryInterceptor(),
                    HttpFrogInterceptor()
                )
            )


        // Lenient parsing accepts slightly malformed JSON. LONG_OR_DOUBLE makes untyped numbers
        // decode as Long when they are integral and as Double otherwise, so 3 becomes 3L and 3.5
        // stays 3.5.
        val gsonNetService = GsonBuilder()
            .setLenient()
            .registerTypeAdapterFactory(EnumGsonAdapterFactory())
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create()

        // Retrofit asks converter factories in list order and uses the first that accepts the
        // type, so the BaseData and check-data converters get the first chance and plain Gson
        // comes last. The pure interceptor list has no HeaderInterceptor.
        val dp = createBuilder.setDPConvertFactoryList(
            listOf(
                BaseDataConvertFactory(gsonNetService),
                CheckDataConvertFactory(),
                NullOnEmptyConverterFactory(),
                GsonConverterFactory.create(gsonNetService),
            )
        ).setPureNetworkInterceptorList(addLoggingInterceptor(mutableListOf(
            LogInterceptor(),
            CommonParamInterceptor(),
            NetworkCheckInterceptor()
        )).toList())
            .setPureInterceptorList(
                listOf(
                    HttpFrogInterceptor(),
                )
            )

        // This Gson has no enum adapter and no number policy, so on the pure client untyped
        // numbers decode as Double, and 3 becomes 3.0.
        val gson = GsonBuilder()
            .setLenient()
            .create()
        // Scalars comes before Gson, so String and primitive return types are read as raw body
        // text instead of being parsed as JSON.
        dpNetFactory = dp.setPureConvertFactoryList(
            listOf(
                NullOnEmptyConverterFactory(),
                ScalarsConverterFactory.create(),
                GsonConverterFactory.create(gson),
            )
        ).build()
    }

    private lateinit var dpNetFactory: DPNetFactory
    override fun <T> createService(baseUrl: String, clazz: Class<T>): T {
        return dpNetFactory.createService(baseUrl, clazz)
    }

    override fun <T> createServiceWithPure(baseUrl: String, clazz: Class<T>): T {
        return dpNetFactory.createServiceWithPure(baseUrl, clazz)
    }

    /**
     * The lookup goes to the HttpDnsResolver singleton with update passed through, and a null
     * result is returned as null.
     */
    override fun getAddressByName(host: String, update: Boolean): MutableList<InetAddress>? {
        return HttpDnsResolver.getInstance().getAddressByName(host, update) as MutableList<InetAddress>?
    }
    override fun createOkhttpBuilder(): OkHttpClient.Builder {
        return dpNetFactory.createOkhttpBuilder()

    }


    /**
     * Changes and returns the same list it is given; outside test environments the list comes back
     * unchanged. The BASIC level logs only request and response lines, not headers or bodies,
     * through AppLog under the aries-retrofit tag.
     */
    private fun addLoggingInterceptor(interceptors: MutableList<Interceptor>): MutableList<Interceptor> {
        if (appInfoService.isTestEnvironment) {
            interceptors.add(
                HttpLoggingInterceptor { AppLog.debug("aries-retrofit", it) }.apply {
                    this.level = HttpLoggingInterceptor.Level.BASIC
                }
            )
        }
        return interceptors
    }

}
