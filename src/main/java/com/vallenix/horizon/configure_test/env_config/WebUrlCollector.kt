/*
 * Puts each received URL string into the activity's web-URL input view; a missing map entry makes
 * the call a no-op.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.FlowCollector

class WebUrlCollector(
    private val activity: EnvironmentConfigActivity
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        activity
            .configInputViews()[EnvironmentConfigActivity.ConfigType.WEB_URL]
            ?.setValue(value)
    }
}
