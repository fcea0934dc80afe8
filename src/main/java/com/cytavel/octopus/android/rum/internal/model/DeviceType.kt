/*
 * Device categories, whose lowercase JSON names for Gson come from the SerializedName annotations
 * and match each stored value.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.annotations.SerializedName

enum class DeviceType(private val value: String) {
    @SerializedName("mobile")
    MOBILE("mobile"),
    @SerializedName("tablet")
    TABLET("tablet"),
    @SerializedName("tv")
    TV("tv"),
    @SerializedName("other")
    OTHER("other")
}
