/*
 * Writes each received string into the activity's creator-online input view; if the map has no
 * entry for that type, the value is dropped.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.FlowCollector

class CreatorOnlineCollector(
    private val activity: EnvironmentConfigActivity
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        activity
            .configInputViews()[EnvironmentConfigActivity.ConfigType.CREATOR_ONLINE]
            ?.setValue(value)
    }
}
