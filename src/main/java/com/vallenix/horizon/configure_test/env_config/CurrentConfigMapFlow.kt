/*
 * Cold flow that re-collects the upstream UI state for each collector and emits its currentConfig
 * strings through CurrentConfigMapCollector.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentConfigMapFlow(private val upstream: Flow<EnvironmentUiState>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(CurrentConfigMapCollector(downstream = collector))
    }
}
