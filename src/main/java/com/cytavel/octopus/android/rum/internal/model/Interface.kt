/*
 * Network interface kinds, which Gson serializes under the lowercase names given by
 * SerializedName, matching each constant's stored value.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.annotations.SerializedName

enum class Interface(private val value: String) {
    @SerializedName("cellular")
    CELLULAR("cellular"),
    @SerializedName("ethernet")
    ETHERNET("ethernet"),
    @SerializedName("wifi")
    WIFI("wifi"),
    @SerializedName("unknown")
    UNKNOWN("unknown"),
    @SerializedName("none")
    NONE("none");
}
