/*
 * Reports each request's lifecycle to two logging channels: a start event, then success, failure
 * (a non-2xx response or an IOException) or timeout. logFrog sends a synchronous keyed record
 * holding the query and a readable copy of any text body. logOctopus sends an event with a uuid,
 * URL, path and duration from a background coroutine, and the per-request UUID links the start and
 * end events. Whether HttpDnsResolver can resolve the host is stored in hostAllowed and attached
 * to each logFrog record.
 */
package com.vallenix.horizon.network.interceptor

import app.log2.AppLog
import com.vallenix.android.aries.dp.base.lib.utils.CollectionUtils
import com.vallenix.android.aries.dp.base.lib.utils.StringUtils
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.net.lib.exception.HttpStatusException
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import com.vallenix.horizon.base.extensions.getCLogger
import com.bramenia.android.vgo.exception.NetworkNotAvailableException
import errors.ErrorReporter
import dns.HttpDnsResolver
import java.io.IOException
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class HttpFrogInterceptor : Interceptor {
    /**
     * Scope for logOctopus; its jobs are launched on Dispatchers.IO, so logging work leaves the
     * calling thread.
     */
    private val scope = MainScope()

    /**
     * Decoded form field names whose values are replaced by *** in logged form bodies.
     */
    private val maskedFormFields = setOf("password", "verification", "token")

    /**
     * 表单Body的日志文本，凭证类字段的值以***代替
     *
     * @param body 请求Body
     * @return 表单文本，非表单时为null
     */
    private fun maskedFormBody(body: RequestBody?): String? {
        // Only a FormBody is masked; returning null lets callers fall back to reading the raw
        // body. For fields phone=1 and password=x the result is phone=1&password=***, with names
        // and unmasked values kept in their encoded form.
        if (body !is FormBody) {
            return null
        }
        return (0 until body.size).joinToString("&") { i ->
            val value = if (body.name(i) in maskedFormFields) "***" else body.encodedValue(i)
            "${body.encodedName(i)}=$value"
        }
    }

    /**
     * 数据类型是否是文本
     *
     * @param type 数据类型
     * @return 是否是文本
     */
    private fun isTextBody(type: MediaType?): Boolean {
        if (type == null) {
            return false
        }
        return type.type == "text" || (type.subtype?.lowercase(Locale.getDefault())?.let {
            it.contains("x-www-form-urlencoded")
                    || it.contains("json")
                    || it.contains("xml")
                    || it.contains("html")
        } == true)
    }

    /**
     * 读取请求的Body
     *
     * @param request 请求
     * @return Body内容
     */
    private fun readBody(request: Request): String? {
        var charset: Charset = Charset.forName("UTF-8")
        // Form bodies return the masked text here, so their credential fields never reach the
        // generic reader below.
        maskedFormBody(request.body)?.let { return it }
        return try {
            val req = request.newBuilder().build()
            val buffer = Buffer()
            // Writes the whole body into an in-memory buffer. Any failure while writing or
            // decoding is printed and yields null.
            req.body?.writeTo(buffer)
            val type = req.body?.contentType()
            if (type != null) {
                // MediaType.charset returns the given default when there is no charset parameter,
                // so UTF-8 is kept in that case.
                charset = type.charset(charset)!!
            }
            buffer.readString(charset)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 提取请求路径
     *
     * @param request 请求
     * @return 请求路径
     */
    private fun getPath2(request: Request): String {
        return request.url.toUri().path.toString()
    }

    /**
     * 获取不包含参数的请求路径
     *
     * @param request 请求
     * @return 不包含参数的请求路径
     */
    private fun getUrlWithoutQuery(request: Request): String {
        return request.url.toUri().toString().substringBefore("?")
    }

    /**
     * 构建日志的参数
     *
     * @param request 请求
     * @return 日志参数
     */
    private fun buildLogParams(request: Request): String {
        val parameters = mutableListOf<String>()
        val query = request.url.query
        if (StringUtils.isNotEmpty(query)) {
            parameters.add(query!!)
        }
        // 如果是文本型内容，则提取Body，放到日志里
        if (isTextBody(request.body?.contentType())) {
            val body = readBody(request)
            if (StringUtils.isNotEmpty(body)) {
                // escapeJava escapes quotes and line breaks. With query a=1 and a JSON body
                // {"a":1}, the result is a=1&body={\"a\":1}.
                parameters.add("body=${org.apache.commons.text.StringEscapeUtils.escapeJava(body)}")
            }
        }
        return parameters.joinToString("&")
    }

    /**
     * 构建日志的键
     * 去除URL中"?"之后的查询参数
     *
     * @param request 请求
     * @return 日志的键
     */
    private fun buildLogKey(request: Request): String {
        val uri = request.url.toUri().toString()
        return "${uri.replaceAfter("?", "")}::${request.method}"
    }


    /**
     * 当前请求是否支持httpdns：能否正常解析对应的域名
     */
    var hostAllowed = false

    /**
     * True only when HttpDnsResolver returns a non-empty address list for the host. A resolver
     * exception is logged and counts as false.
     */
    private fun isHostAllowed(host: String): Boolean {
        return try {
            !CollectionUtils.isEmpty(
                HttpDnsResolver.getInstance().getAddressByName(
                    host,
                    false
                )
            )
        } catch (e: Exception) {
            AppLog.errorThrowable(this, e)
            false
        }
    }

    /**
     * 上报信息
     *
     * @param request   请求
     * @param eventKey  事件键
     * @param errorCode 错误码
     * @param message   错误日志
     * @param duration  请求时间
     */
    private fun logFrog(
        request: Request,
        eventKey: String,
        errorCode: Int? = null,
        message: String? = null,
        duration: Long? = null
    ) {
        try {
            val key = buildLogKey(request)
            val params = buildLogParams(request)
            // Any error code, including 0 or -1, sets the level to error; timeouts pass no code
            // and stay at info.
            val level = if (errorCode == null) "info" else "error"
            // Absent optional values are written as the text null, because toString on a null
            // reference yields "null".
            val properties = mapOf(
                RequestLogKeys.requestUrlKey to key,
                "level" to level,
                "log.type" to "net",
                RequestLogKeys.requestArgumentKey to params,
                RequestLogKeys.errorCodeKey to errorCode.toString(),
                RequestLogKeys.messageKey to message.toString(),
                RequestLogKeys.durationKey to duration.toString(),
                RequestLogKeys.httpDnsEnableKey to hostAllowed.toString()
            )
            getCLogger().log(properties, "/debug/aries/$eventKey")
        } catch (t: Throwable) {
            ErrorReporter.report(t)
            AppLog.errorThrowable(this, t)
        }
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Written on every intercept and read by logFrog later in the same call. The field is
        // shared by all requests that pass through this instance.
        hostAllowed = try {
            isHostAllowed(request.url.host)
        } catch (e: Exception) {
            AppLog.errorThrowable(this, e)
            false
        }
        // The UUID ties the start event to the later success, failure or timeout event in the
        // logOctopus stream. startNt is wall-clock milliseconds, used for every duration.
        val requestUUID = UUID.randomUUID().toString()
        val startNt = System.currentTimeMillis()
        logRequestStart(request, requestUUID)
        return try {
            val response = chain.proceed(request)
            if (response.isSuccessful) {
                // A 2xx response goes through logRequestSuccess, and the rebuilt response it
                // returns is what the caller receives. Any other code is logged as a failure with
                // the HTTP code and message, but the original response is still returned.
                logRequestSuccess(request, requestUUID, startNt, response)
            } else {
                logRequestFailed(
                    request,
                    response.code,
                    response.message,
                    requestUUID,
                    startNt
                )
                response
            }
        } catch (e: IOException) {
            if (e is SocketTimeoutException) {
                // Timeouts report a fixed 30000 to logFrog as the duration, while the logOctopus
                // event carries the measured elapsed time.
                logRequestTimeout(request, 30000, requestUUID, startNt)
            } else {
                // Other I/O errors map to -1 for NetworkNotAvailableException, to the HTTP status
                // for HttpStatusException and to 0 otherwise.
                val statusCode = when (e) {
                    is NetworkNotAvailableException -> -1
                    is HttpStatusException -> e.statusCode
                    else -> 0
                }
                // Spaces and newlines become | and carriage returns are dropped. For example, an
                // IOException with message "reset by peer" yields
                // msg:service|unavailable;errorCode:0;exceptionMsg:java.io.IOException:reset|by|peer.
                logRequestFailed(
                    request,
                    statusCode,
                    errorMsg = ("msg:service unavailable;errorCode:$statusCode;exceptionMsg:${e::class.java.name}:${e.message}").replace(
                        " ",
                        "|"
                    ).replace("\n", "|").replace("\r", ""),
                    requestUUID,
                    startNt
                )
            }
            // The exception is rethrown after logging, so the interceptor only observes and the
            // caller still sees the original failure.
            throw e
        }
    }

    /**
     * 上报请求状态信息
     *
     * @param request 网络请求
     */
    private fun logRequestStart(request: Request, requestUUID: String) {
        logFrog(request, RequestLogKeys.ariesRequestKey)
        val urlWithoutQuery = getUrlWithoutQuery(request)
        val path2 = getPath2(request)
        val requestBody = request.body
        val paramsMap = mapOf(
            "uuid" to requestUUID,
            "url" to urlWithoutQuery,
            "path" to path2
        )
        logOctopus(
            requestBody, "monitor_network_request", params = paramsMap,
            uri = request.url.toUri().toString()
        )
    }

    /**
     * 上报请求出错信息
     *
     * @param request   请求
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     * @param startNt   请求开始时间
     */
    private fun logRequestFailed(
        request: Request,
        errorCode: Int,
        errorMsg: String,
        requestUUID: String,
        startNt: Long
    ) {
        logFrog(request, RequestLogKeys.requestFailedKey, errorCode, errorMsg)

        val urlWithoutQuery = getUrlWithoutQuery(request)
        val path = getPath2(request)
        // Elapsed time since the startNt captured in intercept, e.g. a request started at 10000
        // that fails at 10420 gives 420.
        val duration = System.currentTimeMillis() - startNt
        val requestBody = request.body
        val params = mapOf(
            "uuid" to requestUUID,
            "url" to urlWithoutQuery,
            "path" to path,
            "duration" to duration.toString(),
            "errorCode" to errorCode.toString(),
            "errorMsg" to errorMsg
        )
        logOctopus(requestBody, "monitor_network_failed", params = params,
            uri = request.url.toUri().toString()
        )
    }

    private fun logOctopus(
        requestBody: RequestBody?,
        message: String,
        params: Map<String, String>,
        uri:String,
    ) {
        // The work runs on Dispatchers.IO after this method returns, so the body may be read and
        // the event sent after the response has already gone back to the caller.
        scope.launch(Dispatchers.IO) {
            try {
                // Form bodies are masked first; other bodies fall back to bodyToString, and a
                // missing body gives an empty string.
                val requestBodyStr = maskedFormBody(requestBody) ?: requestBody?.bodyToString() ?: ""
                val clogger = DPServiceProvider.getInstance<CLogger>()

                // The params entries are added after event_name and requestBody, so on a key clash
                // the params value wins.
                clogger.log(
                    (mapOf(
                        "event_name" to message,
                        "requestBody" to requestBodyStr
                    ) + params), uri
                )
            } catch (e: Throwable) {
                AppLog.logError("HttpFrogInterceptor", "logOctopus", e)
            }

        }
    }

    /**
     * 上报请求成功信息
     *
     * @param request 请求
     * @param startNt 请求开始时间
     * @param response 响应内容
     * @return 响应内容
     */
    private fun logRequestSuccess(
        request: Request,
        requestUUID: String,
        startNt: Long,
        response: Response
    ): Response {
        logFrog(request, RequestLogKeys.requestSucceedKey)
        val urlWithoutQuery = getUrlWithoutQuery(request)
        val path = getPath2(request)
        val duration = System.currentTimeMillis() - startNt
        val res = response.newBuilder().build()
        val requestBody = request.body
        val params = mapOf(
            "uuid" to requestUUID,
            "url" to urlWithoutQuery,
            "path" to path,
            "duration" to duration.toString()
        )
        logOctopus(
            requestBody, "monitor_network_success", params = params,
            uri = request.url.toUri().toString()
        )

        return res
    }


    /**
     * 上报请求超时信息
     *
     * @param request   请求
     * @param duration  请求时间
     * @param startNt   请求开始时间
     */
    private fun logRequestTimeout(
        request: Request,
        duration: Long,
        requestUUID: String,
        startNt: Long
    ) {
        logFrog(request, RequestLogKeys.requestTimeoutKey, duration = duration)
        val urlWithoutQuery = getUrlWithoutQuery(request)
        val path = getPath2(request)
        // This local shadows the duration parameter and holds the measured elapsed time, which is
        // used only for the logOctopus event.
        val duration = System.currentTimeMillis() - startNt
        val requestBody = request.body
        val params = mapOf(
            "uuid" to requestUUID,
            "url" to urlWithoutQuery,
            "path" to path,
            "duration" to duration.toString()
        )
        logOctopus(
            requestBody, "monitor_network_timeout", params = params,
            uri = request.url.toUri().toString()
        )
    }
}
