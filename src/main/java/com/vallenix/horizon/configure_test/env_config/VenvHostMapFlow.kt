/*
 * Cold flow that subscribes to the upstream state on every collect and yields venvHost strings
 * through VenvHostMapCollector.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VenvHostMapFlow(private val upstream: Flow<EnvironmentUiState>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(VenvHostMapCollector(downstream = collector))
    }
}
