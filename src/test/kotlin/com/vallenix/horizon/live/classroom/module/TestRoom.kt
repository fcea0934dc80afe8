/*
 * Implements the room callbacks a module talks to, backed by lists a test can read.
 * registerStateListener files each listener under an event class. dispatchEvent records each event
 * and calls the listeners filed under its exact runtime class. Loading changes and server messages
 * are appended in call order. The UI-state getters throw, so a module that reads them fails the
 * test; the remaining callbacks do nothing.
 */
package com.vallenix.horizon.live.classroom.module

import android.content.Context
import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.aries.business.horizon.message.HorizonExitClassRoomReasonType
import com.vallenix.aries.business.horizon.message.HorizonUpwardForwardMessageType
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorLogger
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomAction
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomUIState
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The room as a module sees it, for tests: listeners by event class, events dispatched to them,
 * and the loading changes, events and messages to the server kept.
 */
internal class TestRoom(private val scope: CoroutineScope) : ClassroomRoomCallbacks {
    /**
     * Keyed by the exact class given at registration. An event's runtime class must equal the key,
     * so a listener filed under a supertype is never called.
     */
    val listeners = mutableMapOf<KClass<*>, MutableList<Function1<Any, Unit>>>()
    val loading = mutableListOf<Boolean>()
    val events = mutableListOf<ClassroomEvent>()
    val sent = mutableListOf<Any>()
    private val logger = EnterRoomMonitorLogger(QuietCLogger())

    /**
     * A logger that writes nothing; extra and extras return the logger itself, so chained calls go
     * on.
     */
    class QuietCLogger : CLogger {
        override fun init(context: Context) {}
        override fun log(vararg items: String) {}
        override fun extra(key: String, value: String?): CLogger = this
        override fun extras(extras: MutableMap<String, String>?): CLogger = this
        override fun log(extras: Map<String, String>, vararg items: String) {}
    }

    override fun getUiStateFlow(): StateFlow<PageData<DemoClassroomUIState>> = throw UnsupportedOperationException()
    override fun getUiState(): DemoClassroomUIState = throw UnsupportedOperationException()
    override fun updateUiState(demoClassroomUIState: DemoClassroomUIState) {}
    override fun getScope(): CoroutineScope = scope
    override fun dispatchEvent(classroomEvent: ClassroomEvent) {
        events.add(classroomEvent)
        listeners[classroomEvent::class]?.forEach { it(classroomEvent) }
    }

    override fun dispatchAction(demoClassroomAction: DemoClassroomAction) {}

    @Suppress("UNCHECKED_CAST")
    override fun <T : ClassroomEvent> registerStateListener(stateClass: KClass<T>, listener: Function1<in T, Unit>) {
        // The cast widens the parameter to Any. dispatchEvent passes only events whose class is
        // the key, so each listener receives the type it was registered for.
        listeners.getOrPut(stateClass) { mutableListOf() }.add(listener as Function1<Any, Unit>)
    }

    override fun sendJSONMessageToServer(messageType: HorizonUpwardForwardMessageType, message: Any, sendBeforeServerReady: Boolean) {
        // Only the message is kept; the message type and the sendBeforeServerReady flag are
        // dropped.
        sent.add(message)
    }
    override fun onLoadingChanged(isLoading: Boolean) {
        loading.add(isLoading)
    }

    override fun onExitClassroom(type: HorizonExitClassRoomReasonType) {}
    override fun onRoomStatusChanged(remainingTime: Int) {}
    /**
     * There is one logger per TestRoom, so every caller gets the same instance.
     */
    override fun getMonitorLogger(): EnterRoomMonitorLogger = logger
    override fun triggerRoomError(code: ClassroomErrorCode, section: EnterRoomMonitorSection, subErrorCode: Int?, errorMessage: String?, extraParams: MutableMap<Any?, Any?>?) {}
    override fun logBlockingError(code: ClassroomErrorCode, section: EnterRoomMonitorSection, isEnteredRoom: Boolean, subErrorCode: Int?, errorMessage: String?, extraParams: MutableMap<Any?, Any?>?) {}
}
