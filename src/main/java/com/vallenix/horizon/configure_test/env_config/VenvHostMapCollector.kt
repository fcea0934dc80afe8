/*
 * Emits the venvHost field of each UI state downstream, once per state and without skipping
 * repeated values.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps EnvironmentUiState to venv host string.
 */
class VenvHostMapCollector(private val downstream: FlowCollector<String>) : FlowCollector<EnvironmentUiState> {

    override suspend fun emit(value: EnvironmentUiState) {
        downstream.emit(value.venvHost)
    }
}
