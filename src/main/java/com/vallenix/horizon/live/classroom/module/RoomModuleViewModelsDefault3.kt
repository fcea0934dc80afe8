/*
 * Supplies CreationExtras: when a producer is given its result is used, and when the producer is
 * null the activity's default creation extras are returned instead.
 */
package com.vallenix.horizon.live.classroom.module

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class RoomModuleViewModelsDefault3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
