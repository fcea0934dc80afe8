/*
 * Defines three event kinds: a toast text, loaded configs, completion.
 */
package com.vallenix.horizon.configure_test

import com.vallenix.horizon.base.luban.data.QuickEnvConfigItem

/**
 * One-off events EnvironmentConfigViewModel sends to EnvironmentConfigActivity.
 */
sealed class UiEvent {
    data class ToastMessage(val message: String) : UiEvent()

    data class ConfigsLoaded(val configs: List<QuickEnvConfigItem>) : UiEvent()

    /**
     * A singleton: every Completed event is the same instance.
     */
    object Completed : UiEvent()
}
