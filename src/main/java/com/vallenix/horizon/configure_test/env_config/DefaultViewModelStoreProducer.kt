/*
 * A function object that returns the activity's view model store each time it is invoked, not at
 * construction.
 */
package com.vallenix.horizon.configure_test.env_config

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class DefaultViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
