/*
 * Connection states whose Gson JSON names, such as not_connected, come from the SerializedName
 * annotations.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.annotations.SerializedName

enum class Status(private val value: String) {
    @SerializedName("connected")
    CONNECTED("connected"),
    @SerializedName("not_connected")
    NOT_CONNECTED("not_connected"),
    @SerializedName("maybe")
    MAYBE("maybe");
}
