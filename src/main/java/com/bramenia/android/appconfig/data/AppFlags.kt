/*
 * Each property becomes one string pair for the config request.
 */
package com.bramenia.android.appconfig.data

/**
 * What the config service is told about the app and the user; every field goes out as a query
 * parameter of the config request.
 */
data class AppFlags(
    val versionCode: Int,
    val buildVersionCode: Int,
    val productId: Int,
    val versionName: String,
    val model: String,
    val deviceId: String?,
    val userId: Int,
) {
    /**
     * A null deviceId is sent as an empty string instead of being dropped, so the map always holds
     * all seven keys.
     */
    fun toQueryMap(): Map<String, String> = mapOf(
        "versionCode" to versionCode.toString(),
        "buildVersionCode" to buildVersionCode.toString(),
        "productId" to productId.toString(),
        "versionName" to versionName,
        "model" to model,
        "deviceId" to (deviceId ?: ""),
        "userId" to userId.toString(),
    )
}
