package app.state2

/**
 * Generic common state
 * related to host app, common app info, and user info
 */
data class CommonState(
    val userId: Int,
    val deviceId: String,
    val hostProductId: Int,
    val osVersion: String,
    val hostAppVersion: String,
    val model: String,
    val manufacturer: String,
    val extension: Map<*, *>,
    val appHubBuildId: String
)
