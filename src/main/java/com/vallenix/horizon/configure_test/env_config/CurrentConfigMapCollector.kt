/*
 * Forwards only the currentConfig field of every UI state, so an unchanged value is still emitted
 * again downstream.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps EnvironmentUiState to configuration string.
 */
class CurrentConfigMapCollector(private val downstream: FlowCollector<String>) : FlowCollector<EnvironmentUiState> {

    override suspend fun emit(value: EnvironmentUiState) {
        downstream.emit(value.currentConfig)
    }
}
