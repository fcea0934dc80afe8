/*
 * A function object that, each time it is invoked, returns the activity's default view model
 * factory as read at call time.
 */
package com.vallenix.horizon.configure_test.env_config

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelProviderFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
