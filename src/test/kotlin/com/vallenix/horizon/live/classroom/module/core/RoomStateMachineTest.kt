/*
 * Drives RoomStateMachine directly with core-package events on an unconfined scope, so each
 * transition and its side effects are done by the time dispatchEvent returns. Room serves a fixed
 * UI state and records server messages and blocking-error logs. Agent keeps the last bound info
 * and counts releases, and Core counts reopens. The tests read machine.state and these records;
 * JUnit's new instance per test starts every counter and list empty.
 */
package com.vallenix.horizon.live.classroom.module.core

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.aries.business.horizon.message.HorizonClassPauseEndMessage
import com.vallenix.aries.business.horizon.message.HorizonExitClassRoomReasonType
import com.vallenix.aries.business.horizon.message.HorizonUpwardForwardMessageType
import com.vallenix.horizon.live.classroom.live.LiveRoomController
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorLogger
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.module.ClassroomEvent as ModuleEvent
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.module.TestRoom
import com.vallenix.horizon.live.classroom.repository.AIAgentInfo
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomAction
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomUIState
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The room's state machine as RoomCoreModule drives it: events in, states out, and what it tells
 * the server, the agent and the room on the way.
 */
@RunWith(RobolectricTestRunner::class)
class RoomStateMachineTest {

    /**
     * The ModuleEvent alias keeps the callbacks' event type apart from the core package's
     * ClassroomEvent, which is the type the machine takes.
     */
    private class Room(protocolVersion: Int) : ClassroomRoomCallbacks {
        val sent = mutableListOf<Any>()
        val blocking = mutableListOf<Pair<ClassroomErrorCode, Boolean>>()
        /**
         * The UI state carries the protocol version and AIAgentInfo(7L, "token"), and the
         * reconnect test expects exactly this info to be bound again on the agent.
         */
        private val state = MutableStateFlow(
            PageData(pageData = DemoClassroomUIState(protocolVersion = protocolVersion, aiAgentInfo = AIAgentInfo(7L, "token")))
        )

        override fun getUiStateFlow(): StateFlow<PageData<DemoClassroomUIState>> = state
        override fun getUiState(): DemoClassroomUIState = state.value.pageData
        override fun updateUiState(demoClassroomUIState: DemoClassroomUIState) {}
        /**
         * Each call returns a new unconfined scope; coroutines launched on it start on the calling
         * thread.
         */
        override fun getScope(): CoroutineScope = CoroutineScope(Dispatchers.Unconfined)
        override fun dispatchEvent(classroomEvent: ModuleEvent) {}
        override fun dispatchAction(demoClassroomAction: DemoClassroomAction) {}
        override fun <T : ModuleEvent> registerStateListener(stateClass: KClass<T>, listener: Function1<in T, Unit>) {}
        override fun sendJSONMessageToServer(messageType: HorizonUpwardForwardMessageType, message: Any, sendBeforeServerReady: Boolean) {
            sent.add(message)
        }
        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onExitClassroom(type: HorizonExitClassRoomReasonType) {}
        override fun onRoomStatusChanged(remainingTime: Int) {}
        override fun getMonitorLogger(): EnterRoomMonitorLogger = EnterRoomMonitorLogger(TestRoom.QuietCLogger())
        override fun triggerRoomError(code: ClassroomErrorCode, section: EnterRoomMonitorSection, subErrorCode: Int?, errorMessage: String?, extraParams: MutableMap<Any?, Any?>?) {}
        /**
         * Each blocking error is stored as its code paired with isEnteredRoom, which is how the
         * tests tell an error in the entered room from one while entering.
         */
        override fun logBlockingError(code: ClassroomErrorCode, section: EnterRoomMonitorSection, isEnteredRoom: Boolean, subErrorCode: Int?, errorMessage: String?, extraParams: MutableMap<Any?, Any?>?) {
            blocking.add(code to isEnteredRoom)
        }
    }

    /**
     * isActive reads active, bindRepository keeps the last info it was given, and release counts
     * its calls.
     */
    private class Agent : LiveRoomController {
        var active = false
        var bound: AIAgentInfo? = null
        var released = 0
        override fun isActive() = active
        override fun bindRepository(redisInfo: AIAgentInfo) {
            bound = redisInfo
        }
        override fun release() {
            released++
        }
    }

    private class Core : ClassroomCoreController {
        var reopened = 0
        /**
         * getState throws, so any read of the core's state by the machine would fail the test.
         */
        override fun getState(): StateFlow<RoomState> = throw UnsupportedOperationException()
        override fun reopenClassroom() {
            reopened++
        }
        override fun handleEvent(event: ClassroomEvent) {}
    }

    private val room = Room(protocolVersion = 5)
    private val agent = Agent()
    private val core = Core()
    /**
     * The machine gets the core, room and agent above and an unconfined scope of its own.
     */
    private val machine = RoomStateMachine(core, room, agent, CoroutineScope(Dispatchers.Unconfined))

    @Test
    fun sessionEntersPausesResumesAndEndsOnRoomError() {
        machine.dispatchEvent(ClassroomEvent.ServerReadyEvent)
        assertEquals(RoomState.ServerReady, machine.state.value)

        machine.dispatchEvent(ClassroomEvent.PauseStartEvent)
        assertEquals(RoomState.Pause, machine.state.value)
        machine.dispatchEvent(ClassroomEvent.PauseEndEvent)
        assertEquals(RoomState.ServerReady, machine.state.value)
        // Leaving Pause sent exactly one message to the server: a pause-end message.
        assertEquals(listOf<Any>(HorizonClassPauseEndMessage()), room.sent)

        machine.dispatchEvent(
            ClassroomEvent.RoomError(ClassroomErrorCode.H5_WEBVIEW_LOAD_FAIL, EnterRoomMonitorSection.H5Room, -1, null, null)
        )
        assertEquals(RoomState.Error(ClassroomErrorCode.H5_WEBVIEW_LOAD_FAIL), machine.state.value)
        // Entered the room already, so the blocker view is shown at once; the agent is let go.
        assertEquals(listOf(ClassroomErrorCode.H5_WEBVIEW_LOAD_FAIL to true), room.blocking)
        assertEquals(1, agent.released)

        // A terminal state takes no further event.
        machine.dispatchEvent(ClassroomEvent.ServerReadyEvent)
        assertEquals(RoomState.Error(ClassroomErrorCode.H5_WEBVIEW_LOAD_FAIL), machine.state.value)
    }

    @Test
    fun agentErrorsAfterServerReadyGoToReconnectKickOrDisconnect() {
        // ServerReady comes first, so the agent error is handled as one in the entered room rather
        // than while entering.
        machine.dispatchEvent(ClassroomEvent.ServerReadyEvent)
        // 410/10 with fail reason 4 (server busy) is recoverable: the agent is bound again.
        machine.dispatchEvent(ClassroomEvent.AgentConnectionError(410, 10, 4))
        assertEquals(RoomState.Reconnecting, machine.state.value)
        assertEquals(AIAgentInfo(7L, "token"), agent.bound)

        // Connecting while Reconnecting gives Reconnected, and a ServerReadyEvent is sent before
        // the next error.
        machine.dispatchEvent(ClassroomEvent.AgentConnectedEvent)
        assertEquals(RoomState.Reconnected, machine.state.value)
        machine.dispatchEvent(ClassroomEvent.ServerReadyEvent)

        // 409 with a kick reason ends the room.
        machine.dispatchEvent(ClassroomEvent.AgentConnectionError(409, 2, 0))
        assertEquals(RoomState.Kicked, machine.state.value)
    }

    @Test
    fun recoverableErrorsStopReconnectingAfterFiveAttempts() {
        machine.dispatchEvent(ClassroomEvent.ServerReadyEvent)
        // Attempts one to five each leave the machine in Reconnecting. The sixth error with the
        // same codes moves it to Disconnected, with at least one agent release.
        repeat(5) {
            machine.dispatchEvent(ClassroomEvent.AgentConnectionError(410, 10, 5))
            assertEquals(RoomState.Reconnecting, machine.state.value)
        }
        machine.dispatchEvent(ClassroomEvent.AgentConnectionError(410, 10, 5))
        assertEquals(RoomState.Disconnected, machine.state.value)
        assertTrue(agent.released > 0)
    }

    @Test
    fun recoverableErrorWhileEnteringReopensTheClassroom() {
        // Before ServerReady, a recoverable error leaves the machine in EnteringRoom and asks the
        // core to reopen the classroom once, instead of reconnecting.
        machine.dispatchEvent(ClassroomEvent.AgentConnectionError(410, 10, 4))
        assertEquals(RoomState.EnteringRoom, machine.state.value)
        assertEquals(1, core.reopened)

        // 403 with zero sub-code and reason ends in Error with AI_AGENT_CONNECTION_ERROR.
        machine.dispatchEvent(ClassroomEvent.AgentConnectionError(403, 0, 0))
        assertEquals(RoomState.Error(ClassroomErrorCode.AI_AGENT_CONNECTION_ERROR), machine.state.value)
        // Still entering, so the blocker view is not pre-shown.
        assertEquals(listOf(ClassroomErrorCode.AI_AGENT_CONNECTION_ERROR to false), room.blocking)
    }
}
