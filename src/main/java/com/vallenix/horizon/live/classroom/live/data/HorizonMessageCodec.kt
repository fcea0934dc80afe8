/*
 * Converts Horizon message JSON to objects and back through one shared Gson that carries integer
 * adapters for six message enum types. Reads go through fromJson, which moves parsing off the
 * calling thread and yields null instead of throwing for syntax or number errors. Writes go
 * through toJson2, which runs synchronously. No other state is kept.
 */
package com.vallenix.horizon.live.classroom.live.data

import com.vallenix.aries.business.horizon.message.HorizonClientConnectType
import com.vallenix.aries.business.horizon.message.HorizonDownwardMessageType
import com.vallenix.aries.business.horizon.message.HorizonExitClassRoomReasonType
import com.vallenix.aries.business.horizon.message.HorizonServerExitSeason
import com.vallenix.aries.business.horizon.message.HorizonStudentReportType
import com.vallenix.aries.business.horizon.message.HorizonUpwardForwardMessageType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog

/**
 * Horizon消息编解码
 */
object HorizonMessageCodec {

    /**
     * Built on first use by either method and then reused; only the six registered enum types get
     * the integer mapping, and every other type keeps Gson's default handling.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(
                HorizonUpwardForwardMessageType::class.java,
                HorizonUpwardForwardMessageTypeAdapter()
            )
            .registerTypeAdapter(HorizonDownwardMessageType::class.java, HorizonDownwardMessageTypeAdapter())
            .registerTypeAdapter(HorizonServerExitSeason::class.java, HorizonServerExitSeasonTypeAdapter())
            .registerTypeAdapter(HorizonStudentReportType::class.java, HorizonStudentReportTypeAdapter())
            .registerTypeAdapter(HorizonClientConnectType::class.java, HorizonClientConnectTypeAdapter())
            .registerTypeAdapter(HorizonExitClassRoomReasonType::class.java, HorizonExitClassRoomReasonTypeAdapter())
            .create()
    }

    /**
     * 解析失败时返回null
     */
    suspend fun <T> fromJson(json: String, classOfT: Class<T>): T? = withContext(Dispatchers.Default) {
        // Parsing runs on Dispatchers.Default, away from the caller's thread. Only
        // JsonSyntaxException and NumberFormatException become a logged null. Empty input also returns null, without a log.
        try {
            // Registered enum fields never fail on an unknown number; they resolve to their
            // fallback entry.
            gson.fromJson(json, classOfT)
        } catch (e: JsonSyntaxException) {
            AppLog.logError("RTCMessage", "json parse error", e)
            null
        } catch (e: NumberFormatException) {
            AppLog.logError("RTCMessage", "json parse error", e)
            null
        }
    }

    /**
     * Not suspending and not guarded: it runs on the caller's thread, and any exception from Gson
     * reaches the caller.
     */
    fun toJson2(json: Any): String = gson.toJson(json)
}
