package com.vallenix.horizon.live.classroom.module.core

/**
 * The room core's states as [CoreService] reports them.
 */
sealed interface CoreEvent {
    /** The room's environment (media, pages) is up. */
    data object EnvironmentEvent : CoreEvent

    /** The room is torn down. */
    data object Disposed : CoreEvent
}
