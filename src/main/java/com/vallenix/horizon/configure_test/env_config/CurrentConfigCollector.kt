/*
 * Shows each received configuration name after a fixed label in the activity's current-config text
 * view.
 */
package com.vallenix.horizon.configure_test.env_config

import kotlinx.coroutines.flow.FlowCollector

class CurrentConfigCollector(private val activity: EnvironmentConfigActivity) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // For example, "dev" is shown as 【dev】 after the label, and an empty string shows 无
        // instead.
        activity.viewBinding.tvCurrentConfig.text = "当前虚环境配置：${if (value.isEmpty()) "无" else "【$value】"}"
    }
}
