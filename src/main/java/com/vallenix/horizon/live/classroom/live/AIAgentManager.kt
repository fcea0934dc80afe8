/*
 * Runs one AI agent connection for a live classroom and feeds its events into the room's core
 * controller. The init block watches the UI state for new agent info, and each distinct value goes
 * to bindRepository. That method tears down any previous agent, creates a new one from a signed
 * config and starts it. Agent callbacks check isDestroyed first, so events that arrive after
 * release are only logged. Widget events arrive through a PayloadFlagEvent listener and pass to
 * AgentMessageSender, whose readiness follows the core room state.
 */
package com.vallenix.horizon.live.classroom.live

import com.vallenix.aries.business.horizon.message.HorizonUpwardForwardMessageType
import com.vallenix.horizon.base.extensions.getCLogger
import com.vallenix.horizon.base.extensions.getUserInfoService
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.module.PayloadFlagEvent
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController
import com.vallenix.horizon.live.classroom.module.core.ClassroomEvent
import com.vallenix.horizon.live.classroom.module.core.RoomState
import com.vallenix.horizon.live.classroom.repository.AIAgentInfo
import com.vallenix.horizon.live.classroom.viewmodel.ClassroomState
import com.vallenix.horizon.live.classroom.viewmodel.ErrorStateHolder
import com.vallenix.horizon.live.classroom.viewmodel.MessageCache
import com.vallenix.horizon.live.classroom.viewmodel.setReadyState
import com.bramenia.horizon.rtc.proto.AuthExtensionProto
import com.bramenia.horizon.rtc.proto.ClientProtocolProto
import com.velvovan.engine.ai.YLAIAgentFactory
import com.velvovan.engine.api.YLAIAgent
import com.velvovan.engine.api.YLRoomErrorInfo
import app.util3.encodeToBase64 as encodeToString
import livemessage.WidgetEventMessage
import livemessage.encodeToAgentMessage
import app.log2.AppLog
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import java.io.IOException

class AIAgentManager(
    private val coreService: ClassroomCoreController,
    private val classroomService: ClassroomRoomCallbacks,
) : ErrorStateHolder, LiveRoomController {
    companion object

    /**
     * Destroyed simply means no agent is held, so release() marks this object destroyed by nulling
     * the field.
     */
    private val isDestroyed: Boolean
        get() = agent == null

    @Volatile
    private var agent: YLAIAgent? = null

    private val messageConverter = AIAgentMessageHandler(classroomService)
    private val actionCallback = AIAgentPhonemesReporter(classroomService)
    private val sender = AgentMessageSender()

    // region StateHolder
    override val stateFlow: MutableStateFlow<ClassroomState> =
        MutableStateFlow(ClassroomState.Init)
    override val monitorSection: EnterRoomMonitorSection
        get() = EnterRoomMonitorSection.AIAgent

    /**
     * This is true only while the agent is CONNECTING. It is false once the agent is CONNECTED, in
     * any other state, and when there is no agent.
     */
    override fun isActive(): Boolean {
        return agent?.connectionState == YLAIAgent.YLAIAgentConnectionState.CONNECTING
    }
    // endregion

    // region LiveRoomController
    @Synchronized
    override fun bindRepository(info: AIAgentInfo) {
        val liveAgentId = info.liveAgentId
        val liveToken = info.liveToken
        // If either value is missing, the method logs and returns before release(), so any agent
        // already running is kept.
        if (liveAgentId == null || liveToken == null) {
            AppLog.error("AIAgent", "agent info error: $info")
            return
        }
        // The old instance is destroyed before a new one is created, so at most one agent is held
        // at a time.
        release()
        val config = YLAIAgent.YLAIAgentConfig().apply {
            userId = getUserInfoService().getYtkUserId().toLong()
            agentId = liveAgentId
            signature = liveToken
            authExtension = buildAuthExtension()
        }
        // This local shadows the field, which is set only after the action callback is registered.
        // startInstance() reads the field, so the assignment has to come before that call.
        val agent = YLAIAgentFactory.createInstance(config, agentCallback)
        getCLogger().log(mapOf("agentInstance" to "${agent}"), "/key/aiagent/create")
        agent.registerActionCallback(actionCallback)
        this.agent = agent
        startInstance()
    }

    @Synchronized
    override fun release() {
        agent?.let {
            // The field is cleared before destroyInstance runs, so any callback fired during
            // teardown already sees isDestroyed and returns.
            agent = null
            YLAIAgentFactory.destroyInstance(it)
            getCLogger().log(mapOf("agentInstance" to "${it}"), "/key/aiagent/destroy")
        }
    }
    // endregion

    // region AIAgent
    private val agentCallback = object : YLAIAgent.YLAIAgentCallback {
        override fun onAIAgentConnectionError(error: YLRoomErrorInfo) {
            getCLogger().log(mapOf(
                "isDestroyed" to "$isDestroyed",
                "info" to "$error",
            ), "/key/aiagent/error")
            // The log above runs before this check, so errors after release are still recorded but
            // are not forwarded to the core controller.
            if (isDestroyed) return
            coreService.handleEvent(ClassroomEvent.AgentConnectionError(error))
        }

        override fun onAIAgentConnectionStateChanged(state: YLAIAgent.YLAIAgentConnectionState?) {
            getCLogger().log(mapOf(
                "isDestroyed" to "$isDestroyed",
                "state" to "$state",
            ), "/key/aiagent/state")
            if (isDestroyed) return
            // Success is reported only here: the monitor section succeeds, the state turns ready
            // and the core controller is told. Any state other than CONNECTED or CONNECTING is
            // only logged.
            if (state == YLAIAgent.YLAIAgentConnectionState.CONNECTED) {
                // 保证是连接成功之后调用
                classroomService.monitorLogger.succeed(EnterRoomMonitorSection.AIAgent)
                stateFlow.setReadyState()
                coreService.handleEvent(ClassroomEvent.AgentConnectedEvent)
            } else if (state == YLAIAgent.YLAIAgentConnectionState.CONNECTING) {
                coreService.handleEvent(ClassroomEvent.AgentConnectingEvent)
            }
        }

        @Throws(IOException::class)
        override fun onAIAgentMessage(message: YLAIAgent.AIAgentMessage?) {
            // Messages are dropped after release and when null. Otherwise the handler built from
            // classroomService dispatches them.
            if (isDestroyed) return
            if (message != null) {
                messageConverter.dispatchMessage(message)
            }
        }

        override fun onAIAgentVadStateChanged(active: Boolean) {
            AppLog.info("AIAgent", "onAIAgentVadStateChanged active : $active")
        }

        override fun onUserVadStateChanged(active: Boolean) {
            AppLog.info("AIAgent", "onUserVadStateChanged active : $active")
        }
    }

    /**
     * Property initializers run in textual order, so agentCallback, messageConverter and sender
     * already exist when this block runs.
     */
    init {
        // distinctUntilChanged compares by equals, so re-emitting the same agent info does not
        // rebuild the agent, while each different value does.
        classroomService.scope.launch {
            classroomService.uiStateFlow
                .map { it.pageData.aiAgentInfo }
                .filterNotNull()
                .distinctUntilChanged()
                .collect {
                    bindRepository(it)
                }
        }
        // sendNow is passed positionally as the fourth argument after the named ones.
        classroomService.registerStateListener(PayloadFlagEvent::class) {
            sendWidgetEvent(
                widgetId = it.id,
                widgetType = it.type,
                payload = it.payload,
                it.sendNow,
            )
        }
        classroomService.scope.launch {
            coreService.state.collect { state ->
                when (state) {
                    // When the server is ready, sender is marked ready.
                    RoomState.ServerReady -> {
                        AppLog.info("AIAgent", "RoomState.ServerReady, sender is ready")
                        sender.setReady(true)
                    }

                    // On reconnect, any pending messages are cleared first and sender is then
                    // marked not ready, so nothing queued before the reconnect is sent afterwards.
                    RoomState.Reconnected -> {
                        AppLog.info("AIAgent", "RoomState.Reconnected, sender is not ready, start cache message")
                        sender.clearMessages()
                        sender.setReady(false)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The client-protocol proto is wrapped in an auth-extension proto, serialized to bytes and
     * Base64-encoded for the config's authExtension string.
     */
    private fun buildAuthExtension(): String {
        val clientProtocolInfo =
            ClientProtocolProto.newBuilder().setClientType(27)
                .setProtocolVersion(1).build()
        val authExtension =
            AuthExtensionProto.newBuilder().setClientProtocol(clientProtocolInfo).build()
        return authExtension.toByteArray().encodeToString()
    }

    fun sendWidgetEvent(widgetId: Int, widgetType: Int, payload: String, sendNow: Boolean) {
        // For the handwriting report type the payload is left out of the log. Every other type
        // logs it in full.
        if (widgetType == HorizonUpwardForwardMessageType.STUDENT_HAND_WRITING_REPORT.value) {
            AppLog.info("AIAgent", "sendWidgetEvent: widgetId:$widgetId, widgetType:$widgetType")
        } else {
            AppLog.info(
                "AIAgent",
                "sendWidgetEvent: widgetId:$widgetId" +
                    ", widgetType:$widgetType" +
                    ", payload:$payload",
            )
        }
        val message = messageConverter.buildWidgetEvent(widgetId, widgetType, payload)
        // With sendNow the message goes straight to sendMessage. Otherwise it is handed to the
        // MessageCache queue.
        if (sendNow) {
            sender.sendMessage(message)
        } else {
            sender.enqueueMessage(message)
        }
    }

    private fun startInstance() {
        classroomService.monitorLogger.start(EnterRoomMonitorSection.AIAgent)
        // The status is null when no agent is held. Only a negative status sets
        // AI_AGENT_START_FAIL. A status of zero or above changes nothing here, because success is
        // signalled by the CONNECTED callback.
        val statusCode = agent?.start()
        if (statusCode != null && statusCode < 0) {
            stateFlow.updateError(ClassroomErrorCode.AI_AGENT_START_FAIL)
        }
    }
    // endregion

    // region AIAgent 简单接口
    fun startListening() {
        AppLog.info("AIAgent", "startListening")
        // This does nothing when there is no agent.
        agent?.startListening()
    }

    fun stopListening() {
        AppLog.info("AIAgent", "stopListening")
        // This does nothing when there is no agent.
        agent?.stopListening()
    }
    // endregion

    private inner class AgentMessageSender : MessageCache<WidgetEventMessage>(
        logTag = "AIAgent",
    ) {
        /**
         * The message is encoded to the agent format at send time. If no agent is held, nothing is
         * sent after the log line.
         */
        override fun sendMessage(message: WidgetEventMessage) {
            AppLog.info("AIAgent", "sendMessage: $message")
            agent?.sendMessage(message.encodeToAgentMessage())
        }
    }
}
