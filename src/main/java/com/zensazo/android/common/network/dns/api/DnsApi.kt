/*
 * Resolves a hostname through an HTTP DNS server. The host is encrypted with the configured key
 * and cipher, hex-encoded and put into the URL template. The hex reply is decrypted into a
 * semicolon-separated list of IPs, and each valid IP becomes a CacheEntity with its TTL. Network
 * and decryption failures give an empty list and are reported.
 */
package com.zensazo.android.common.network.dns.api

import androidx.annotation.WorkerThread

import com.zensazo.android.common.network.dns.DnsConfig
import com.zensazo.android.common.network.dns.HttpDnsEventListener
import com.zensazo.android.common.network.dns.cache.CacheEntity
import com.zensazo.android.common.util.HexUtils
import com.vallenix.android.aries.dp.base.lib.utils.RegUtils

import errors.ErrorReporter
import fb.NetworkChecker

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Scanner
import java.util.concurrent.atomic.AtomicLong

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import lb.KeyValidator
import lb.TimeUtils

class DnsApi(
    private val eventListener: HttpDnsEventListener,
    private val config: DnsConfig
) : IDnsApi {

    companion object {
        /**
         * Applied to both the connect and the read timeout, in milliseconds; DEFAULT_TTL is in
         * seconds and is used when the server sends no TTL.
         */
        private const val TIME_OUT = 5000
        private const val DEFAULT_TTL = 600L
    }

    /**
     * 上次报错的时间
     * 避免短时间重复报错
     */
    private val lastLogNnsError = AtomicLong()

    /**
     * 解密服务器返回值
     */
    private fun decodeResponse(response: String): String {
        // Decryption uses the same key bytes and cipher as encodeHost, so the server must encrypt
        // its reply with the shared authKey.
        val key = SecretKeySpec(
            config.authKey.toByteArray(charset("utf-8")),
            config.encryptMethod
        )
        val cipher = Cipher.getInstance(config.algorithm)
        cipher.init(Cipher.DECRYPT_MODE, key)

        // The reply is expected as hex text, which is decoded to bytes before decryption.
        return String(cipher.doFinal(HexUtils.decodeHex(response.toCharArray())))
    }

    private fun encodeHost(host: String): String {
        val key = SecretKeySpec(config.authKey.toByteArray(), config.encryptMethod)
        val cipher = Cipher.getInstance(config.algorithm)
        cipher.init(Cipher.ENCRYPT_MODE, key)

        return HexUtils.encodeHex(cipher.doFinal(host.toByteArray(charset("utf-8"))))
    }

    /**
     * 请求DNS服务器
     */
    private fun getIps(hostname: String): Array<String>? {
        // Returns null without any request when NetworkChecker reports no network.
        if (!NetworkChecker.isAvailable()) {
            return null
        }

        var exception: Throwable? = null
        var conn: HttpURLConnection? = null
        try {
            // Leading and trailing spaces and control characters are trimmed before encryption;
            // the result is hex text.
            val encryptHost = encodeHost(hostname.trim { it <= ' ' })
            if (KeyValidator.isNullOrEmpty(encryptHost)) {
                return null
            }
            // config.url is a format string: the first placeholder takes the encrypted host and
            // the second takes authId.
            val url = URL(
                String.format(
                    config.url,
                    encryptHost,
                    config.authId
                )
            )

            StringBuilder().append("sendDnsRequest:").append(url)
            conn = url.openConnection() as HttpURLConnection
        } catch (e: Throwable) {
            exception = e
        }

        // The request is attempted only if the connection opened without an exception; otherwise
        // control falls through to error reporting.
        if (conn != null) {
            if (exception == null) {
                try {
                    conn.apply {
                        connectTimeout = TIME_OUT
                        readTimeout = TIME_OUT

                        doInput = true
                        connect()
                    }
                    //取得inputStream，并进行读取
                    val input: InputStream? = conn.inputStream
                    val scanner = Scanner(input)
                    // Scanner.next reads only the first whitespace-separated token, so the reply
                    // must be a single token.
                    val response = if (scanner.hasNext()) scanner.next() else ""
                    val decodedResponse = decodeResponse(response)
                    if (KeyValidator.isNullOrEmpty(decodedResponse)) {
                        eventListener.httpDnsError(hostname, "responseNull", null)
                        conn.disconnect()
                        return null
                    } else {
                        val ips = KeyValidator.split(decodedResponse.trim { it <= ' ' }, ";")
                        conn.disconnect()
                        return ips
                    }
                } catch (e: Throwable) {
                    exception = e
                }
            }
        }

        if (exception != null) {
            // The listener hears of an error at most once per 20 seconds, but ErrorReporter gets
            // every exception.
            if (TimeUtils.isIntervalElapsed(lastLogNnsError.get(), 20_000L)) {
                eventListener.httpDnsError(hostname, "requestException", exception)
                lastLogNnsError.set(System.currentTimeMillis())
            }

            ErrorReporter.report(Exception("DnsApi: $hostname", exception))
        }
        // This covers the failure paths; the success paths disconnect before returning.
        conn?.disconnect()

        return null
    }

    @WorkerThread
    override fun hostname2Ips(hostname: String): List<CacheEntity> {
        val cacheEntities = mutableListOf<CacheEntity>()
        // A null from getIps (no network, an empty encrypted host or any error) gives an empty
        // list.
        val ips = getIps(hostname) ?: return cacheEntities

        for (ip in ips) {
            // An entry of the form "ip,ttl" must have exactly two parts and a valid IP in the
            // first, otherwise it is dropped.
            if (ip.contains(",")) {
                val split = ip.split(",").toTypedArray()
                if (split.size == 2 && RegUtils.isIpAddress(split[0])) {
                    val address = split[0]
                    val createTime = System.currentTimeMillis()
                    val ttl = split[1].trim { it <= ' ' }.toLong() * 1000
                    cacheEntities.add(CacheEntity(address, createTime, ttl))
                }
            } else if (RegUtils.isIpAddress(ip)) {
                // A bare IP gets 600 s, which is 600000 ms.
                cacheEntities.add(CacheEntity(ip, System.currentTimeMillis(), DEFAULT_TTL * 1000))
            }
        }

        return cacheEntities
    }
}
