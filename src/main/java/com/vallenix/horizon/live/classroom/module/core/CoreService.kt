/*
 * Lets a module follow the room core's lifecycle as a stream of CoreEvent values.
 */
package com.vallenix.horizon.live.classroom.module.core

import kotlinx.coroutines.flow.Flow

/**
 * The room core as the three-panel module follows it.
 */
interface CoreService {
    val state: Flow<CoreEvent>
}
