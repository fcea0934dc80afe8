/*
 * Sends the webUrl field of every incoming UI state to the wrapped collector, one string per
 * state.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps EnvironmentUiState to web URL string.
 */
class WebUrlMapCollector(private val downstream: FlowCollector<String>) : FlowCollector<EnvironmentUiState> {

    override suspend fun emit(value: EnvironmentUiState) {
        downstream.emit(value.webUrl)
    }
}
