/*
 * Writes each collected string into the activity's OUT_ROOM_H5_PREFIX config view through
 * pushText.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.FlowCollector

class OutRoomH5PrefixValueCollector(private val activity: EnvironmentConfigActivity) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        pushText(value)
    }

    suspend fun pushText(text: String) {
        // If configViews has no entry for this type, the safe call drops the text.
        activity.configViews[EnvironmentConfigActivity.ConfigType.OUT_ROOM_H5_PREFIX]?.setValue(text)
    }
}
