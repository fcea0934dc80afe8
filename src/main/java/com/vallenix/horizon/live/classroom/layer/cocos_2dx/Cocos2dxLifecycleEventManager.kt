/*
 * Tells the Cocos layer about app visibility changes. observeLifecycle watches two sources:
 * AppContext.readyState, collected in the classroom scope, maps true and false to BACKGROUND and
 * FOREGROUND, and a lifecycle observer maps ON_RESUME and ON_PAUSE to ACTIVE and INACTIVE. Each
 * change becomes a foreground-background switch protobuf stamped with the current wall-clock time
 * and is dispatched through classroomService as an event built by BridgeMessageFactory.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.AppContext
import com.vallenix.horizon.live.classroom.module.BridgeMessageFactory
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import proto.horizon.bridge.tdx.HorizonNativeTo2dxMessageType
import proto.horizon.bridge.tdx.NativeTo2dxAppVisibilityEventType
import proto.horizon.bridge.tdx.NativeTo2dxForegroundBackgroundSwitchMessage

class Cocos2dxLifecycleEventManager(private val classroomService: ClassroomRoomCallbacks) {

    /**
     * A named collector that holds the manager, so emit can reach the private sendVisibilityEvent.
     */
    private class VisibilityFlowCollector(private val manager: Cocos2dxLifecycleEventManager) :
        FlowCollector<Boolean> {
        // true means the app is in the background
        override suspend fun emit(value: Boolean) {
            val type = if (value) {
                NativeTo2dxAppVisibilityEventType.BACKGROUND
            } else {
                NativeTo2dxAppVisibilityEventType.FOREGROUND
            }
            manager.sendVisibilityEvent(type)
        }
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        // The collection runs until classroomService.scope is cancelled; each call to
        // observeLifecycle starts another collector and adds another observer, so each change
        // would then be sent once per call.
        classroomService.scope.launch {
            AppContext.readyState.collect(VisibilityFlowCollector(this@Cocos2dxLifecycleEventManager))
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                val type = when (event) {
                    Lifecycle.Event.ON_RESUME -> NativeTo2dxAppVisibilityEventType.ACTIVE
                    Lifecycle.Event.ON_PAUSE -> NativeTo2dxAppVisibilityEventType.INACTIVE
                    else -> return
                }
                sendVisibilityEvent(type)
            }

        })
    }

    /**
     * Both visibility sources end up here, so every event type shares the same message type and
     * timestamp source.
     */
    private fun sendVisibilityEvent(eventType: NativeTo2dxAppVisibilityEventType) {
        val message = NativeTo2dxForegroundBackgroundSwitchMessage.newBuilder()
            .setEventType(eventType)
            .setTimestampMs(System.currentTimeMillis())
            .build()
        classroomService.dispatchEvent(
            BridgeMessageFactory.createTo2dxEvent(
                HorizonNativeTo2dxMessageType.FOREGROUND_BACKGROUND_SWITCH_MESSAGE,
                message
            )
        )
    }
}
