/*
 * Cold flow that re-collects the upstream state per subscriber and emits webUrl strings by
 * wrapping the collector in WebUrlMapCollector.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WebUrlMapFlow(private val upstream: Flow<EnvironmentUiState>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(WebUrlMapCollector(downstream = collector))
    }
}
