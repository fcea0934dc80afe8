/*
 * Passes frog logging calls to the shared CLogger, but only after the privacy agreement has been
 * accepted. Click and event calls first flush the saved String extras into the logger and tag the
 * record with log.type and level. They then join their values with "/" and send them under a
 * prefix. For example, logClick("home", "banner") sets log.message to "/home/banner" and calls
 * log("/click", "home/banner").
 */
package com.vallenix.horizon.service_impl.clog

import android.text.TextUtils
import com.vallenix.android.aries.dp.base.lib.utils.StringUtils
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.extensions.getCLogger
import com.vallenix.horizon.base.frog.IFrogLogger
import java.util.concurrent.ConcurrentHashMap

/**
 *  Desc: horizon 代理frog 打印日志
 */
class CLogFrogDelegate : IFrogLogger {

    private val cLogger = getCLogger()
    private val delimiter = "/"
    private val clickPrefix = "/click"
    private val eventPrefix = "/event"

    /**
     * Sends the URL as is, without flushing saved extras or setting log.type.
     */
    override fun log(url: String?): IFrogLogger = apply {
        if (!isUserAccept()) return@apply
        if (!url.isNullOrBlank()) {
            logInternal(url)
        }
    }

    override fun extra(key: String?, value: Any?): IFrogLogger = apply {
        // A null key becomes "". Values go through toString, so a null value is sent as "null".
        cLogger.extra(key ?: "", value.toString())
        saveExtra(key ?: "", value)
    }

    private fun saveExtra(key: String, value: Any?) {
        // Only String values are kept for the next flush; other types reach the logger once,
        // through extra.
        val strValue = value as? String
        strValue ?.apply {
            map[key] = this
        }
    }

    /**
     * Copies the saved strings into the logger's pending extras and empties the map, so each saved
     * extra goes with one click or event.
     */
    private fun clearExtra() {
        cLogger.extras(map.toMutableMap())
        map.clear()
    }

    private fun isUserAccept() = HorizonBasePrefStore.isPrivacyAgreementAccepted()

    override fun logClick(vararg values: String?): IFrogLogger = apply {
        if (!isUserAccept()) return@apply
        clearExtra()
        cLogger.extra("log.type", "frog")
        cLogger.extra("level", "info")
        if (isInputValid(*values)) {
            logInternal(clickPrefix, getJoinText(*values))
        }
    }

    override fun logEvent(vararg values: String?): IFrogLogger = apply {
        if (!isUserAccept()) return@apply
        clearExtra()
        cLogger.extra("log.type", "frog")
        cLogger.extra("level", "info")
        if (isInputValid(*values)) {
            logInternal(eventPrefix, getJoinText(*values))
        }
    }

    override fun logTime(vararg values: String?): IFrogLogger = apply {
        // Unlike click and event, time logs leave the saved extras in the map.
        if (!isUserAccept()) return@apply
        cLogger.extra("log.type", "time")
        cLogger.extra("level", "info")
        if (isInputValid(*values)) {
            logInternal(timePrefix, getJoinText(*values))
        }
    }

    private fun getJoinText(vararg values: String?): String {
        val joinText = TextUtils.join(delimiter, values)
        // log.message gets a leading delimiter but the returned text does not, because the prefix
        // sent with it already starts with one.
        cLogger.extra("log.message", "$delimiter$joinText")
        return joinText
    }

    private fun logInternal(vararg values: String?) = apply {
        if (isInputValid(*values)) {
            cLogger.log(*values.filterNotNull().toTypedArray())
        }
    }

    /**
     * A single value that StringUtils.isEmpty reports as empty stops the whole call.
     */
    private fun isInputValid(vararg values: String?) = !values.any { StringUtils.isEmpty(it) }

    private val timePrefix = "/time"
    private val map = ConcurrentHashMap<String, String>()
}
