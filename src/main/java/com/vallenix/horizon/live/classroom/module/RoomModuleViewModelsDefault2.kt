/*
 * Function object that yields the activity's ViewModelStore, looked up on every call rather than
 * stored.
 */
package com.vallenix.horizon.live.classroom.module

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RoomModuleViewModelsDefault2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
