/*
 * Converts each UI state emission into a configuration triple and forwards it, suspending until
 * the downstream collector returns.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps EnvironmentUiState to configuration state triple.
 */
class ConfigStateMapCollector(private val downstream: FlowCollector<Triple<String, Boolean, String>>) : FlowCollector<EnvironmentUiState> {

    override suspend fun emit(value: EnvironmentUiState) {
        // The order is name, useCustom, value, which matches the order in which
        // ConfigStateCollector passes first, second and third to applyConfig.
        downstream.emit(Triple(value.configName, value.useCustom, value.configValue))
    }
}
