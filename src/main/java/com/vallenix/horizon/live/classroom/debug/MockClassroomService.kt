/*
 * Provides classroom callbacks backed by an in-memory event bus: dispatchEvent emits each
 * ClassroomEvent into one shared flow on the supplied scope, and registerStateListener starts a
 * collector on that scope that hands matching events to its handler. Events dispatched before a
 * listener starts collecting never reach it, so listeners must be registered first. Most other
 * callbacks return without acting.
 */
package com.vallenix.horizon.live.classroom.debug

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.aries.business.horizon.message.HorizonExitClassRoomReasonType
import com.vallenix.aries.business.horizon.message.HorizonUpwardForwardMessageType
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorLogger
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.module.ClassroomEvent
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomAction
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class MockClassroomService(
    private val scope: CoroutineScope,
) : ClassroomRoomCallbacks {

    /**
     * Both emitting and collecting run in this scope, so cancelling it ends every registered
     * listener.
     */
    override fun getScope(): CoroutineScope = scope

    /**
     * Created with no replay and no extra buffer: emit waits until every active collector takes
     * the event, and with no collectors the event is dropped.
     */
    private val events = MutableSharedFlow<ClassroomEvent>()

    override fun getUiStateFlow(): StateFlow<PageData<DemoClassroomUIState>> = TODO("Not yet implemented")

    override fun getUiState(): DemoClassroomUIState = uiStateFlow.value.pageData

    override fun updateUiState(data: DemoClassroomUIState) {
    }

    override fun onLoadingChanged(loading: Boolean) {
    }

    override fun triggerRoomError(
        errorCode: ClassroomErrorCode,
        section: EnterRoomMonitorSection,
        number: Int?,
        text: String?,
        extras: Map<*, *>?
    ) {
    }

    override fun logBlockingError(
        errorCode: ClassroomErrorCode,
        section: EnterRoomMonitorSection,
        isEnteredRoom: Boolean,
        number: Int?,
        text: String?,
        extras: Map<*, *>?
    ) {
    }

    override fun getMonitorLogger(): EnterRoomMonitorLogger = TODO("Not yet implemented")

    override fun onExitClassroom(reason: HorizonExitClassRoomReasonType) {
    }

    override fun onRoomStatusChanged(remainingTime: Int) {
    }

    override fun dispatchAction(event: DemoClassroomAction) {
    }

    override fun dispatchEvent(event: ClassroomEvent) {
        // Launching keeps this call non-suspending even while emit waits on slow collectors.
        scope.launch { events.emit(event) }
    }

    override fun <T : ClassroomEvent> registerStateListener(kClass: KClass<T>, handle: (value: T) -> Unit) {
        scope.launch {
            // Each call adds its own collector, so registering the same handler twice runs it
            // twice per event; filterIsInstance also passes subclasses of kClass.
            events.filterIsInstance(kClass).collect { handle(it) }
        }
    }

    override fun sendJSONMessageToServer(messageType: HorizonUpwardForwardMessageType, content: Any, sendBeforeServerReady: Boolean) {
    }
}
