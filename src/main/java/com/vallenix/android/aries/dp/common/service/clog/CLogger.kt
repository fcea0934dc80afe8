/*
 * Declares a logger service whose varargs log and chainable extra and extras methods are
 * deprecated, leaving log with an explicit extras map as the non-deprecated entry.
 */
package com.vallenix.android.aries.dp.common.service.clog

import com.vallenix.android.aries.dp.service.iinterface.IDPService

interface CLogger : IDPService {
    @Deprecated("")
    fun log(vararg items: String)

    @Deprecated("")
    fun extra(key: String, value: String?): CLogger

    @Deprecated("")
    fun extras(extras: MutableMap<String, String>?): CLogger

    /**
     * 日志字段
     * @param extras 日志扩展参数
     */
    fun log(extras: Map<String, String>, vararg items: String)
}
