/*
 * Dispatches one-off environment events to UI actions: toast messages go through ToastUtils, while
 * warning dialogs and exits are handled through the activity.
 */
package com.vallenix.horizon.configure_test.env_config

import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(private val activity: EnvironmentConfigActivity) : FlowCollector<EnvironmentEvent> {

    override suspend fun emit(value: EnvironmentEvent) {
        when (value) {
            is EnvironmentEvent.ShowToast -> {
                ToastUtils.showToast(value.message)
            }
            is EnvironmentEvent.ShowDialog -> {
                activity.showWarning(value.warning)
            }
            is EnvironmentEvent.ExitEvent -> {
                // The exit handler is fetched from the activity on every exit event and receives
                // that same activity as its argument.
                activity.exitHandler().exit(activity)
            }
        }
    }
}
