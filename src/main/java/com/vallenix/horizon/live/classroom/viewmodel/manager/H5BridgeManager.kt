/*
 * Routes traffic between an H5 WebView and the native classroom. Bridge messages from H5 are
 * sorted by their send type: native-bound ones are Base64-decoded, parsed as protobuf and turned
 * into classroom or core-controller events, while creator, 2DX and upward ones are forwarded as
 * events carrying their raw payload. Messages toward H5 go the other way through a MessageCache,
 * whose delivery calls a handler that only exists once the WebView's bridge calls
 * onReceiveMessage. Callers must register the callback from createWebAppCallback first; until then
 * receiveHandler is null and cache delivery does nothing. The state flow starts at Init, becomes
 * ready on H5 load success, returns to Init on a class-over exit and records an error for other
 * exits.
 */
package com.vallenix.horizon.live.classroom.viewmodel.manager

import app.log2.AppLog
import app.script.ScriptBridge
import app.webconsole.JsEvaluator
import app.util3.decodeBase64
import protoparser.ProtoParserUtil
import com.vallenix.aries.business.horizon.message.HorizonExitClassRoomReasonType
import com.vallenix.horizon.live.classroom.jsbridge.bean.CreatorReceiveMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.H5ReceiveMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.H5SendMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.LessonWebBridgeActionCallback
import com.vallenix.horizon.live.classroom.jsbridge.bean.ReceiveBridgeMessageBean
import com.vallenix.horizon.live.classroom.layer.web.NativeMessageWrapper
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorTimePoint
import com.vallenix.horizon.live.classroom.module.ClassroomEventObject
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.module.CreatorLoadEvent
import com.vallenix.horizon.live.classroom.module.CreatorReceiveEvent
import com.vallenix.horizon.live.classroom.module.H5ReceiveEvent
import com.vallenix.horizon.live.classroom.module.HandWritingEndEvent
import com.vallenix.horizon.live.classroom.module.HandWritingQueryEvent
import com.vallenix.horizon.live.classroom.module.HandWritingStartEvent
import com.vallenix.horizon.live.classroom.module.MediaDestroyEvent
import com.vallenix.horizon.live.classroom.module.MediaListenEndEvent
import com.vallenix.horizon.live.classroom.module.MediaListenErrorEvent
import com.vallenix.horizon.live.classroom.module.MediaListenTimeUpdateEvent
import com.vallenix.horizon.live.classroom.module.MediaLoadEvent
import com.vallenix.horizon.live.classroom.module.MediaPlayEvent
import com.vallenix.horizon.live.classroom.module.MediaStopEvent
import com.vallenix.horizon.live.classroom.module.PayloadFlagEvent
import com.vallenix.horizon.live.classroom.module.PayloadTypeEvent
import com.vallenix.horizon.live.classroom.module.ZoomScaleEvent
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController
import com.vallenix.horizon.live.classroom.module.core.ClassroomEvent
import com.vallenix.horizon.live.classroom.viewmodel.ClassroomState
import com.vallenix.horizon.live.classroom.viewmodel.ErrorStateHolder
import com.vallenix.horizon.live.classroom.viewmodel.MessageCache
import com.vallenix.horizon.live.classroom.viewmodel.setInitState
import com.vallenix.horizon.live.classroom.viewmodel.setReadyState
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import kotlinx.coroutines.flow.MutableStateFlow
import proto.horizon.bridge.HorizonH5SendMessageType
import proto.horizon.bridge.common.HorizonMediaDestroyMessage
import proto.horizon.bridge.common.HorizonMediaListenEndMessage
import proto.horizon.bridge.common.HorizonMediaListenErrorMessage
import proto.horizon.bridge.common.HorizonMediaListenTimeUpdateMessage
import proto.horizon.bridge.common.HorizonMediaLoadMessage
import proto.horizon.bridge.common.HorizonMediaPlayMessage
import proto.horizon.bridge.common.HorizonMediaStopMessage
import proto.horizon.bridge.h5.H5ExitReasonType
import proto.horizon.bridge.h5.H5ToNativeClassBreakEndMessage
import proto.horizon.bridge.h5.H5ToNativeClassBreakStartMessage
import proto.horizon.bridge.h5.H5ToNativeClassPauseStartMessage
import proto.horizon.bridge.h5.H5ToNativeExitMessage
import proto.horizon.bridge.h5.H5ToNativeHandWritingEndMessage
import proto.horizon.bridge.h5.H5ToNativeHandWritingStartMessage
import proto.horizon.bridge.h5.H5ToNativeHandWritingUpdateQuestionAreaHeight
import proto.horizon.bridge.h5.H5ToNativeLoadCreatorMessage
import proto.horizon.bridge.h5.H5ToNativeLoadSuccessMessage
import proto.horizon.bridge.h5.H5ToNativeQueryHandWritingReportMessage
import proto.horizon.bridge.h5.H5ToNativeResetCreatorWebviewMessage
import proto.horizon.bridge.h5.H5ToNativeSaveResourceMessage
import proto.horizon.bridge.h5.HorizonH5ToNativeMessage
import proto.horizon.bridge.h5.HorizonH5ToNativeMessageType
import proto.horizon.bridge.h5.HorizonNativeToH5MessageType

/**
 * Manages the H5 JS bridge and all H5↔Native communication.
 *
 * Responsibilities:
 * 1. H5 JS Bridge lifecycle (onBridgeReady, MessageCache, dispatch)
 * 2. H5-dependent message routing (init, exit, media, creator, etc.)
 */
class H5BridgeManager(
    private val coreService: ClassroomCoreController,
    private val resourceService: ScriptBridge,
    private val classroomService: ClassroomRoomCallbacks,
) : ErrorStateHolder {

    companion object {
        /**
         * Used both as the log tag and as the name handed to the MessageCache, so cache logs and
         * manager logs share one tag.
         */
        private const val TAG = "H5Bridge"
    }

    /**
     * Starts at Init. onH5LoadSuccess and onH5Exit are the only methods here that move it, to
     * ready, back to Init, or to an error through updateError.
     */
    override val stateFlow = MutableStateFlow<ClassroomState>(ClassroomState.Init)
    /**
     * Fixed to H5Room, matching the section used for every time point this class records.
     */
    override val monitorSection: EnterRoomMonitorSection
        get() = EnterRoomMonitorSection.H5Room

    /**
     * Null until the bridge calls onReceiveMessage. A later onReceiveMessage replaces it, so
     * outbound messages go to whichever bridge bean and JsEvaluator reported ready most recently.
     */
    private var receiveHandler: ((H5ReceiveMessage) -> Unit)? = null
    /**
     * Every outbound message passes through this cache. Its sendMessage override only hands data
     * to receiveHandler, so with a null handler the safe call drops the message without error.
     */
    private val h5Bridge = object : MessageCache<H5ReceiveMessage>(TAG) {
        override fun sendMessage(data: H5ReceiveMessage) {
            receiveHandler?.invoke(data)
        }
    }

    /**
     * Any component that dispatches an H5ReceiveEvent on the room callbacks reaches H5 through the
     * same cache path as sendNativeToH5.
     */
    init {
        classroomService.registerStateListener(H5ReceiveEvent::class) { event ->
            dispatchReceive(event.message)
        }
    }

    /**
     * Create bridge callback for H5 WebView registration.
     */
    fun createWebAppCallback(webApp: JsEvaluator): LessonWebBridgeActionCallback {
        // Each call builds a new callback bound to the given webApp. That webApp is later passed
        // on with media messages and is the one used when pushing messages to H5.
        return object : LessonWebBridgeActionCallback {
            override fun onReceiveMessage(messageBean: ReceiveBridgeMessageBean) {
                AppLog.info(TAG, "receiveBridgeMessage bridge is ready")
                // The lambda captures this messageBean and webApp, so every queued or future
                // outbound message is triggered on this bridge.
                receiveHandler = { message -> messageBean.trigger(webApp, 0, message) }
                // The handler is assigned before the cache is marked ready, so any message the
                // cache delivers once ready finds a non-null receiveHandler.
                h5Bridge.setReady(true)
                classroomService.monitorLogger.recordTimePoint(
                    EnterRoomMonitorSection.H5Room,
                    EnterRoomMonitorTimePoint.IsReady,
                )
            }

            /**
             * Incoming traffic from H5 is not queued; it is routed straight away by
             * dispatchSendMessage.
             */
            override fun onSendMessage(sendMessage: H5SendMessage) {
                dispatchSendMessage(sendMessage, webApp)
            }
        }
    }

    // ===== H5 → Native =====

    /**
     * Handle H5→Native messages: init (H5 ready), exit, class lifecycle,
     * creator, hand writing, save resource, media, etc.
     */
    private fun handleH5ToNative(message: H5SendMessage, webApp: JsEvaluator) {
        // The bridge payload is a Base64 string wrapping a HorizonH5ToNativeMessage envelope whose
        // own payload holds the type-specific proto, which parseAndDispatch parses in a second
        // step.
        val nativeMsg = try {
            HorizonH5ToNativeMessage.parseFrom(message.payload.decodeBase64())
        } catch (e: InvalidProtocolBufferException) {
            AppLog.logError(TAG, "handleH5ToNativeMessage: Invalid proto", e)
            return
        }

        AppLog.info(TAG, "H5 -> Native: type=${nativeMsg.type}")
        // Each branch picks the parser for the nested payload. For example, an envelope of type
        // MEDIA_PLAY_MESSAGE has its payload parsed with HorizonMediaPlayMessage.PARSER, and on
        // success onMediaPlay dispatches a MediaPlayEvent.
        when (nativeMsg.type) {
            HorizonH5ToNativeMessageType.CLASS_BREAK_START_MESSAGE -> {
                parseAndDispatch(nativeMsg, H5ToNativeClassBreakStartMessage.PARSER) { msg ->
                    onClassBreakStart(msg)
                }
            }

            HorizonH5ToNativeMessageType.CLASS_BREAK_END_MESSAGE -> {
                parseAndDispatch(nativeMsg, H5ToNativeClassBreakEndMessage.PARSER) { msg ->
                    onClassBreakEnd(msg)
                }
            }

            HorizonH5ToNativeMessageType.LOAD_SUCCESS_MESSAGE -> {
                parseAndDispatch(nativeMsg, H5ToNativeLoadSuccessMessage.PARSER) { msg ->
                    onH5LoadSuccess(msg)
                }
            }

            HorizonH5ToNativeMessageType.EXIT_H5_MESSAGE -> {
                parseAndDispatch(nativeMsg, H5ToNativeExitMessage.PARSER) { msg ->
                    onH5Exit(msg)
                }
            }

            HorizonH5ToNativeMessageType.QUERY_HAND_WRITING_REPORT_MESSAGE -> {
                parseAndDispatch(nativeMsg, H5ToNativeQueryHandWritingReportMessage.PARSER) { msg ->
                    onQueryHandWritingReport(msg)
                }
            }

            HorizonH5ToNativeMessageType.SAVE_RESOURCE_MESSAGE -> {
                parseAndDispatch(nativeMsg, H5ToNativeSaveResourceMessage.PARSER) { msg ->
                    onSaveResource(msg)
                }
            }

            HorizonH5ToNativeMessageType.CLASS_PAUSE_START_MESSAGE -> {
                parseAndDispatch(nativeMsg, H5ToNativeClassPauseStartMessage.PARSER) { msg ->
                    onClassPauseStart(msg)
                }
            }

            HorizonH5ToNativeMessageType.LOAD_CREATOR_MESSAGE -> {
                // The outer bridge message is passed along as well, because onLoadCreator needs
                // its messageId, which the parsed proto does not carry.
                parseAndDispatch(nativeMsg, H5ToNativeLoadCreatorMessage.PARSER) { msg ->
                    onLoadCreator(message, msg)
                }
            }

            HorizonH5ToNativeMessageType.RESET_CREATOR_WEBVIEW_MESSAGE -> {
                // The parsed value is ignored, but the reset still runs only when the nested
                // payload parses to a non-null message.
                parseAndDispatch(nativeMsg, H5ToNativeResetCreatorWebviewMessage.PARSER) {
                    resetCreatorWebview()
                }
            }

            HorizonH5ToNativeMessageType.HAND_WRITING_UPDATE_QUESTION_AREA_HEIGHT -> {
                parseAndDispatch(
                    nativeMsg,
                    H5ToNativeHandWritingUpdateQuestionAreaHeight.PARSER,
                ) { msg ->
                    onHandWritingAreaHeight(msg)
                }
            }

            HorizonH5ToNativeMessageType.HAND_WRITING_START_MESSAGE -> {
                parseAndDispatch(nativeMsg, H5ToNativeHandWritingStartMessage.PARSER) { msg ->
                    onHandWritingStart(msg)
                }
            }

            HorizonH5ToNativeMessageType.HAND_WRITING_END_MESSAGE -> {
                parseAndDispatch(nativeMsg, H5ToNativeHandWritingEndMessage.PARSER) { msg ->
                    onHandWritingEnd(msg)
                }
            }

            // All seven media branches pass the raw bridge message and the receiving webApp along
            // with the parsed proto, so each media event carries the full context of the request.
            HorizonH5ToNativeMessageType.MEDIA_LOAD_MESSAGE -> {
                parseAndDispatch(nativeMsg, HorizonMediaLoadMessage.PARSER) { msg ->
                    onMediaLoad(message, webApp, msg)
                }
            }

            HorizonH5ToNativeMessageType.MEDIA_PLAY_MESSAGE -> {
                parseAndDispatch(nativeMsg, HorizonMediaPlayMessage.PARSER) { msg ->
                    onMediaPlay(message, webApp, msg)
                }
            }

            HorizonH5ToNativeMessageType.MEDIA_STOP_MESSAGE -> {
                parseAndDispatch(nativeMsg, HorizonMediaStopMessage.PARSER) { msg ->
                    onMediaStop(message, webApp, msg)
                }
            }

            HorizonH5ToNativeMessageType.MEDIA_DESTROY_MESSAGE -> {
                parseAndDispatch(nativeMsg, HorizonMediaDestroyMessage.PARSER) { msg ->
                    onMediaDestroy(message, webApp, msg)
                }
            }

            HorizonH5ToNativeMessageType.MEDIA_LISTEN_END_MESSAGE -> {
                parseAndDispatch(nativeMsg, HorizonMediaListenEndMessage.PARSER) { msg ->
                    onMediaListenEnd(message, webApp, msg)
                }
            }

            HorizonH5ToNativeMessageType.MEDIA_LISTEN_ERROR_MESSAGE -> {
                parseAndDispatch(nativeMsg, HorizonMediaListenErrorMessage.PARSER) { msg ->
                    onMediaListenError(message, webApp, msg)
                }
            }

            HorizonH5ToNativeMessageType.MEDIA_LISTEN_TIME_UPDATE_MESSAGE -> {
                parseAndDispatch(nativeMsg, HorizonMediaListenTimeUpdateMessage.PARSER) { msg ->
                    onMediaListenTimeUpdate(message, webApp, msg)
                }
            }

            // Both the explicit UNKNOWN value and a null type end here with only a log line and no
            // event.
            HorizonH5ToNativeMessageType.UNKNOWN, null -> {
                AppLog.info(TAG, "receive unknown H5ToNativeMessage")
            }
        }
    }

    /**
     * Reset the Creator WebView via a classroom event.
     */
    private fun resetCreatorWebview() {
        // Dispatches the shared singleton event object; no Creator-specific data is attached.
        classroomService.dispatchEvent(ClassroomEventObject.INSTANCE)
    }

    // ===== Native → H5 =====

    /**
     * Wrap a typed proto message into H5ReceiveMessage via [NativeMessageWrapper].
     */
    fun sendNativeToH5(type: HorizonNativeToH5MessageType, payload: MessageLite) {
        AppLog.info(TAG, "Native -> H5: type=${type.name}")
        // The typed proto is wrapped by NativeMessageWrapper into an H5ReceiveMessage and then
        // follows the same queued path as messages arriving through the H5ReceiveEvent listener.
        dispatchReceive(NativeMessageWrapper.wrap(type, payload))
    }

    /** Queue an H5ReceiveMessage for delivery to H5. */
    private fun dispatchReceive(message: H5ReceiveMessage) {
        // The single entry point into the outbound cache, used by both sendNativeToH5 and the init
        // listener.
        h5Bridge.enqueueMessage(message)
    }

    // ===== Event handlers (H5 → Native) =====

    /**
     * H5 ready: records monitoring and moves the state to ready.
     */
    private fun onH5LoadSuccess(message: H5ToNativeLoadSuccessMessage) {
        AppLog.info(TAG, "H5 ready")
        // Marks the moment H5 finished loading, separate from the IsReady point recorded when the
        // bridge itself connects.
        classroomService.monitorLogger.recordTimePoint(EnterRoomMonitorSection.H5Room, EnterRoomMonitorTimePoint.LoadUrlSuccess)
        // The only place this class moves the state to ready; onH5Exit with CLASS_OVER later
        // returns it to Init.
        stateFlow.setReadyState()
    }

    /**
     * H5 requested exit: ends the class on CLASS_OVER, otherwise reports an error.
     */
    private fun onH5Exit(message: H5ToNativeExitMessage) {
        AppLog.info(TAG, "H5 exit, exitReason: ${message.exitReason}")
        if (message.exitReason == null) {
            classroomService.onExitClassroom(HorizonExitClassRoomReasonType.EXCEPTION)
            stateFlow.updateError(
                ClassroomErrorCode.H5_DATA_EXCEPTION,
                message.exitReason.number,
            )
        } else {
            when (message.exitReason) {
                H5ExitReasonType.CLASS_OVER -> {
                    // For a class-over exit the steps run in order: report the exit, show loading,
                    // send ClassOverEvent to the core controller, then reset the state to Init so
                    // a later load success can mark it ready again.
                    classroomService.onExitClassroom(HorizonExitClassRoomReasonType.CLASS_OVER)
                    classroomService.onLoadingChanged(true)
                    coreService.handleEvent(ClassroomEvent.ClassOverEvent)
                    stateFlow.setInitState()
                }

                else -> {
                    // Any reason other than CLASS_OVER counts as an exception exit, and the
                    // reason's numeric value is stored with the H5_DATA_EXCEPTION error code.
                    classroomService.onExitClassroom(HorizonExitClassRoomReasonType.EXCEPTION)
                    stateFlow.updateError(
                        ClassroomErrorCode.H5_DATA_EXCEPTION,
                        message.exitReason.number,
                    )
                }
            }
        }
    }

    /**
     * Class break ended: clears the break flag in the UI state.
     */
    private fun onClassBreakEnd(message: H5ToNativeClassBreakEndMessage) {
        // This copies the current uiState, so only isBreakDialogShow changes and every other field
        // keeps its value.
        classroomService.updateUiState(
            classroomService.uiState.copy(isBreakDialogShow = false),
        )
    }

    /**
     * H5 requested loading a Cocos Creator scene.
     */
    private fun onLoadCreator(
        message: H5SendMessage,
        creatorMessage: H5ToNativeLoadCreatorMessage,
    ) {
        AppLog.info(TAG, "load cocos creator:${creatorMessage.cocosId}")
        // Taken from the bridge message, not the proto, so CreatorLoadEvent can be matched to the
        // H5 request that asked for the load.
        val messageId = message.messageId
        classroomService.dispatchEvent(
            CreatorLoadEvent(creatorMessage, messageId),
        )
    }

    /**
     * Class break started with the remaining time.
     */
    private fun onClassBreakStart(message: H5ToNativeClassBreakStartMessage) {
        AppLog.info(TAG, "H5 show class break dialog")
        // Only remainingTime is forwarded. Unlike onClassBreakEnd, uiState is not changed here;
        // the break state is left to onRoomStatusChanged.
        classroomService.onRoomStatusChanged(message.remainingTime)
    }

    private fun onHandWritingStart(message: H5ToNativeHandWritingStartMessage) {
        AppLog.info(TAG, "H5 start hand writing: limitSeconds=${message.limitSeconds}")
        // The whole proto, including limitSeconds, is wrapped in the event rather than being
        // unpacked here.
        classroomService.dispatchEvent(HandWritingStartEvent(message))
    }

    private fun onHandWritingEnd(message: H5ToNativeHandWritingEndMessage) {
        AppLog.info(TAG, "H5 end hand writing")
        classroomService.dispatchEvent(HandWritingEndEvent(message))
    }

    private fun onClassPauseStart(message: H5ToNativeClassPauseStartMessage) {
        AppLog.info(TAG, "pause start")
        // Pause goes to the core controller, not to the room callbacks, and the parsed message
        // carries nothing that is used.
        coreService.handleEvent(ClassroomEvent.PauseStartEvent)
    }

    private fun onQueryHandWritingReport(message: H5ToNativeQueryHandWritingReportMessage) {
        val id = message.id
        // The proto's type field is passed as the round. The event takes round first and id
        // second, the reverse of the order they are read.
        val round = message.type
        classroomService.dispatchEvent(HandWritingQueryEvent(round, id))
    }

    private fun onHandWritingAreaHeight(message: H5ToNativeHandWritingUpdateQuestionAreaHeight) {
        // Only the height ratio is forwarded; ZoomScaleEvent gets no other field from the message.
        classroomService.dispatchEvent(ZoomScaleEvent(message.questionAreaHeightRatio))
    }

    /** Save a resource reported by H5 (key, url) to the resource service. */
    private fun onSaveResource(message: H5ToNativeSaveResourceMessage) {
        // The key and url pair is handed to the script bridge unchanged, with no check on either
        // value.
        resourceService.inject(message.key, message.url)
    }

    private fun onMediaLoad(
        message: H5SendMessage,
        webApp: JsEvaluator,
        loadMessage: HorizonMediaLoadMessage,
    ) {
        // No media logic runs here; handling and any response to H5 are left to whoever consumes
        // the event.
        classroomService.dispatchEvent(MediaLoadEvent(loadMessage, message, webApp))
    }

    private fun onMediaPlay(
        message: H5SendMessage,
        webApp: JsEvaluator,
        playMessage: HorizonMediaPlayMessage,
    ) {
        classroomService.dispatchEvent(MediaPlayEvent(playMessage, message, webApp))
    }

    private fun onMediaStop(
        message: H5SendMessage,
        webApp: JsEvaluator,
        stopMessage: HorizonMediaStopMessage,
    ) {
        classroomService.dispatchEvent(MediaStopEvent(stopMessage, message, webApp))
    }

    private fun onMediaDestroy(
        message: H5SendMessage,
        webApp: JsEvaluator,
        destroyMessage: HorizonMediaDestroyMessage,
    ) {
        classroomService.dispatchEvent(MediaDestroyEvent(destroyMessage, message, webApp))
    }

    private fun onMediaListenEnd(
        message: H5SendMessage,
        webApp: JsEvaluator,
        endMessage: HorizonMediaListenEndMessage,
    ) {
        classroomService.dispatchEvent(MediaListenEndEvent(endMessage, message, webApp))
    }

    private fun onMediaListenError(
        message: H5SendMessage,
        webApp: JsEvaluator,
        errorMessage: HorizonMediaListenErrorMessage,
    ) {
        classroomService.dispatchEvent(MediaListenErrorEvent(errorMessage, message, webApp))
    }

    private fun onMediaListenTimeUpdate(
        message: H5SendMessage,
        webApp: JsEvaluator,
        timeUpdateMessage: HorizonMediaListenTimeUpdateMessage,
    ) {
        classroomService.dispatchEvent(
            MediaListenTimeUpdateEvent(timeUpdateMessage, message, webApp),
        )
    }

    // ===== H5 → 2DX =====

    /** Forward an H5 message addressed to 2DX. */
    fun sendTo2Dx(message: H5SendMessage) {
        AppLog.info(TAG, "H5 -> 2dx")
        // Only the raw payload and messageId are forwarded; widgetId and subType are not included
        // for 2DX.
        classroomService.dispatchEvent(PayloadTypeEvent(message.payload, message.messageId))
    }

    // ===== Outbound → server =====

    /** Publish service-directed message (widget ↔ server). */
    fun sendToServer(message: H5SendMessage) {
        AppLog.info(TAG, "H5 -> Server")
        // Forwards widgetId, subType and the raw payload but not messageId, the opposite choice
        // from sendTo2Dx and sendToCreator.
        classroomService.dispatchEvent(
            PayloadFlagEvent(message.widgetId, message.subType, message.payload),
        )
    }

    /**
     * Forward an H5 message to the Creator.
     */
    fun sendToCreator(message: H5SendMessage) {
        AppLog.info(TAG, "H5 -> Creator")
        // The payload is forwarded still encoded, together with the messageId, inside a
        // CreatorReceiveMessage.
        classroomService.dispatchEvent(
            CreatorReceiveEvent(CreatorReceiveMessage(2, message.payload, message.messageId)),
        )
    }

    // ===== Topic dispatch =====

    /**
     * Dispatch a typed H5SendMessage to its destination based on type.
     * Called from the bridge callback.
     */
    private fun dispatchSendMessage(
        message: H5SendMessage,
        webApp: JsEvaluator,
    ) {
        // The bridge's numeric type picks the route. A value with no matching enum constant yields
        // null and is logged like UNKNOWN, so unrecognized traffic is dropped rather than routed.
        when (HorizonH5SendMessageType.valueOf(message.type)) {
            HorizonH5SendMessageType.TO_NATIVE -> handleH5ToNative(message, webApp)
            HorizonH5SendMessageType.TO_CREATOR -> sendToCreator(message)
            HorizonH5SendMessageType.TO_2DX -> sendTo2Dx(message)
            HorizonH5SendMessageType.TO_UPWARD -> sendToServer(message)
            HorizonH5SendMessageType.UNKNOWN, null -> {
                AppLog.info(TAG, "receive unknown bridge message, type=${message.type}")
            }
        }
    }

    /** Parse the payload with [parser] and pass the result to [handler] if parsing succeeded. */
    private fun <T : MessageLite> parseAndDispatch(
        message: HorizonH5ToNativeMessage,
        parser: Parser<T>,
        handler: (T) -> Unit,
    ) {
        // The nested payload of the envelope is parsed here, which is why handleH5ToNative's own
        // catch covers only the outer envelope.
        val proto = ProtoParserUtil.parse(parser, message.payload)
        // A null result means the nested payload could not be parsed; the handler is then skipped
        // silently, with no log or error state from this method.
        if (proto != null) {
            handler(proto)
        }
    }

}
