/*
 * Builds a log entry through its Builder, which keeps string parameters in insertion order and
 * stamps the time from the CommonLogClient clock. The entry can then be turned into a protobuf
 * Entry or into JSON with one shared Gson. A Builder holds a single CommonLog and returns that
 * same object from every build call.
 */
package com.bramenia.android.common.log

import com.google.gson.Gson
import com.bramenia.android.carp.proto.`CarpProto$Entry` as Entry
import com.bramenia.android.carp.proto.`CarpProto$KeyValue` as KeyValue

/**
 * 通用日志模块日志实体
 */
class CommonLog private constructor(
    /**
     * 用来标识本次日志的上报位置
     */
    val url: String
) {

    /**
     * 日志级别, 用于日志分级上报
     */
    private var level: Int = 1

    /**
     * 是否启用当前日志
     */
    var enabled: Boolean = false
        private set

    /**
     * 所有字段统一为String类型
     */
    private var params: Map<String, String> = emptyMap()

    /**
     * 通用日志客户端记录当前日志的时间戳
     */
    private var timestamp: Long = -1

    /**
     * 用法:
     * CommonLog
     *    .Builder("this is log tag")
     *    .setLevel(LogLevel.DEBUG)
     *    .setEnabled(true)
     *    .putParam("key1", "value1")
     *    .putParam("key2", "value2")
     *    .build()
     */
    class Builder(url: String) {

        /**
         * The entry exists from the start. setLevel and setEnabled write into it directly, while
         * params, productId and appVersion stay in the Builder until build.
         */
        private val log = CommonLog(url)

        private val params = linkedMapOf<String, String>()

        private var appVersion: String = ""

        fun setLevel(level: Int) = apply {
            log.level = level
        }

        fun putParam(key: String, value: String) = apply {
            params[key] = value
        }

        fun setEnabled(enabled: Boolean) = apply {
            log.enabled = enabled
        }

        private var productId: Int = 0

        fun setProductId(productId: Int) = apply {
            this.productId = productId
        }

        fun setAppVersion(appVersion: String) = apply {
            this.appVersion = appVersion
        }

        // 额外参数先写入, 同名的 productId 和 appVersion 会被覆盖
        @JvmOverloads
        fun build(params: Map<String, String>? = null): CommonLog {
            if (params != null) {
                this.params.putAll(params)
            }
            // With setProductId(7) and extra params holding productId=1, the map ends with
            // productId="7". When unset, productId becomes "0" and appVersion an empty string.
            this.params["productId"] = productId.toString()
            this.params["appVersion"] = appVersion
            log.params = this.params
            // The timestamp marks build time, while toProto draws a fresh sequence id on every
            // call, so converting the same entry twice gives two ids.
            log.timestamp = CommonLogClient.getClock().now()
            return log
        }
    }

    companion object {

        // CommonLog的Gson缓存, 惰性加载
        private val gson: Gson by lazy { Gson() }
    }

    fun toProto() = Entry.newBuilder()
            .setUrl(url)
            .setCategory(level)
            .setSeqId(CommonLogClient.getSeqIdGenerator().next())
            .setTimestamp(timestamp)
            .addAllKeyValues(
                params.map { entry ->
                    KeyValue
                        .newBuilder()
                        .setKey(entry.key)
                        .setValue(entry.value)
                        .build()
                }
            ).build()

    fun toJson(): String = gson.toJson(this)
}
