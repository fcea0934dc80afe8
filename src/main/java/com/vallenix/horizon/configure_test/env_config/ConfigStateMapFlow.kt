/*
 * Cold flow of configuration triples: every collect call subscribes to the upstream afresh and
 * wraps the caller's collector in ConfigStateMapCollector.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfigStateMapFlow(private val upstream: Flow<EnvironmentUiState>) : Flow<Triple<String, Boolean, String>> {

    override suspend fun collect(collector: FlowCollector<Triple<String, Boolean, String>>) {
        upstream.collect(ConfigStateMapCollector(downstream = collector))
    }
}
