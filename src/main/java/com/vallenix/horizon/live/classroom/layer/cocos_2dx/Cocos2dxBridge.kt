/*
 * Carries messages in both directions between the native classroom and a Cocos2d-x Lua layer.
 * Classroom events registered in init are wrapped as Cocos2dxReceiveMessage with type 1, 2 or 3
 * and queued in a MessageCache-based sender, which serializes each one to JSON for the Lua
 * "receive_message" handler. Incoming "send_message" callbacks are parsed from JSON and routed by
 * type to native handling of a base64 protobuf, or to H5, Creator or server events. setReady
 * passes the flag on to the sender. The Cocos ready message moves the exposed state flow to ready.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_2dx

import app.util3.decodeBase64 as asBytes
import app.util3.encodeToBase64 as asString
import cocos.bridge.CocosBridgeMsgHandler
import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.android.aries.dp.service.cocos.CocosV2Controller
import com.vallenix.android.aries.dp.service.cocos.CocosV2NativeInterface
import com.vallenix.horizon.base.utils.GsonHolder
import com.vallenix.horizon.live.classroom.jsbridge.bean.CreatorReceiveMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.H5ReceiveMessage
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.Cocos2dxReceiveMessage
import com.vallenix.horizon.live.classroom.layer.cocos_2dx.data.Cocos2dxSendMessage
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorTimePoint
import com.vallenix.horizon.live.classroom.module.ClassroomOffsetEvent
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.module.CreatorReceiveEvent
import com.vallenix.horizon.live.classroom.module.H5ReceiveEvent
import com.vallenix.horizon.live.classroom.module.NativeTo2dxEvent
import com.vallenix.horizon.live.classroom.module.PayloadFlagEvent
import com.vallenix.horizon.live.classroom.module.PayloadIdEvent
import com.vallenix.horizon.live.classroom.module.PayloadTypeEvent
import com.vallenix.horizon.live.classroom.viewmodel.ClassroomState
import com.vallenix.horizon.live.classroom.viewmodel.ErrorStateHolder
import com.vallenix.horizon.live.classroom.viewmodel.MessageCache
import com.vallenix.horizon.live.classroom.viewmodel.setReadyState
import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.InvalidProtocolBufferException
import app.json2.JsonConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.log2.AppLog
import proto.horizon.bridge.tdx.Horizon2dxSendMessageType
import proto.horizon.bridge.tdx.Horizon2dxToNativeMessage
import proto.horizon.bridge.tdx.Horizon2dxToNativeMessageType
import proto.horizon.bridge.tdx.HorizonNativeTo2dxMessage
import proto.horizon.bridge.tdx.HorizonNativeTo2dxMessageType
import proto.horizon.bridge.tdx.NativeTo2dxCurrentTimestampMessage

class Cocos2dxBridge(private val classroomService: ClassroomRoomCallbacks) :
    CocosBridgeMsgHandler(), ErrorStateHolder {

    companion object {
        private const val TAG = "2dxBridge"
    }

    private var isReady = false
    /**
     * Every outgoing Lua message except rtc phonemes goes through this cache, which gets its
     * readiness flag from setReady.
     */
    private val luaSender = LuaMessageSender()

    /**
     * Starts at Init and changes only in onCocosReady; consumers see it read-only through
     * stateFlow.
     */
    private val mutableStateFlow: MutableStateFlow<ClassroomState> = MutableStateFlow(ClassroomState.Init)
    override val stateFlow: StateFlow<ClassroomState>
        get() = mutableStateFlow

    override val monitorSection: EnterRoomMonitorSection
        get() = EnterRoomMonitorSection.Cocos2dx

    /**
     * Listeners are registered at construction, so events can arrive before Cocos reports ready;
     * three of them go into luaSender's queue.
     */
    init {
        classroomService.registerStateListener(PayloadTypeEvent::class) { pushCocosMessage(it) }
        classroomService.registerStateListener(PayloadIdEvent::class) { pushBridgeMessage(it) }
        classroomService.registerStateListener(NativeTo2dxEvent::class) { sendToCocos(it.message) }
        classroomService.registerStateListener(ClassroomOffsetEvent::class) {
            sendRtcPhonemes(it.action, it.durationMs)
        }
    }

    /**
     * Calls Lua directly, bypassing luaSender and its readiness flag; if JSON conversion returns
     * null, the message is dropped without logging.
     */
    fun sendRtcPhonemes(action: Int, durationMs: Int) {
        val message = RTCPhonemes(action = action, durationMs = durationMs)
        val json = JsonConverter.toJson(message, RTCPhonemes::class.java)
        if (json != null) {
            CocosV2NativeInterface.callLuaMessage("rtc_phonemes", json)
        }
    }

    override fun handleCocosMsg(keyStr: String, dataStr: String) {
        // The base handler runs first for every key, and only "send_message" gets extra handling
        // here; other keys are ignored by this class.
        super.handleCocosMsg(keyStr, dataStr)
        when (keyStr) {
            "send_message" -> handleSendMessage(dataStr)
        }
    }

    fun setReady(ready: Boolean) {
        isReady = ready
        luaSender.setReady(ready)
        if (ready) {
            classroomService.monitorLogger.recordTimePoint(
                EnterRoomMonitorSection.Cocos2dx,
                EnterRoomMonitorTimePoint.IsReady
            )
        }
    }

    private fun handleSendMessage(message: String) {
        // Input that does not parse into a Cocos2dxSendMessage is dropped silently.
        val data = JsonConverter.fromJson(message, Cocos2dxSendMessage::class.java) ?: return
        when (Horizon2dxSendMessageType.valueOf(data.type)) {
            Horizon2dxSendMessageType.MESSAGE_TO_NATIVE -> handleNativeMessage(data.payload)
            Horizon2dxSendMessageType.MESSAGE_TO_H5 -> forwardToH5(data)
            Horizon2dxSendMessageType.MESSAGE_TO_CREATOR -> forwardToCreator(data)
            Horizon2dxSendMessageType.MESSAGE_TO_SERVER -> forwardToServer(data)
            else -> AppLog.error(TAG, "handleCocos2dxSendMessage: unknown type=${data.type}")
        }
    }

    /**
     * The payload is a base64 string of a serialized Horizon2dxToNativeMessage; a malformed
     * protobuf is logged and the message is dropped.
     */
    private fun handleNativeMessage(base64Encoded: String) {
        val message = try {
            Horizon2dxToNativeMessage.parseFrom(base64Encoded.asBytes())
        } catch (e: InvalidProtocolBufferException) {
            AppLog.logError(TAG, "handleMessageToNative: Invalid proto", e)
            return
        }

        AppLog.info(TAG, "2dx -> Native: type=${message.type}")

        // Only three message types are handled; any other type is logged above and then ignored.
        when (message.type) {
            Horizon2dxToNativeMessageType.COCOS2DX_READY_MESSAGE -> onCocosReady()
            Horizon2dxToNativeMessageType.GET_CURRENT_TIMESTAMP_MESSAGE -> sendCurrentTimestamp()
            Horizon2dxToNativeMessageType.RECEIVED_INITIAL_IP_TEACHER_MESSAGE -> {
                classroomService.monitorLogger.recordTimePoint(
                    EnterRoomMonitorSection.Cocos2dx,
                    EnterRoomMonitorTimePoint.DisplayIpTeacher
                )
            }

            else -> {

            }
        }
    }

    /**
     * Passes the payload and messageId on unchanged, with type fixed at 3, and hands the event to
     * classroomService for dispatch.
     */
    private fun forwardToH5(message: Cocos2dxSendMessage) {
        AppLog.info(TAG, "2dx -> H5")
        val event = H5ReceiveEvent(
            message = H5ReceiveMessage(
                type = 3,
                payload = message.payload,
                messageId = message.messageId
            )
        )
        classroomService.dispatchEvent(event)
    }

    /**
     * Builds the same shape as forwardToH5, with type 3 and the payload and messageId unchanged,
     * but as a CreatorReceiveEvent.
     */
    private fun forwardToCreator(message: Cocos2dxSendMessage) {
        AppLog.info(TAG, "2dx -> Creator")
        val event = CreatorReceiveEvent(
            message = CreatorReceiveMessage(
                type = 3,
                payload = message.payload,
                messageId = message.messageId
            )
        )
        classroomService.dispatchEvent(event)
    }

    /**
     * widgetId is forwarded as the id and subType as the type.
     */
    private fun forwardToServer(message: Cocos2dxSendMessage) {
        val event = PayloadFlagEvent(
            id = message.widgetId,
            type = message.subType,
            payload = message.payload
        )
        classroomService.dispatchEvent(event)
    }
    /**
     * Classroom payload-id events reach Cocos as type 3, with the event id used as messageId.
     */
    private fun pushBridgeMessage(event: PayloadIdEvent) {
        luaSender.enqueueMessage(
            Cocos2dxReceiveMessage(
                type = 3,
                payload = event.payload,
                messageId = event.id
            )
        )
    }

    /**
     * Payload-type events reach Cocos as type 2, with the event id used as messageId.
     */
    private fun pushCocosMessage(event: PayloadTypeEvent) {
        luaSender.enqueueMessage(
            Cocos2dxReceiveMessage(
                type = 2,
                payload = event.payload,
                messageId = event.id
            )
        )
    }

    /**
     * Answers the GET_CURRENT_TIMESTAMP request with the device's wall-clock time at the moment of
     * handling, not the time of the request.
     */
    private fun sendCurrentTimestamp() {
        val message = NativeTo2dxCurrentTimestampMessage.newBuilder()
            .setTimestampMs(System.currentTimeMillis())
            .build()
        sendNativeMessage(
            HorizonNativeTo2dxMessageType.CURRENT_TIMESTAMP_MESSAGE,
            message
        )
    }

    /**
     * Records section success in the monitor logger and then marks the state flow ready.
     */
    internal fun onCocosReady() {
        classroomService.monitorLogger.succeed(EnterRoomMonitorSection.Cocos2dx)
        mutableStateFlow.setReadyState()
    }

    fun stopCocosPlaying() {
        CocosV2Controller.isPlaying = false
    }

    /**
     * When payload is null, the message carries only its type and no payload bytes.
     */
    private fun sendNativeMessage(
        type: HorizonNativeTo2dxMessageType,
        payload: AbstractMessageLite?
    ) {
        val builder = HorizonNativeTo2dxMessage.newBuilder()
            .setType(type)
        if (payload != null) {
            builder.setPayload(payload.toByteString())
        }
        sendToCocos(builder.build())
    }

    /**
     * Native-to-2dx messages are serialized protobuf bytes, base64-encoded into the payload
     * string, with type 1 and messageId 0.
     */
    private fun sendToCocos(message: HorizonNativeTo2dxMessage) {
        AppLog.info(TAG, "Native -> 2dx: type=${message.type}")
        luaSender.enqueueMessage(
            Cocos2dxReceiveMessage(
                type = 1,
                payload = message.toByteArray().asString(),
                messageId = 0
            )
        )
    }

    /**
     * sendMessage is the hook the MessageCache base calls to deliver a message; here it turns the
     * message into a Gson JSON string for Lua.
     */
    private class LuaMessageSender : MessageCache<Cocos2dxReceiveMessage>(TAG) {

        override fun sendMessage(message: Cocos2dxReceiveMessage) {
            sendToLua(message)
        }

        private fun sendToLua(message: Cocos2dxReceiveMessage) {
            val data = GsonHolder.gson.toJson(message)
            CocosV2NativeInterface.callLuaMessage("receive_message", data)
        }
    }

    /**
     * Serialized with JsonConverter in sendRtcPhonemes and sent to the "rtc_phonemes" Lua handler.
     */
    data class RTCPhonemes(val action: Int, val durationMs: Int) : BaseData()
}
