/*
 * Declares the networking service: it hands out OkHttp builders and typed service instances bound
 * to a base URL, reads cookies overall or per URI, resolves host addresses, and makes coroutine
 * exception handlers that report to a callback.
 */
package com.vallenix.android.aries.dp.common.service.net

import com.vallenix.android.aries.dp.service.iinterface.IDPService
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.Cookie
import okhttp3.OkHttpClient
import java.net.InetAddress
import java.net.URI
import network.NetworkExceptionCallback

interface IDPNetService : IDPService {
    /**
     * 创建okhttp builder构造器
     */
    fun createOkhttpBuilder(): OkHttpClient.Builder

    /**
     * Takes the same base URL and class as createService and returns an instance of that class.
     */
    fun <T> createServiceWithPure(baseUrl: String, clazz: Class<T>): T

    /**
     * 创建网络请求实例
     */
    fun <T> createService(baseUrl: String, clazz: Class<T>): T

    /**
     * 获取cookies
     */
    fun getCookies(): List<Cookie>

    /**
     * 获取域名的ip地址列表
     */
    fun getAddressByName(host: String, update: Boolean): List<InetAddress>?

    /**
     * 获取网络异常处理器
     */
    fun getNetworkExceptionHandler(
        enableExceptionToast: Boolean,
        onException: NetworkExceptionCallback
    ): CoroutineExceptionHandler

    /**
     * 获取指定uri的cookies
     */
    fun getCookies(uri: URI): List<Cookie>
}
