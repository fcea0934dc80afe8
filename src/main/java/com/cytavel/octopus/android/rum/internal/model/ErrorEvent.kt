/*
 * Models one error report as nested data classes and converts it to and from JSON with Gson.
 * toJson and fromJson each build a fresh Gson instance with a custom adapter for Context, a
 * serializer on the way out and a deserializer on the way in, so a round trip depends on the two
 * agreeing. SerializedName annotations fix JSON keys such as the dotted service.version and
 * snake_case names.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

internal data class ErrorEvent(
    val type: String = "error",
    val timestamp: Long,
    val application: Application,
    val env: String,
    val service: String,
    @SerializedName("service.version")
    val version: String,
    val session: Session,
    val source: String = "android",
    val view: View,
    val user: User,
    val connectivity: Connectivity,
    @SerializedName("sdk_version")
    val sdkVersion: String,
    val context: Context,
    val os: Os,
    val device: Device,
    val action: Action?,
    val error: Error
) {

    /**
     * Gson skips null fields by default, so a null action or stack is left out of the output
     * rather than written as null.
     */
    fun toJson(): String {
        return GsonBuilder()
            .registerTypeAdapter(Context::class.java, ContextSerializer())
            .create()
            .toJson(this)
    }

    data class Session(
        val id: String
    )

    data class View(
        val id: String,
        val url: String,
        val name: String
    )

    data class Action(
        val id: List<String>
    )

    /**
     * Gson writes the annotated string, so NETWORK appears as "net"; value holds the same string.
     */
    enum class ErrorSource(val value: String) {
        @SerializedName("net")
        NETWORK("net"),
        @SerializedName("source")
        SOURCE("source"),
        @SerializedName("logger")
        LOGGER("logger"),
        @SerializedName("custom")
        CUSTOM("custom")
    }

    enum class ErrorCategory(val value: String) {
        @SerializedName("crash")
        CRASH("crash"),
        @SerializedName("anr")
        ANR("anr"),
        @SerializedName("custom")
        CUSTOM("custom")
    }

    enum class CrashCategory(val value: String) {
        @SerializedName("java")
        JAVA("java"),
        @SerializedName("native")
        NATIVE("native")
    }

    /**
     * crashCategory and threads default to null, so plain errors omit those keys.
     */
    data class Error(
        val id: String,
        @SerializedName("build_id")
        val buildId: String,
        val message: String,
        val source: ErrorSource,
        val stack: String?,
        val type: String?,
        @SerializedName("source_type")
        val sourceType: String = "android",
        val category: ErrorCategory,
        @SerializedName("crash_category")
        val crashCategory: CrashCategory? = null,
        val threads: List<ErrorThread>? = null
    )

    data class ErrorThread(
        val name: String,
        val crashed: Boolean,
        val stack: String,
        val state: String
    )

    companion object {
        /**
         * Uses ContextDeserializer so the context object is rebuilt by the same custom rules
         * toJson used.
         */
        fun fromJson(str: String): ErrorEvent {
            return GsonBuilder()
                .registerTypeAdapter(Context::class.java, ContextDeserializer())
                .create()
                .fromJson(str, ErrorEvent::class.java)
        }
    }
}
