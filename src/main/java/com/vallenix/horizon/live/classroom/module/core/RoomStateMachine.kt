/*
 * Drives the classroom room through RoomState by turning each ClassroomEvent into a transition and
 * its side effects. dispatchEvent launches a coroutine that reads the current state, asks
 * resolveNextState for a target, runs handleStateChange for that target, and then writes it with
 * compareAndSet, retrying from the fresh value if another coroutine changed the state meanwhile.
 * resolveNextState checks events in a fixed order: terminal states stay put, then RoomError and
 * AgentConnectionError are classified, then ClassOverEvent, and only after that the per-state
 * tables apply. The reconnect counter, the down-time timer and the 30-second timeout job are
 * shared across these coroutines and reset when ServerReady is entered.
 */
package com.vallenix.horizon.live.classroom.module.core

import app.log2.AppLog
import com.vallenix.aries.business.horizon.message.HorizonClassPauseEndMessage
import com.vallenix.aries.business.horizon.message.HorizonClientConnectType
import com.vallenix.aries.business.horizon.message.HorizonClientReadyMessage
import com.vallenix.horizon.live.classroom.live.LiveRoomController
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.module.core.RoomState.TerminalState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 房间状态机
 * 单一职责：管理房间状态转换，通过 MutableStateFlow 的 compareAndSet 保证原子性
 */
class RoomStateMachine(
    private val coreService: ClassroomCoreController,
    private val classroomService: ClassroomRoomCallbacks,
    private val agentService: LiveRoomController,
    private val coroutineScope: CoroutineScope
) {
    // ========== 核心状态 ==========
    private val _state = MutableStateFlow<RoomState>(RoomState.EnteringRoom)
    val state: StateFlow<RoomState> get() = _state

    /**
     * Counts recoverable agent errors since the last entry into ServerReady. It is incremented in
     * resolveNextState and reset to 0 in onServerReady, so the sixth such error in a row yields
     * Disconnected.
     */
    private var reconnectAttempts = 0

    /**
     * Pending 30-second timeout coroutine. Only one runs at a time, because
     * startReconnectingTimeout returns early while it is active.
     */
    private var reconnectJob: Job? = null
    /**
     * Started on entering Reconnecting or Disconnected, then read and reset on Reconnected, so it
     * measures how long the link was down.
     */
    private val reconnectTimer = ElapsedTimer()

    // ========== 状态查询 ==========

    /**
     * 判断是否为致命错误（不应重连）
     */
    private fun isFatalError(event: ClassroomEvent.AgentConnectionError): Boolean {
        // Matches only the main code against fatalErrorCodes and ignores the subcode. A match maps
        // to Disconnected in resolveNextState, not to a terminal state.
        return fatalErrorCodes.contains(event.code)
    }

    private fun isSessionGone(event: ClassroomEvent.AgentConnectionError): Boolean {
        // Base check shared by the three failReason tests below: only code 410 with subcode 10
        // qualifies.
        return event.code == 410 && event.subcode == 10
    }

    private fun isKickedError(event: ClassroomEvent.AgentConnectionError): Boolean {
        // Code 409 with any subcode listed in kickReasonCodes, 0 through 3, counts as a kick.
        return event.code == 409 && kickReasonCodes.contains(event.subcode)
    }

    private fun isServerRejected(event: ClassroomEvent.AgentConnectionError): Boolean {
        return isSessionGone(event) && event.failReason == 1
    }

    private fun isTimeoutError(event: ClassroomEvent.AgentConnectionError): Boolean {
        return isSessionGone(event) && event.failReason == 5
    }

    private fun isServerBusy(event: ClassroomEvent.AgentConnectionError): Boolean {
        return isSessionGone(event) && event.failReason == 4
    }

    private fun isRecoverableError(event: ClassroomEvent.AgentConnectionError): Boolean {
        // True for 410/10 with failReason 4 or 5. failReason 1 is handled separately as a server
        // rejection, and other values fall through to Error.
        return isServerBusy(event) || isTimeoutError(event)
    }

    /**
     * 协议版本是否支持 v5
     */
    private fun supportsProtocolV5(): Boolean {
        return classroomService.uiState.protocolVersion >= 5
    }

    // ========== Action 处理 ==========

    private fun onDisconnected() {
        reconnectTimer.start()
        agentService.release()
    }

    private fun onEnteringRoom(event: ClassroomEvent) {
        // 判断是否是自定义错误码
        if (event is ClassroomEvent.AgentConnectionError) {
            if (isRecoverableError(event)) {
                // Reached when an AgentConnectionError during entry is recoverable:
                // resolveNextState keeps EnteringRoom, and this reopens the classroom instead of
                // failing.
                coreService.reopenClassroom()
            }
        }
    }

    private fun onError(from: RoomState, event: ClassroomEvent) {
        agentService.release()

        // True whenever the error arrives after entry has progressed; for example, ServerReady to
        // Error gives true and EnteringRoom to Error gives false.
        val preShowBlockerView = from !is RoomState.EnteringRoom
        // Only these three event types are logged. Any other event reaching Error has already
        // released the agent above and logs nothing.
        when (event) {
            is ClassroomEvent.RoomError -> {
                classroomService.logBlockingError(
                    event.errorCode,
                    event.enterRoomSection,
                    preShowBlockerView,
                    event.subErrorCode,
                    event.errorMessage,
                    event.extraParams,
                )
            }
            is ClassroomEvent.AgentConnectionError -> {
                val extra = "${event.code}/${event.subcode}/${event.failReason}"
                classroomService.logBlockingError(
                    ClassroomErrorCode.AI_AGENT_CONNECTION_ERROR,
                    EnterRoomMonitorSection.AIAgent,
                    preShowBlockerView,
                    event.code,
                    extra,
                    null,
                )
            }
            is ClassroomEvent.AgentConnectingEvent -> {
                classroomService.logBlockingError(
                    ClassroomErrorCode.AI_AGENT_CONNECTING,
                    EnterRoomMonitorSection.AIAgent,
                    preShowBlockerView,
                    0,
                    null,
                    null,
                )
            }
            else -> {}
        }
    }

    private fun onReconnected() {
        // Time since the timer was last started. For example, 7,500 ms picks RECONNECT_10S and
        // 12,000 ms picks RECONNECT_AFTER_10S.
        val duration = reconnectTimer.getElapsedMillis()
        reconnectTimer.reset()

        val clientConnectType = if (duration < 10_000) {
            HorizonClientConnectType.RECONNECT_10S
        } else {
            HorizonClientConnectType.RECONNECT_AFTER_10S
        }

        val msg = HorizonClientReadyMessage(connectType = clientConnectType)
        classroomService.sendJSONMessageToServer(msg.type, msg, true)
    }

    private fun onReconnecting(event: ClassroomEvent) {
        reconnectTimer.start()
        // Starts the 30-second guard. If a guard from an earlier Reconnecting is still running it
        // is not restarted, so the deadline counts from the first entry.
        startReconnectingTimeout()

        // AI Agent 未处于活跃状态时才重新连接
        if (!agentService.isActive()) {
            connectAiAgent()
        }
    }

    private fun onServerReady(event: ClassroomEvent) {
        // Reset on every entry to ServerReady, so the five-attempt limit applies per run of
        // errors, and any pending reconnect timeout is cancelled.
        reconnectAttempts = 0
        cancelReconnectJob()

        // Only a return from Pause via PauseEndEvent sends the pause-end message. ServerReadyEvent
        // from EnteringRoom or Reconnected does not.
        if (event == ClassroomEvent.PauseEndEvent) {
            sendClassPauseEnd()
        }
    }

    private fun connectAiAgent() {
        val info = classroomService.uiState.aiAgentInfo
            ?: error("aiAgentInfo is null")
        agentService.bindRepository(info)
    }

    // ========== 状态转换判定 (Transitions) ==========

    /**
     * 判断给定状态和事件是否允许转换，返回目标状态
     * @return null 表示不允许该转换
     */
    private fun resolveNextState(from: RoomState, event: ClassroomEvent): RoomState? {
        // ===== 终态优先处理（不能被后续逻辑覆盖）=====
        if(from is TerminalState){
            // Returning the same state rather than null means the event is not logged as
            // unexpected. handleStateChange still runs for that target: for Error this repeats
            // onError, and for the other terminal states nothing happens.
            return from
        }
        if (event is ClassroomEvent.RoomError) {
            return RoomState.Error(event.errorCode)
        }

        if(event is ClassroomEvent.AgentConnectionError){
            return when (from) {
                is RoomState.EnteringRoom -> {
                    if (isRecoverableError(event))
                        from
                    else
                        (RoomState.Error(ClassroomErrorCode.AI_AGENT_CONNECTION_ERROR))
                }
                else ->{
                    // Outside entry, errors are classified in this order. For example, 409/2 gives
                    // Kicked, 410/10 with failReason 1 gives PauseTimeout, 410/10 with failReason
                    // 4 gives Reconnecting, and any unmatched code gives Error.
                    when {
                        isFatalError(event) -> RoomState.Disconnected
                        isKickedError(event) -> RoomState.Kicked
                        isServerRejected(event) -> RoomState.PauseTimeout
                        isRecoverableError(event) -> {
                            // If the counter is 5 before this event, it becomes 6 and the result
                            // is Disconnected. From Pause the result is always Disconnected,
                            // though the count still grows.
                            reconnectAttempts++
                            if(from !is RoomState.Pause && reconnectAttempts <= 5) {
                                AppLog.info("StateMachine",  "Custom error reconnect attempt: $reconnectAttempts/5")
                                RoomState.Reconnecting
                            } else {
                                AppLog.warn("StateMachine",  "Custom error reconnect limit reached: $reconnectAttempts")
                                RoomState.Disconnected
                            }
                        }
                        else -> {
                            RoomState.Error(ClassroomErrorCode.AI_AGENT_CONNECTION_ERROR)
                        }
                    }
                }
            }
        }

        if(event is ClassroomEvent.ClassOverEvent){
            return RoomState.ClassOver
        }

        // ===== 其他事件处理（from 不会是 TerminalState）=====
        return when (from) {
            is RoomState.EnteringRoom -> when (event) {
                ClassroomEvent.ServerReadyEvent -> RoomState.ServerReady
                ClassroomEvent.AgentConnectingEvent -> RoomState.Error(ClassroomErrorCode.AI_AGENT_CONNECTING)
                ClassroomEvent.AgentConnectedEvent -> from // 不切换状态
                else -> null
            }

            // 固定分支：ServerReady
            is RoomState.ServerReady -> when (event) {
                ClassroomEvent.AgentConnectingEvent -> {
                    // Only protocol version 5 or later recovers by reconnecting; older versions
                    // treat a new agent connection as an error.
                    if (supportsProtocolV5()) RoomState.Reconnecting
                    else RoomState.Error(ClassroomErrorCode.AI_AGENT_CONNECTING)
                }
                ClassroomEvent.PauseStartEvent -> RoomState.Pause
                else -> null
            }

            // 固定分支：Reconnecting
            is RoomState.Reconnecting -> when (event) {
                ClassroomEvent.AgentConnectedEvent -> RoomState.Reconnected
                ClassroomEvent.ReconnectingTimeoutEvent -> RoomState.Disconnected
                else -> null
            }

            // 固定分支：Reconnected
            is RoomState.Reconnected -> when (event) {
                ClassroomEvent.ServerReadyEvent -> RoomState.ServerReady
                ClassroomEvent.AgentConnectingEvent -> RoomState.Reconnecting
                ClassroomEvent.ReconnectingTimeoutEvent -> RoomState.Disconnected
                else -> null
            }

            is RoomState.Disconnected -> when (event) {
                ClassroomEvent.RetryConnectEvent -> RoomState.Reconnecting
                else -> null
            }

            // 固定分支：Pause
            is RoomState.Pause -> when (event) {
                ClassroomEvent.PauseEndEvent -> RoomState.ServerReady
                ClassroomEvent.AgentConnectingEvent -> RoomState.Disconnected
                else -> null
            }

            // 终态已在上面处理，不会执行到这里
            is TerminalState -> {
                error("Terminal state $from should have been handled earlier")
            }
        }
    }

    private fun sendClassPauseEnd() {
        val message = HorizonClassPauseEndMessage()
        classroomService.sendJSONMessageToServer(message.type, message, false)
    }

    private fun startReconnectingTimeout() {
        if (reconnectJob?.isActive == true) {
            return
        }
        reconnectJob = coroutineScope.launch {
            // After 30 s without cancellation, feeds ReconnectingTimeoutEvent back through
            // dispatchEvent. That event moves Reconnecting or Reconnected to Disconnected and is
            // logged as unexpected in any other state.
            delay(30_000)
            AppLog.info("StateMachine", "reconnecting timeout")
            dispatchEvent(ClassroomEvent.ReconnectingTimeoutEvent)
        }
    }

    private fun cancelReconnectJob() {
        reconnectJob?.cancel()
        reconnectJob = null
    }

    // ========== 事件分发入口 ==========

    fun dispatchEvent(event: ClassroomEvent) {
        coroutineScope.launch {
            while(true) {
                val currentState = _state.value
                // Resolution and side effects run against this snapshot. If another coroutine
                // changes _state first, compareAndSet fails and the loop recomputes from the new
                // value.
                var nextState = resolveNextState(currentState, event)

                if (nextState == null) {
                    AppLog.error("StateMachine", "unexpected event ${event::class.java.simpleName} in state $currentState")
                    // Writing back the unchanged state lets compareAndSet succeed unless the state
                    // moved, so the loop still ends.
                    nextState = currentState
                } else {
                    // Side effects run before the write, so a handler that throws leaves the state
                    // unchanged.
                    handleStateChange(currentState, nextState, event)
                }

                // 原子更新
                if (_state.compareAndSet(currentState, nextState)) {
                    break  // 成功退出
                }

                // compareAndSet 失败 = 状态被其他协程修改
            }
        }
    }

    // ========== Side Effects ==========

    private fun handleStateChange(from: RoomState, to: RoomState, event: ClassroomEvent){
        AppLog.info("StateMachine", "handleStateChange: $from -> $to, event: $event")
        // Side effects are chosen by the target state alone; Pause and the non-Error terminal
        // states have none.
        when (to) {
            RoomState.EnteringRoom -> onEnteringRoom(event)
            RoomState.ServerReady -> onServerReady(event)
            is RoomState.Error -> onError(from, event)
            RoomState.Reconnecting ->{
                onReconnecting(event)
            }
            RoomState.Disconnected -> onDisconnected()
            RoomState.Reconnected -> onReconnected()
            is TerminalState->{

            }
            else -> {}
        }
    }

    // ========== 常量 ==========


    companion object {
        /**
         * Main codes that map straight to Disconnected, without counting a reconnect attempt.
         */
        private val fatalErrorCodes = arrayOf(400, 402, 403, 407, 500)
        private val kickReasonCodes = arrayOf(0, 1, 2, 3)
    }
}
