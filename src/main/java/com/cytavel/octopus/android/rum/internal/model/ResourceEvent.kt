/*
 * Models one resource event (a request with its timing) as a Gson data class tree and turns it
 * into JSON. toJson walks the whole tree. @SerializedName sets wire names such as
 * "service.version" and "_oc". Context fields go through ContextSerializer, and every other type
 * uses Gson's default reflection.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

internal data class ResourceEvent(
    val type: String = "resource",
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
    val resource: Resource,
    @SerializedName("_oc")
    val oc: Octopus
) {
    /**
     * Builds a new Gson on each call. Because serializeNulls is not enabled, a null action and any
     * null timing phase are left out of the output instead of being written as null.
     */
    fun toJson(): String {
        return GsonBuilder()
            .registerTypeAdapter(
                Context::class.java,
                ContextSerializer()
            )
            .create()
            .toJson(this)
    }

    /**
     * Written under "_oc". discarded is false unless the caller sets it.
     */
    data class Octopus(
        @SerializedName("trace_id")
        val traceId: String,
        @SerializedName("span_id")
        val spanId: String,
        val discarded: Boolean = false
    )

    data class View(
        val id: String,
        val url: String,
        val name: String
    )

    data class Session(
        val id: String
    )

    data class Action(
        val id: List<String>
    )

    enum class ResourceMethod(val value: String) {

        POST("POST"),
        GET("GET"),
        HEAD("HEAD"),
        PUT("PUT"),
        DELETE("DELETE"),
        PATCH("PATCH"),
        TRACE("TRACE"),
        OPTIONS("OPTIONS"),
        CONNECT("CONNECT")
    }

    enum class ResourceType(val value: String) {

        @SerializedName("native")
        NATIVE("native"),

        @SerializedName("image")
        IMAGE("image"),

        @SerializedName("js")
        JS("js"),

        @SerializedName("font")
        FONT("font"),

        @SerializedName("css")
        CSS("css"),

        @SerializedName("media")
        MEDIA("media")
    }

    /**
     * The five timing phases default to null and are then dropped from the JSON.
     */
    data class Resource(
        val id: String,
        val type: ResourceType,
        val method: ResourceMethod,
        val url: String,
        @SerializedName("status_code")
        val statusCode: Int,
        val duration: Long,
        val size: Long,
        val dns: ResourcePhase? = null,
        val connect: ResourcePhase? = null,
        val ssl: ResourcePhase? = null,
        @SerializedName("first_byte")
        val firstByte: ResourcePhase? = null,
        val download: ResourcePhase? = null
    )

    data class ResourcePhase(
        val start: Long,
        val duration: Long
    )
}
