/*
 * Routes messages between a Cocos Creator scene running in a lesson web view and the native
 * classroom. Calls from the page arrive as CreatorSendMessage and are sorted by target.
 * Native-bound ones are base64-decoded into a protobuf envelope whose inner payload is parsed per
 * subtype, then either answered at once through the message's trigger or turned into a classroom
 * event. H5, 2dx and server-bound ones become events directly. Going the other way, classroom
 * events and loadCreator build protobuf envelopes, base64-encode them and queue them in a
 * MessageCache that forwards through the page's receive bridge once that bridge has registered.
 * uiState updates record which creator is shown or hidden and its pass-through areas.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web

import app.cocos.CocosPreDownloadManager
import app.log2.AppLog
import app.script.ScriptBridge
import app.util.file.FileUtils
import app.webconsole.JsEvaluator
import app.util3.decodeBase64
import app.util3.encodeToBase64
import protoparser.ProtoParserUtil
import com.vallenix.horizon.base.extensions.appInfoService
import com.vallenix.horizon.base.extensions.cLogger
import com.vallenix.horizon.live.classroom.jsbridge.bean.CreatorReceiveMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.CreatorSendMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.H5ReceiveMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.ReceiveCreatorMessageJsBean
import com.vallenix.horizon.live.classroom.layer.web.LessonWebView
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorTimePoint
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.module.CreatorLoadEvent
import com.vallenix.horizon.live.classroom.module.CreatorReceiveEvent
import com.vallenix.horizon.live.classroom.module.H5ReceiveEvent
import com.vallenix.horizon.live.classroom.module.MediaDestroyEvent
import com.vallenix.horizon.live.classroom.module.MediaListenEndEvent
import com.vallenix.horizon.live.classroom.module.MediaListenErrorEvent
import com.vallenix.horizon.live.classroom.module.MediaListenTimeUpdateEvent
import com.vallenix.horizon.live.classroom.module.MediaLoadEvent
import com.vallenix.horizon.live.classroom.module.MediaPlayEvent
import com.vallenix.horizon.live.classroom.module.MediaStopEvent
import com.vallenix.horizon.live.classroom.module.PayloadFlagEvent
import com.vallenix.horizon.live.classroom.module.PayloadIdEvent
import com.vallenix.horizon.live.classroom.viewmodel.CreatorPassThroughArea
import com.vallenix.horizon.live.classroom.viewmodel.CreatorUIState
import com.vallenix.horizon.live.classroom.viewmodel.MessageCache
import com.google.gson.JsonParser
import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Parser
import java.io.File
import proto.horizon.bridge.common.HorizonMediaDestroyMessage
import proto.horizon.bridge.common.HorizonMediaListenEndMessage
import proto.horizon.bridge.common.HorizonMediaListenErrorMessage
import proto.horizon.bridge.common.HorizonMediaListenTimeUpdateMessage
import proto.horizon.bridge.common.HorizonMediaLoadMessage
import proto.horizon.bridge.common.HorizonMediaPlayMessage
import proto.horizon.bridge.common.HorizonMediaStopMessage
import proto.horizon.bridge.creator.CreatorToNativeCheckFileExistMessage
import proto.horizon.bridge.creator.CreatorToNativeCheckMultipleFilesExistMessage
import proto.horizon.bridge.creator.CreatorToNativeClogMessage
import proto.horizon.bridge.creator.CreatorToNativeErrorMessage
import proto.horizon.bridge.creator.CreatorToNativeErrorType
import proto.horizon.bridge.creator.CreatorToNativeExitMessage
import proto.horizon.bridge.creator.CreatorToNativeGetResourcePathMessage
import proto.horizon.bridge.creator.CreatorToNativeLoadSuccessMessage
import proto.horizon.bridge.creator.CreatorToNativeShowMessage
import proto.horizon.bridge.creator.HorizonCreatorSendMessageType
import proto.horizon.bridge.creator.HorizonCreatorToNativeMessage
import proto.horizon.bridge.creator.HorizonCreatorToNativeMessageType
import proto.horizon.bridge.creator.HorizonCreatorReceiveMessageType
import proto.horizon.bridge.creator.HorizonNativeToCreatorMessage
import proto.horizon.bridge.creator.HorizonNativeToCreatorMessageType
import proto.horizon.bridge.creator.NativeToCreatorLoadMessage

/**
 * Construction registers two classroom listeners at once. bindWebView must then be called with the
 * page before any Creator call can arrive. reset sets the outgoing channel back to not-ready until
 * the page registers its receive bridge again. resProtocol is copied unchanged into every load
 * message.
 */
class CreatorBridge(
    private val classroomService: ClassroomRoomCallbacks,
    private val resourceService: ScriptBridge,
    private val cocosCreatorTaskManager: CocosCreatorTaskManager,
    private val creatorDownloadManager: CocosPreDownloadManager,
    private val resProtocol: String
) {
    /**
     * Set in onBridgeReady to push one message into the page through the registered bean. While it
     * is null (before the bridge is ready or after reset), the safe call in creatorChannel's
     * sendMessage does nothing, so the message is discarded.
     */
    private var receiveCallback: ((CreatorReceiveMessage) -> Unit)? = null

    /**
     * Outgoing queue: dispatchReceiveMessage enqueues here, and the sendMessage override forwards
     * to receiveCallback. Readiness is switched on in onBridgeReady and off in reset; how messages
     * are held while not ready is up to MessageCache.
     */
    private val creatorChannel = object : MessageCache<CreatorReceiveMessage>(TAG) {
        override fun sendMessage(data: CreatorReceiveMessage) {
            receiveCallback?.invoke(data)
        }
    }

    /**
     * Uses function references, so CreatorReceiveEvent and CreatorLoadEvent reach this bridge from
     * construction on, even before any web view is bound.
     */
    init {
        classroomService.registerStateListener(CreatorReceiveEvent::class, ::onNativeToCreatorEvent)
        classroomService.registerStateListener(CreatorLoadEvent::class, ::onLoadCreatorEvent)
    }

    /**
     * Registers two JS bridges on the page. CreatorSendMessage carries every Creator-to-native
     * call. ReceiveCreatorMessageJsBean is the page registering its receiver, which makes the
     * outgoing channel ready. A later call with another view replaces receiveCallback once that
     * view's receive bean arrives.
     */
    fun bindWebView(webApp: LessonWebView) {
        webApp.registerBridge(CreatorSendMessage::class) {
            dispatchSendMessage(webApp, it)
        }
        webApp.registerBridge(ReceiveCreatorMessageJsBean::class) {
            onBridgeReady(webApp, it)
        }
    }

    /**
     * The view is passed on as the JsEvaluator, so every handler that replies, and every media
     * event listener, answers on the same page the call came from.
     */
    private fun dispatchSendMessage(
        view: LessonWebView,
        message: CreatorSendMessage
    ) {
        routeSendMessage(message, view)
    }

    /**
     * The callback captures this bean and view, so every later outgoing message goes through them.
     * It is assigned before setReady(true), so any delivery triggered by becoming ready already
     * finds a callback. The IsReady time point then marks the moment in the enter-room monitor.
     */
    private fun onBridgeReady(view: LessonWebView, bean: ReceiveCreatorMessageJsBean) {
        receiveCallback = { forwardCreatorMessage(bean, view, it) }
        AppLog.info(TAG, "receiveCreatorMessage bridge is ready")
        creatorChannel.setReady(true)
        classroomService.monitorLogger.recordTimePoint(EnterRoomMonitorSection.CocosCreator, EnterRoomMonitorTimePoint.IsReady)
    }

    private fun forwardCreatorMessage(
        bean: ReceiveCreatorMessageJsBean,
        view: LessonWebView,
        message: CreatorReceiveMessage
    ) {
        // Every trigger call in this file, for outgoing messages and replies alike, passes 0 as
        // the second argument.
        bean.trigger(view, 0, message)
    }

    /**
     * Drops the callback first, then clears queued messages and marks the channel not ready.
     * Messages enqueued after this are not delivered until a new receive bean registers.
     */
    fun reset() {
        receiveCallback = null
        creatorChannel.clearMessages()
        creatorChannel.setReady(false)
    }

    /**
     * valueOf on the numeric type returns null for a number the enum does not define. That case
     * shares the MESSAGE_UNKNOWN branch: it is logged and dropped with no reply to the page.
     */
    private fun routeSendMessage(
        message: CreatorSendMessage,
        jsEvaluator: JsEvaluator
    ) {
        when (HorizonCreatorSendMessageType.valueOf(message.type)) {
            HorizonCreatorSendMessageType.MESSAGE_TO_NATIVE -> handleCreatorToNative(message, jsEvaluator)
            HorizonCreatorSendMessageType.MESSAGE_TO_H5 -> sendToH5(message)
            HorizonCreatorSendMessageType.MESSAGE_TO_2DX -> sendToCocos2dx(message)
            HorizonCreatorSendMessageType.MESSAGE_TO_SERVER -> sendToServer(message)
            HorizonCreatorSendMessageType.MESSAGE_UNKNOWN, null -> {
                AppLog.info(TAG, "receive unknown message, type=${message.type}")
            }
        }
    }

    /**
     * The payload string is forwarded untouched, still in the form Creator sent it, and the
     * messageId is kept so the H5 side can correlate.
     */
    private fun sendToH5(message: CreatorSendMessage) {
        AppLog.info(TAG, "Creator -> H5: messageId=${message.messageId}")
        val h5Message = H5ReceiveMessage(
            type = 2,
            payload = message.payload,
            messageId = message.messageId
        )
        classroomService.dispatchEvent(H5ReceiveEvent(h5Message))
    }

    /**
     * Only payload and messageId are forwarded; widgetId and subType are not used on this path.
     */
    private fun sendToCocos2dx(message: CreatorSendMessage) {
        AppLog.info(TAG, "Creator -> 2dx")
        classroomService.dispatchEvent(PayloadIdEvent(message.payload, message.messageId))
    }

    /**
     * widgetId becomes the event id and subType its type. messageId is not forwarded here, unlike
     * the H5 and 2dx paths.
     */
    private fun sendToServer(message: CreatorSendMessage) {
        AppLog.info(TAG, "Creator -> Server")
        classroomService.dispatchEvent(
            PayloadFlagEvent(
                id = message.widgetId,
                type = message.subType,
                payload = message.payload
            )
        )
    }

    /**
     * The payload is base64 of a HorizonCreatorToNativeMessage envelope whose own payload is a
     * second protobuf chosen by the envelope's type. A malformed envelope is logged and dropped
     * with no reply, so any page code waiting on trigger gets nothing.
     */
    private fun handleCreatorToNative(
        message: CreatorSendMessage,
        jsEvaluator: JsEvaluator
    ) {
        val nativeMessage = try {
            HorizonCreatorToNativeMessage.parseFrom(message.payload.decodeBase64())
        } catch (e: InvalidProtocolBufferException) {
            AppLog.logError(TAG, "handleCreatorToNativeMessage: Invalid proto", e)
            return
        }
        AppLog.info(TAG, "Creator -> Native: type=${nativeMessage.type}")
        // Error, load success, exit, show and clog act on native state and never reply. The seven
        // media types become classroom events carrying the original message and evaluator so a
        // listener can answer. File checks and resource paths reply here through message.trigger.
        when (nativeMessage.type) {
            HorizonCreatorToNativeMessageType.CREATOR_ERROR_MESSAGE ->
                nativeMessage.parseAndInvoke(CreatorToNativeErrorMessage.PARSER, ::handleCreatorError)

            HorizonCreatorToNativeMessageType.LOAD_SUCCESS_MESSAGE ->
                nativeMessage.parseAndInvoke(CreatorToNativeLoadSuccessMessage.PARSER, ::handleLoadSuccess)

            HorizonCreatorToNativeMessageType.EXIT_CREATOR_MESSAGE ->
                nativeMessage.parseAndInvoke(CreatorToNativeExitMessage.PARSER, ::handleCreatorExit)

            HorizonCreatorToNativeMessageType.SHOW_CREATOR_MESSAGE ->
                nativeMessage.parseAndInvoke(CreatorToNativeShowMessage.PARSER, ::handleCreatorShow)

            HorizonCreatorToNativeMessageType.CLOG_MESSAGE ->
                nativeMessage.parseAndInvoke(CreatorToNativeClogMessage.PARSER, ::handleCreatorClog)

            HorizonCreatorToNativeMessageType.MEDIA_LOAD_MESSAGE ->
                nativeMessage.parseAndInvoke(HorizonMediaLoadMessage.PARSER) {
                    handleMediaLoad(
                        message,
                        jsEvaluator,
                        it
                    )
                }

            HorizonCreatorToNativeMessageType.MEDIA_PLAY_MESSAGE ->
                nativeMessage.parseAndInvoke(HorizonMediaPlayMessage.PARSER) {
                    handleMediaPlay(
                        message,
                        jsEvaluator,
                        it
                    )
                }

            HorizonCreatorToNativeMessageType.MEDIA_STOP_MESSAGE ->
                nativeMessage.parseAndInvoke(HorizonMediaStopMessage.PARSER) {
                    handleMediaStop(
                        message,
                        jsEvaluator,
                        it
                    )
                }

            HorizonCreatorToNativeMessageType.MEDIA_DESTROY_MESSAGE ->
                nativeMessage.parseAndInvoke(HorizonMediaDestroyMessage.PARSER) {
                    handleMediaDestroy(
                        message,
                        jsEvaluator,
                        it
                    )
                }

            HorizonCreatorToNativeMessageType.MEDIA_LISTEN_END_MESSAGE ->
                nativeMessage.parseAndInvoke(HorizonMediaListenEndMessage.PARSER) {
                    handleMediaListenEnd(
                        message,
                        jsEvaluator,
                        it
                    )
                }

            HorizonCreatorToNativeMessageType.MEDIA_LISTEN_ERROR_MESSAGE ->
                nativeMessage.parseAndInvoke(HorizonMediaListenErrorMessage.PARSER) {
                    handleMediaListenError(
                        message,
                        jsEvaluator,
                        it
                    )
                }

            HorizonCreatorToNativeMessageType.MEDIA_LISTEN_TIME_UPDATE_MESSAGE ->
                nativeMessage.parseAndInvoke(HorizonMediaListenTimeUpdateMessage.PARSER) {
                    handleMediaListenTimeUpdate(
                        message,
                        jsEvaluator,
                        it
                    )
                }

            HorizonCreatorToNativeMessageType.CHECK_FILE_EXIST_MESSAGE ->
                nativeMessage.parseAndInvoke(CreatorToNativeCheckFileExistMessage.PARSER) {
                    handleCheckFileExist(
                        message,
                        jsEvaluator,
                        it
                    )
                }

            HorizonCreatorToNativeMessageType.CHECK_MULTIPLE_FILES_EXIST_MESSAGE ->
                nativeMessage.parseAndInvoke(CreatorToNativeCheckMultipleFilesExistMessage.PARSER) {
                    handleCheckMultipleFilesExist(
                        message,
                        jsEvaluator,
                        it
                    )
                }

            HorizonCreatorToNativeMessageType.GET_RESOURCE_PATH ->
                nativeMessage.parseAndInvoke(CreatorToNativeGetResourcePathMessage.PARSER) {
                    handleGetResourcePath(
                        message,
                        jsEvaluator,
                        it
                    )
                }

            HorizonCreatorToNativeMessageType.UNKNOWN -> {
                AppLog.info(TAG, "unknown message")
            }
        }
    }

    /**
     * This and the six media handlers after it only wrap the parsed message, the original send
     * message and the evaluator into an event. Nothing here replies to the page, so any answer
     * depends on whoever listens for the event.
     */
    private fun handleMediaLoad(
        message: CreatorSendMessage,
        jsEvaluator: JsEvaluator,
        mediaMessage: HorizonMediaLoadMessage
    ) {
        classroomService.dispatchEvent(MediaLoadEvent(mediaMessage, message, jsEvaluator))
    }

    /**
     * Same shape as handleMediaLoad, for play requests.
     */
    private fun handleMediaPlay(
        message: CreatorSendMessage,
        jsEvaluator: JsEvaluator,
        mediaMessage: HorizonMediaPlayMessage
    ) {
        classroomService.dispatchEvent(MediaPlayEvent(mediaMessage, message, jsEvaluator))
    }

    /**
     * Same shape as handleMediaLoad, for stop requests.
     */
    private fun handleMediaStop(
        message: CreatorSendMessage,
        jsEvaluator: JsEvaluator,
        mediaMessage: HorizonMediaStopMessage
    ) {
        classroomService.dispatchEvent(MediaStopEvent(mediaMessage, message, jsEvaluator))
    }

    /**
     * Same shape as handleMediaLoad, for destroy requests.
     */
    private fun handleMediaDestroy(
        message: CreatorSendMessage,
        jsEvaluator: JsEvaluator,
        mediaMessage: HorizonMediaDestroyMessage
    ) {
        classroomService.dispatchEvent(MediaDestroyEvent(mediaMessage, message, jsEvaluator))
    }

    /**
     * Same shape as handleMediaLoad, for registering an end listener.
     */
    private fun handleMediaListenEnd(
        message: CreatorSendMessage,
        jsEvaluator: JsEvaluator,
        mediaMessage: HorizonMediaListenEndMessage
    ) {
        classroomService.dispatchEvent(MediaListenEndEvent(mediaMessage, message, jsEvaluator))
    }

    /**
     * Same shape as handleMediaLoad, for registering an error listener.
     */
    private fun handleMediaListenError(
        message: CreatorSendMessage,
        jsEvaluator: JsEvaluator,
        mediaMessage: HorizonMediaListenErrorMessage
    ) {
        classroomService.dispatchEvent(MediaListenErrorEvent(mediaMessage, message, jsEvaluator))
    }

    /**
     * Same shape as handleMediaLoad, for registering a time-update listener.
     */
    private fun handleMediaListenTimeUpdate(
        message: CreatorSendMessage,
        jsEvaluator: JsEvaluator,
        mediaMessage: HorizonMediaListenTimeUpdateMessage
    ) {
        classroomService.dispatchEvent(MediaListenTimeUpdateEvent(mediaMessage, message, jsEvaluator))
    }

    /**
     * Replies with a one-entry map whose isExist key holds the check result for the single
     * requested file.
     */
    private fun handleCheckFileExist(
        message: CreatorSendMessage,
        jsEvaluator: JsEvaluator,
        checkMessage: CreatorToNativeCheckFileExistMessage
    ) {
        val isExist = isLocalFileExist(checkMessage.file)
        message.trigger(jsEvaluator, 0, mapOf("isExist" to isExist))
    }

    /**
     * The reply is keyed by each requested string as sent, before prefix stripping, so the page
     * can look up its own input. Duplicates collapse into one key, e.g. files ["a", "a"] reply
     * with a single entry. An empty list replies with an empty map.
     */
    private fun handleCheckMultipleFilesExist(
        message: CreatorSendMessage,
        jsEvaluator: JsEvaluator,
        checkMessage: CreatorToNativeCheckMultipleFilesExistMessage
    ) {
        val result = buildMap {
            for (file in checkMessage.filesList) {
                file ?: continue
                put(file, isLocalFileExist(file))
            }
        }
        message.trigger(jsEvaluator, 0, result)
    }

    /**
     * Each removePrefix is a no-op when its prefix is absent, so a plain path passes through
     * unchanged. Any exception thrown while building the File or checking it is turned into false
     * rather than propagating to the page call.
     */
    private fun isLocalFileExist(file: String?): Boolean {
        // strip the "horizon-local://" and "file:///" prefixes before checking the path
        val path: String = file?.removePrefix("horizon-local://")?.removePrefix("file:///").orEmpty()
        return runCatching { File(path).exists() }.getOrDefault(false)
    }

    /**
     * The key goes to resourceService.evaluate and whatever it returns is both logged and sent
     * back under the path key.
     */
    private fun handleGetResourcePath(
        message: CreatorSendMessage,
        jsEvaluator: JsEvaluator,
        pathMessage: CreatorToNativeGetResourcePathMessage
    ) {
        val path = resourceService.evaluate(pathMessage.key)
        AppLog.info(TAG, "getResourcePath: key=${pathMessage.key},path=$path")
        message.trigger(jsEvaluator, 0, mapOf("path" to path))
    }

    /**
     * Only RESOURCE_LOAD_FAILED leads to action; any other error type is ignored without a log
     * line.
     */
    private fun handleCreatorError(message: CreatorToNativeErrorMessage) {
        onResourceLoadFailed(message)
    }

    /**
     * Logs the success with its cocosId, then calls setLoading(true) on the download manager; no
     * reply goes to the page.
     */
    private fun handleLoadSuccess(message: CreatorToNativeLoadSuccessMessage) {
        cLogger.log(
            mapOf("cocosId" to message.cocosId), "/key/creator/loadSucceed"
        )
        creatorDownloadManager.setLoading(true)
    }

    /**
     * Goes through the public exitCreator, which other code can also call directly.
     */
    private fun handleCreatorExit(message: CreatorToNativeExitMessage) {
        exitCreator(message)
    }

    /**
     * Goes through the public showCreator, which picks up pass-through areas stored by an earlier
     * load of the same cocosId.
     */
    private fun handleCreatorShow(message: CreatorToNativeShowMessage) {
        showCreator(message.cocosId)
    }

    private fun handleCreatorClog(message: CreatorToNativeClogMessage) {
        // params must hold a JSON object. Malformed JSON or a non-object value is logged and
        // dropped.
        val jsonObject = try {
            JsonParser.parseString(message.params).asJsonObject
        } catch (e: RuntimeException) {
            AppLog.logError(TAG, "handleCreatorClog: Invalid params", e)
            return
        }
        // Primitives are flattened to their string form, while objects, arrays and JSON null keep
        // their JSON text. For example, {"a":1,"b":{"c":2}} becomes a="1" and b="{\"c\":2}".
        val json = jsonObject.entrySet().associate { (key, value) ->
            key to if (value.isJsonPrimitive) value.asString else value.toString()
        }
        cLogger.log(json, "creator clog")
    }

    /**
     * The steps run in this order: tag the monitor with the cocosId, record LoadCreator, store
     * pass-through areas, resolve resource directories, build and send the load message, then log.
     * If no creator node matches, it returns after the areas are stored, without sending or
     * logging.
     */
    private fun loadCreator(event: CreatorLoadEvent) {
        val messageId = event.id
        val message = event.message
        classroomService.monitorLogger.setCocosId(message.cocosId)
        classroomService.monitorLogger.recordTimePoint(
            EnterRoomMonitorSection.CocosCreator,
            EnterRoomMonitorTimePoint.LoadCreator
        )

        // Stored before the resource lookup, so showCreator can find these areas even when the
        // lookup below stops the load.
        updateCreatorState(
            cocosId = message.cocosId,
            passThroughDesignArea = message.passthroughArea?.toNormalizedRect(),
            passThroughFullArea = message.fullscreenPassthroughArea?.toRelativeRect(),
        )

        // The leading slash is removed from the unzip directory. For example, /data/app/unzip
        // becomes data/app/unzip, and each directory built below becomes data/app/unzip/<name>/
        // with a trailing slash.
        val baseUrl = creatorDownloadManager.hostManager.getUnzipDir().absolutePath.removePrefix("/")

        val (commonPath, privatePath) = findCocosResourceUrls(message.cocosId)?.let {
            val commonResourcePath =
                FileUtils.getFileNameWithoutExtByUrl(it.first)
            val privateResourcePath =
                FileUtils.getFileNameWithoutExtByUrl(it.second)
            "$baseUrl/$commonResourcePath/" to "$baseUrl/$privateResourcePath/"
        } ?: return

        // Commands and params are copied from the event unchanged. The private resource directory
        // goes to setResourceDir and the common one to setPublicDir. Container type 0, the
        // platform name and the uiState protocol version are fixed per call.
        val messagePayload = NativeToCreatorLoadMessage.newBuilder()
            .setCocosId(message.cocosId)
            .setComponentId(message.componentId)
            .addAllCommands(message.commandsList)
            .addAllParams(message.paramsList)
            .setResProtocol(resProtocol)
            .setResourceDir(privatePath)
            .setPublicDir(commonPath)
            .setContainerType(0)
            .setAppVersion(appInfoService.appVersion)
            .setPlatform("Android")
            .setProtocolVersion(classroomService.uiState.protocolVersion)
            .build()

        // The H5 message's id goes out as the messageId of the outer CreatorReceiveMessage; the
        // cocosId stays inside the payload.
        sendTypedMessage(
            type = HorizonNativeToCreatorMessageType.LOAD_CREATOR_MESSAGE,
            message = messagePayload,
            id = messageId
        )
        // Reached only when resource URLs were found, so the load key is logged only for loads
        // that were actually sent.
        cLogger.log(
            mapOf("cocosId" to message.cocosId), "/key/creator/load"
        )
    }

    /**
     * The event already carries a wrapped CreatorReceiveMessage, so it is queued as is; enabled
     * only decides whether it is logged.
     */
    private fun onNativeToCreatorEvent(event: CreatorReceiveEvent) {
        dispatchReceiveMessage(event.message, event.enabled)
    }

    private fun onLoadCreatorEvent(event: CreatorLoadEvent) {
        loadCreator(event)
    }

    /**
     * Serializes the typed payload into the envelope's bytes field. enabled defaults to true, so
     * loads are always logged.
     */
    private fun sendTypedMessage(
        type: HorizonNativeToCreatorMessageType,
        message: AbstractMessageLite,
        id: Int,
        enabled: Boolean = true
    ) {
        sendNativeMessage(
            HorizonNativeToCreatorMessage.newBuilder().setType(type).setPayload(message.toByteString())
                .build(), id, enabled
        )
    }

    /**
     * The envelope is serialized, base64-encoded and wrapped with type 1 and the caller's id,
     * which is how the page correlates it.
     */
    private fun sendNativeMessage(
        creatorMessage: HorizonNativeToCreatorMessage,
        id: Int,
        enabled: Boolean
    ) {
        val payload = creatorMessage.toByteArray()
        val wrapper = CreatorReceiveMessage(
            type = 1,
            payload = payload.encodeToBase64(),
            messageId = id
        )
        dispatchReceiveMessage(wrapper, enabled)
    }

    /**
     * enabled only gates the log line; the message is queued either way. For a type number the
     * enum does not define, valueOf yields null and the log shows null.
     */
    private fun dispatchReceiveMessage(message: CreatorReceiveMessage, enabled: Boolean) {
        if (enabled) {
            AppLog.info(
                TAG,
                "Native -> Creator: type=${HorizonCreatorReceiveMessageType.valueOf(message.type)}"
            )
        }
        creatorChannel.enqueueMessage(message)
    }

    /**
     * The stored pass-through area is reused only when it belongs to this cocosId; otherwise Show
     * gets null for both areas. For example, after loading X, showing Y gets nulls. The log
     * records the full area as a string, or an empty string when there is none.
     */
    fun showCreator(cocosId: String) {
        val curPassthroughArea = classroomService.uiState.creatorPassThroughArea
            ?.takeIf { it.cocosId == cocosId }

        classroomService.updateUiState(
            classroomService.uiState.copy(
                creatorUIState = CreatorUIState.Show(
                    cocosId,
                    curPassthroughArea?.passThroughDesignArea,
                    curPassthroughArea?.passThroughFullArea,
                )
            )
        )

        cLogger.log(
            mapOf(
                "cocosId" to cocosId, "passthroughArea" to (curPassthroughArea?.passThroughFullArea?.toString()
                    ?: "")
            ), "/key/creator/show"
        )
    }

    /**
     * Hides whatever creator is shown, whichever one sent the exit. The stored pass-through area
     * is left in uiState, and the exit type is logged by its enum name.
     */
    fun exitCreator(message: CreatorToNativeExitMessage) {
        classroomService.updateUiState(
            classroomService.uiState.copy(
                creatorUIState = CreatorUIState.Hidden
            )
        )
        cLogger.log(
            mapOf("exitType" to message.type.toString()), "/key/creator/exit"
        )
    }

    /**
     * uiState keeps a single pass-through area. Loading creator B replaces A's, so a later
     * showCreator for A falls back to null areas.
     */
    fun updateCreatorState(
        cocosId: String,
        passThroughDesignArea: DesignRect?,
        passThroughFullArea: FullRect2?
    ) {
        classroomService.updateUiState(
            classroomService.uiState.copy(
                creatorPassThroughArea = CreatorPassThroughArea(
                    cocosId,
                    passThroughDesignArea,
                    passThroughFullArea
                )
            )
        )
    }

    /**
     * Returns null when there is no creator data or no node matches the cocosId. The first
     * resource of type public gives the common URL and the first of type resource gives the
     * private one. A missing type becomes an empty string, not null, so the pair is still returned
     * and loading continues.
     */
    private fun findCocosResourceUrls(cocosId: String): Pair<String, String>? {
        val nodes = classroomService.uiState.cocosCreatorData?.creatorNodeList ?: return null
        val resources = nodes.firstOrNull { it.cocosId == cocosId }?.resources ?: return null
        val common = resources.firstOrNull { it.type == "public" }?.url.orEmpty()
        val private = resources.firstOrNull { it.type == "resource" }?.url.orEmpty()
        return common to private
    }

    /**
     * Logs the message text and reports the failure to the task manager; the page gets no reply.
     */
    private fun onResourceLoadFailed(message: CreatorToNativeErrorMessage) {
        if (message.type == CreatorToNativeErrorType.RESOURCE_LOAD_FAILED) {
            AppLog.warn(TAG, "Creator Error: ${message.message}")
            cocosCreatorTaskManager.reportResourceLoadFail()
        }
    }

    /**
     * Parses this envelope's inner payload with the given parser. When ProtoParserUtil.parseOrNull
     * yields null, the action is skipped with no log and no reply.
     */
    private fun <T : Any> HorizonCreatorToNativeMessage.parseAndInvoke(
        parser: Parser<T>,
        action: (T) -> Unit
    ) {
        (ProtoParserUtil.parseOrNull(parser, payload))?.let(action)
    }


    /**
     * TAG is shared by every log line here and by creatorChannel.
     */
    companion object {
        private const val TAG = "CreatorBridge"
    }
}
