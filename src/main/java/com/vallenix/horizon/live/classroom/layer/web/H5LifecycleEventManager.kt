/*
 * Reports the host's lifecycle to the H5 page as app-visibility messages. Collection starts in
 * init on the given scope and lasts until that scope is cancelled. Each lifecycle state is mapped
 * to a visibility type, wrapped in a protobuf message and sent through the bridge manager.
 */
package com.vallenix.horizon.live.classroom.layer.web

import androidx.lifecycle.Lifecycle
import com.vallenix.horizon.live.classroom.viewmodel.manager.H5BridgeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import proto.horizon.bridge.h5.HorizonNativeToH5MessageType
import proto.horizon.bridge.h5.NativeToH5AppVisibilityStateMessage
import proto.horizon.bridge.h5.NativeToH5AppVisibilityStateType

class H5LifecycleEventManager(
    private val scope: CoroutineScope,
    private val lifecycle: Lifecycle,
    private val webBridgeManager: H5BridgeManager,
) {
    init {
        scope.launch {
            // currentStateFlow is a StateFlow, so the current state is sent as soon as collection
            // begins.
            lifecycle.currentStateFlow.collect { state ->
                val nativeToH5AppVisibilityStateType = when (state) {
                    Lifecycle.State.RESUMED -> NativeToH5AppVisibilityStateType.APP_ACTIVE
                    Lifecycle.State.STARTED -> NativeToH5AppVisibilityStateType.APP_INACTIVE
                    Lifecycle.State.CREATED -> NativeToH5AppVisibilityStateType.APP_BACKGROUND
                    else -> return@collect
                }
                val nativeToH5AppVisibilityStateMessage: NativeToH5AppVisibilityStateMessage =
                    NativeToH5AppVisibilityStateMessage.newBuilder()
                        .setState(nativeToH5AppVisibilityStateType)
                        .build()
                webBridgeManager.sendNativeToH5(
                    HorizonNativeToH5MessageType.APP_VISIBILITY_STATE_MESSAGE,
                    nativeToH5AppVisibilityStateMessage
                )
            }
        }
    }
}
