/*
 * Holds one log record: a URL and purpose fixed at construction, plus a level, message, throwable
 * and string params filled in by a builder lambda. Every setter returns null, so it can end a
 * builder lambda without that value becoming the message. toCommonLog turns the record into a
 * CommonLog for sending, and toDebugString turns it into multi-line text for local output.
 */
package com.bramenia.android.uni.logger

import android.util.Log
import com.bramenia.android.common.log.CommonLog

/**
 * The internal constructor keeps creation inside this module.
 */
class LogEntry internal constructor(
    val url:String,
    private val purpose: String) {
    /**
     * Stays null until asInfo, asError or asAssert runs; a null level adds no _level param.
     */
    private var level:String? = null
    private var hasExtra:Boolean = false
    private var message: String? = null
    private var extra: String? = null
    private var throwable : Throwable? = null

    fun asInfo(): LogEntry {
        level = "info"
        return this
    }

    /**
     * A null value is stored as the text "null", so the key still appears.
     */
    fun putString(key:String, value:String?) : String? {
        params[key] = value?:"null"
        return null
    }

    fun putInt(key: String, value: Int): String? {
        params[key] = value.toString()
        return null
    }

    fun putBoolean(key : String, value : Boolean) :String? {
        params[key] = value.toString()
        return null
    }

    fun putLong(key: String, value: Long): String? {
        params[key] = value.toString()
        return null
    }

    fun putDouble(key : String, value : Double) :String? {
        params[key] = value.toString()
        return null
    }

    fun putFloat(key: String, value: Float): String? {
        params[key] = value.toString()
        return null
    }

    fun hasMessage(): Boolean {
        return message != null
    }

    fun setMessage(message: String) : String? {
        this.message = message
        return null
    }
    /**
     * hasExtra becomes true even when the argument is null; it is read back through isExtra.
     */
    fun setExtra(extra: String?): String? {
        this.hasExtra = true
        this.extra = extra
        return null
    }
    fun setThrowable(e: Throwable): String? {
        this.throwable = e
        return null
    }


    /**
     * A later put with the same key overwrites the earlier value, and the whole map goes to
     * CommonLog.Builder.build.
     */
    @JvmField   // Exposed as a plain field to Java callers.
    var params:MutableMap<String, String> = mutableMapOf()

    val isExtra: Boolean
        get() = hasExtra

    fun asError(): LogEntry {
        level = "error"
        return this
    }

    fun asAssert(): LogEntry {
        level = "assert"
        return this
    }

    @JvmSynthetic
    internal fun formatThrowable(throwable : Throwable): String {
        // Keeps at most 12288 characters of the stack trace.
        return Log.getStackTraceString(throwable).take(12288)
    }

    @JvmSynthetic
    internal fun toCommonLog(productId:Int, appVersion:String, offline:Boolean):CommonLog {
        val builder = CommonLog.Builder(url)
                .setProductId(productId)
                .setAppVersion(appVersion)

        // The fixed fields use underscore-prefixed keys, while the caller's params are handed over
        // separately in build.
        builder.putParam("_purpose", purpose)
        level?.let { builder.putParam("_level", it) }
        message?.let {builder.putParam("_message", it)}
        // The offline copy gets the full stack trace and the online copy the truncated one.
        throwable?.let { builder.putParam("_exception", if (offline) Log.getStackTraceString(it) else formatThrowable(it)) }
        val romVersion = RomVersion.getRomVersion()
        // A null ROM version is sent as an empty string.
        builder.putParam("romVersion", romVersion?:"")
        // The builder's enabled flag mirrors the offline flag.
        builder.setEnabled(offline)
        return builder.build(params)
    }

    @JvmSynthetic  
    internal fun toDebugString():String {
        return StringBuilder().apply {
            // Output is the URL line, then the message line, one "key: value" line per param, and
            // the stack trace.
            append(url).appendLine()
            message?.let{ append(it).appendLine()}
            for (entry in params) {
                append("${entry.key}: ${entry.value}").appendLine()
            }
            throwable?.let { append(Log.getStackTraceString(it)).appendLine()}
        }.toString()
    }

    companion object {
    }
}
