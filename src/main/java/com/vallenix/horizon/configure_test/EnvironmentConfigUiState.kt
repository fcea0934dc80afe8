/*
 * Immutable snapshot of the environment settings screen, where every host and URL defaults to an
 * empty string and both toggles default to off.
 */
package com.vallenix.horizon.configure_test

data class EnvironmentConfigUiState(
    val currentConfigTitle: String = "",
    val venvHost: String = "",
    val venvHostEnabled: Boolean = false,
    val webUrl: String = "",
    val webUrlEnabled: Boolean = false,
    val creatorOnlineUrl: String = "",
    val creatorOfflineUrl: String = "",
    val cocos2dxCommonUrl: String = "",
    val cocos2dxTemplateUrl: String = ""
)
