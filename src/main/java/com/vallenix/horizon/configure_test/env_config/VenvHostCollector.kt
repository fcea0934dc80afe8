/*
 * Writes each received host string into the activity's venv-host input view, doing nothing when
 * the map has no view for that type.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.FlowCollector

class VenvHostCollector(
    private val activity: EnvironmentConfigActivity
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        activity
            .configInputViews()[EnvironmentConfigActivity.ConfigType.VENV_HOST]
            ?.setValue(value)
    }
}
