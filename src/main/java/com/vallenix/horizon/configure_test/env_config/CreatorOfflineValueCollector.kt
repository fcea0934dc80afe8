/*
 * Writes each collected string into the activity's CREATOR_OFFLINE config view through pushText.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.FlowCollector

class CreatorOfflineValueCollector(private val activity: EnvironmentConfigActivity) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        pushText(value)
    }

    suspend fun pushText(text: String) {
        // If configViews has no entry for this type, the safe call drops the text.
        activity.configViews[EnvironmentConfigActivity.ConfigType.CREATOR_OFFLINE]?.setValue(text)
    }
}
