/*
 * Decodes each agent message and routes it by kind to a handler that turns its payload into an
 * H5ReceiveEvent sent through classroomService. Enter results send room info as Base64 and then
 * record a monitor time point. Widget events are passed on as UTF-8 text, and two downstream types
 * also fire a ServerReadyEvent or close the activity. Widget state is passed on with the widget id
 * as its message id. The handler keeps no state of its own beyond the callbacks, and
 * buildWidgetEvent wraps JSON into a WidgetEventMessage.
 */
package com.vallenix.horizon.live.classroom.live

import aiagent.ServerReadyEvent
import app.log2.AppLog
import app.util3.encodeToBase64
import app.util3.toByteString
import com.vallenix.aries.business.horizon.message.HorizonDownwardMessageType
import com.vallenix.horizon.live.classroom.jsbridge.bean.H5ReceiveMessage
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorTimePoint
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.module.H5ReceiveEvent
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomAction
import com.bramenia.horizon.rtc.proto.AIAssistantStudentEnterResultProto
import com.bramenia.horizon.rtc.proto.WidgetEventProto
import com.bramenia.horizon.rtc.proto.WidgetKeyProto
import com.bramenia.horizon.rtc.proto.WidgetStateProto
import com.velvovan.engine.api.YLAIAgent
import java.io.IOException
import livemessage.AIAssistantEnterMessage
import livemessage.WidgetEventMessage
import livemessage.WidgetStateMessage
import livemessage.decodeAgentMessage
import messagetype.toDownstreamMessageType
import proto.horizon.bridge.HorizonH5ReceiveMessageType

/**
 * AI Agent 消息处理器
 *
 * 负责处理来自 AI Agent 的消息路由和分发：
 * - 消息解码
 * - 事件路由分发
 * - 业务消息处理
 *
 * @property classroomService 教室服务回调
 */
internal class AIAgentMessageHandler(
    private val classroomService: ClassroomRoomCallbacks,
) {
    companion object

    /**
     * 构建 Widget 事件消息
     *
     * @param widgetId Widget ID
     * @param type 消息类型
     * @param json JSON 数据
     * @return WidgetEventMessage 对象
     */
    fun buildWidgetEvent(widgetId: Int, type: Int, json: String): WidgetEventMessage {
        // The key always uses org id 14 together with the caller's widget id.
        val key = WidgetKeyProto.newBuilder().setOrgId(14).setWidgetId(widgetId).build()
        // String.toByteArray() encodes as UTF-8, which matches the UTF-8 decoding in
        // handleWidgetEvent, so JSON text survives the round trip unchanged.
        val payload = json.toByteArray().toByteString()
        val proto = WidgetEventProto.newBuilder().setKey(key).setType(type).setPayload(payload).build()
        return WidgetEventMessage(proto)
    }

    /**
     * 发送 Widget 事件到 H5
     *
     * @param json JSON 数据
     * @param type 消息类型
     */
    fun sendWidgetEvent(json: String, type: Int) {
        // Here messageId carries the widget event type rather than a widget id; handleWidgetState
        // fills the same field with the widget id instead.
        classroomService.dispatchEvent(
            H5ReceiveEvent(
                message = H5ReceiveMessage(
                    type = HorizonH5ReceiveMessageType.FROM_WIDGET_EVENT.number,
                    payload = json,
                    messageId = type,
                    subType = 0
                )
            )
        )
    }

    /**
     * 分发 AI Agent 消息
     *
     * @param msg AI Agent 消息
     */
    @Throws(IOException::class)
    fun dispatchMessage(msg: YLAIAgent.AIAgentMessage) {
        // This is a statement-form when with no else, so a decoded message of any other kind is
        // dropped without a log. Decoding failures surface as the declared IOException.
        when (val message = msg.decodeAgentMessage()) {
            is AIAssistantEnterMessage -> handleEnterResult(message.proto)
            is WidgetEventMessage -> handleWidgetEvent(message.proto)
            is WidgetStateMessage -> handleWidgetState(message.proto)
        }
    }

    /**
     * 处理进入结果消息
     *
     * @param proto 进入结果协议
     */
    private fun handleEnterResult(proto: AIAssistantStudentEnterResultProto) {
        AppLog.info("AIAgentMessage", "receive EnterResult")
        // Room info is serialized and sent as Base64 text because it is binary protobuf; widget
        // payloads are decoded as UTF-8 text instead.
        val json = proto.roomInfo.toByteArray().encodeToBase64()
        val event = H5ReceiveEvent(
            message = H5ReceiveMessage(
                type = HorizonH5ReceiveMessageType.FROM_ROOM_INFO.number,
                payload = json,
                messageId = 0,
                subType = 0
            )
        )
        classroomService.dispatchEvent(event)
        // The PassRoomInfo time point is recorded only after the room info event has been
        // dispatched.
        classroomService.monitorLogger.recordTimePoint(
            section = EnterRoomMonitorSection.H5Room,
            timePoint = EnterRoomMonitorTimePoint.PassRoomInfo
        )
    }

    /**
     * 处理 Widget 事件消息
     *
     * @param proto Widget 事件协议
     */
    private fun handleWidgetEvent(proto: WidgetEventProto) {
        val json = proto.payload.toByteArray().toString(Charsets.UTF_8)
        AppLog.info("AIAgentMessage", "receive WidgetEvent: widgetId:${proto.key.widgetId}, type:${proto.type}")

        // The raw event goes to H5 before the type check, so H5 also receives SERVER_READY and
        // EXIT events in addition to the native reactions below.
        sendWidgetEvent(json, proto.type)

        // 处理不同类型的 Widget 事件
        when (proto.type.toDownstreamMessageType()) {
            HorizonDownwardMessageType.SERVER_READY -> {
                AppLog.info("AIAgentMessage", "SERVER_READY")
                // The native ready signal is dispatched separately from the H5 copy already sent
                // above.
                classroomService.dispatchEvent(ServerReadyEvent())
            }

            HorizonDownwardMessageType.EXIT -> {
                AppLog.info("AIAgentMessage", "EXIT_MESSAGE")
                // EXIT closes the activity directly; the event has already been forwarded to H5
                // first.
                classroomService.dispatchAction(DemoClassroomAction.CloseActivity)
            }

            else -> {
                // 其他消息类型
            }
        }
    }

    /**
     * 处理 Widget 状态消息
     *
     * @param proto Widget 状态协议
     */
    private fun handleWidgetState(proto: WidgetStateProto) {
        val state = proto.data.toByteArray().toString(Charsets.UTF_8)
        AppLog.info("AIAgentMessage", "receive WidgetState: widgetId:${proto.key.widgetId}")
        // The state bytes are decoded as UTF-8, and messageId is set to the widget id so H5 can
        // tell which widget the state belongs to.
        classroomService.dispatchEvent(
            H5ReceiveEvent(
                message = H5ReceiveMessage(
                    type = HorizonH5ReceiveMessageType.FROM_WIDGET_STATE.number,
                    payload = state,
                    messageId = proto.key.widgetId,
                    subType = 0
                )
            )
        )
    }
}
