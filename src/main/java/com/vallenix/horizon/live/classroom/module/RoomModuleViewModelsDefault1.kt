/*
 * Function object that returns the activity's default ViewModel factory, read on each invoke
 * rather than captured at construction.
 */
package com.vallenix.horizon.live.classroom.module

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RoomModuleViewModelsDefault1(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
