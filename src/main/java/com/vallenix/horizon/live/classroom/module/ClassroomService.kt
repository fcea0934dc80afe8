/*
 * Wraps the room's callbacks so a module can reach the room's coroutine scope, its events and the
 * server link without holding the room itself.
 */
package com.vallenix.horizon.live.classroom.module

import com.vallenix.aries.business.horizon.message.HorizonUpwardForwardMessageType
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

/**
 * The room as a [BaseLiveModule] sees it, over the room's [ClassroomRoomCallbacks]. This version's
 * room is always a live one, set up before its modules are attached: [isReady] is true and
 * [isPlayback] false.
 */
class ClassroomService(private val callbacks: ClassroomRoomCallbacks) {

    /**
     * Read through on every access rather than stored.
     */
    val scope: CoroutineScope
        get() = callbacks.scope

    fun isReady(): Boolean = true

    fun isPlayback(): Boolean = false

    /**
     * Registers the listener under the event's class. Nothing is returned that could later
     * unregister it.
     */
    fun <T : ClassroomEvent> subscribe(type: KClass<T>, listener: (T) -> Unit) {
        callbacks.registerStateListener(type, listener)
    }

    fun send(event: ClassroomEvent) {
        callbacks.dispatchEvent(event)
    }

    /** Sent to the server once it is ready, like the room's other upward messages. */
    fun sendMessage(type: HorizonUpwardForwardMessageType, message: Any) {
        callbacks.sendJSONMessageToServer(type, message, false)
    }
}
