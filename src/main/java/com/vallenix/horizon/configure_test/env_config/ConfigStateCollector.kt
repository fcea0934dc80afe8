/*
 * Passes each received configuration triple to the activity's applyConfig, unpacking it in order
 * as name, custom flag and value.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.FlowCollector

class ConfigStateCollector(
    private val activity: EnvironmentConfigActivity
) : FlowCollector<Triple<String, Boolean, String>> {

    override suspend fun emit(value: Triple<String, Boolean, String>) {
        activity.applyConfig(value.first, value.second, value.third)
    }
}
