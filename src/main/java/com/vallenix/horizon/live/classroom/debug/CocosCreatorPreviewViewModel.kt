/*
 * Connects a preview WebView running a Cocos Creator page to native downloads, file checks and
 * media playback. load() records the preview node, starts downloading its resource URLs and emits
 * the entry URL on urlFlow each time the download manager reports completion. bindWebView()
 * installs the download manager's WebViewClient and registers two bridges: one decodes Creator
 * messages and answers file checks or forwards media events to classroomService; the other gives
 * the native side a channel back to the page and immediately sends the load message. Outgoing
 * messages are wrapped as protobuf, Base64-encoded and passed through messageHandler, so nothing
 * reaches the page until it has registered that channel.
 */
package com.vallenix.horizon.live.classroom.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import audio.AudioManager2
import app.cocos.CocosPreDownloadManager
import app.log2.AppLog
import app.util.file.FileUtils
import app.webconsole.JsEvaluator
import app.util3.decodeBase64
import app.util3.encodeToBase64
import protoparser.ProtoParserUtil
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.base.extensions.getAppInfoService
import com.vallenix.horizon.cocoscreator.manager.DownloadAllTaskState
import com.vallenix.horizon.live.classroom.jsbridge.bean.CreatorReceiveMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.CreatorSendMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.ReceiveCreatorMessageJsBean
import com.vallenix.horizon.live.classroom.layer.web.LessonWebView
import com.vallenix.horizon.live.classroom.module.MediaDestroyEvent
import com.vallenix.horizon.live.classroom.module.MediaListenEndEvent
import com.vallenix.horizon.live.classroom.module.MediaListenErrorEvent
import com.vallenix.horizon.live.classroom.module.MediaListenTimeUpdateEvent
import com.vallenix.horizon.live.classroom.module.MediaLoadEvent
import com.vallenix.horizon.live.classroom.module.MediaPlayEvent
import com.vallenix.horizon.live.classroom.module.MediaStopEvent
import com.vallenix.horizon.live.classroom.viewmodel.manager.MediaMessageRouter
import com.google.protobuf.AbstractMessageLite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import proto.horizon.bridge.common.HorizonMediaDestroyMessage
import proto.horizon.bridge.common.HorizonMediaListenEndMessage
import proto.horizon.bridge.common.HorizonMediaListenErrorMessage
import proto.horizon.bridge.common.HorizonMediaListenTimeUpdateMessage
import proto.horizon.bridge.common.HorizonMediaLoadMessage
import proto.horizon.bridge.common.HorizonMediaPlayMessage
import proto.horizon.bridge.common.HorizonMediaStopMessage
import proto.horizon.bridge.creator.CreatorToNativeCheckFileExistMessage
import proto.horizon.bridge.creator.CreatorToNativeCheckMultipleFilesExistMessage
import proto.horizon.bridge.creator.CreatorToNativeErrorMessage
import proto.horizon.bridge.creator.HorizonCreatorReceiveMessageType
import proto.horizon.bridge.creator.HorizonCreatorSendMessageType
import proto.horizon.bridge.creator.HorizonCreatorToNativeMessage
import proto.horizon.bridge.creator.HorizonCreatorToNativeMessageType
import proto.horizon.bridge.creator.HorizonNativeToCreatorMessage
import proto.horizon.bridge.creator.HorizonNativeToCreatorMessageType
import proto.horizon.bridge.creator.NativeToCreatorLoadMessage
import java.io.File

/**
 * Cocos Creator Preview SDK 集成层 ViewModel
 *
 * 准备好 cocos 产物下载 & prefetch 能力。
 */
class CocosCreatorPreviewViewModel(
    private val downloadManager: CocosPreDownloadManager,
) : ViewModel() {

    companion object {
        private const val TAG = "CreatorPreview"
    }

    // ===== 1. 下载状态 =====

    val _isReady = MutableStateFlow(false)
    val isReady: Flow<Boolean> = _isReady.map { it.not() }

    /**
     * Has no replay or buffer, so a URL emitted while nothing is collecting is lost; the UI must
     * collect before downloads finish.
     */
    val urlFlow = MutableSharedFlow<String>()

    // ===== 2. 消息处理 =====

    private val classroomService = MockClassroomService(viewModelScope)

    /**
     * The router and AudioManager2 below share the one classroomService instance, which is also
     * where handleCreatorMessage dispatches media events.
     */
    private val classroomViewModelManager = MediaMessageRouter(classroomService)

    private val classroomStateStore = AudioManager2(classroomService)

    init {
        // Runs after the property initialisers above, since Kotlin initialises properties and init
        // blocks in declaration order; moving this block above them would see uninitialised
        // fields.
        classroomViewModelManager.setAudioListener(classroomStateStore.createMediaListener())
    }

    /**
     * 向 Creator 发送消息的回调。
     * H5 注册 ReceiveCreatorMessageJsBean 后赋值。
     */
    private var messageHandler: ((CreatorReceiveMessage) -> Unit)? = null

    /**
     * Set only by load(); isOfflineMode, resolveEntryUrl and sendLoadMessage all read it, so
     * load() must run before the page asks for its load message.
     */
    private var currentCocosNode: CreatorPreviewData? = null

    /**
     * Holds the collector of the current load() so a later load() can cancel it and an older
     * node's completion cannot emit its URL.
     */
    private var taskStateJob: Job? = null

    val isOfflineMode: Boolean
        get() = currentCocosNode?.isOfflineMode == true

    /**
     * 解析预览入口 URL：离线模式下取 common 资源的入口地址，否则使用 webUrl
     */
    private fun resolveEntryUrl(cocosNode: CreatorPreviewData): String? {
        // Offline mode is read from currentCocosNode, not from the cocosNode argument; load() sets
        // both to the same node before this is reached.
        return if (isOfflineMode) {
            // A node without a "common" resource gives no entry URL, and emitPreviewUrl then emits
            // nothing.
            val cocosUrl =
                cocosNode.resources.find { it.type == "common" }?.url
                    ?: return null
            downloadManager.findIndexUrl(cocosUrl)
        } else {
            cocosNode.webUrl
        }
    }

    /**
     * 处理 Creator 发来的消息：按类型解析 payload，响应文件检查或转发媒体事件。
     */
    private fun handleCreatorMessage(message: CreatorSendMessage, jsEvaluator: JsEvaluator) {
        // The outer envelope is dispatched by type; anything other than MESSAGE_TO_NATIVE is
        // ignored.
        val type = HorizonCreatorSendMessageType.valueOf(message.type)

        when (type) {
            HorizonCreatorSendMessageType.MESSAGE_TO_NATIVE -> {
                // Inbound format mirrors sendNativeMessage: a Base64 string holding a
                // HorizonCreatorToNativeMessage whose payload bytes are parsed again by the inner
                // type.
                val nativeMessage = HorizonCreatorToNativeMessage.parseFrom(
                    message.payload.decodeBase64()
                )
                AppLog.info(TAG, "Creator -> Native: type=${nativeMessage.type}")

                when (nativeMessage.type) {
                    HorizonCreatorToNativeMessageType.CREATOR_ERROR_MESSAGE -> {
                        // Each branch returns quietly when ProtoParserUtil.parse yields null, so a
                        // payload that fails to parse gets no reply and no event.
                        val payload = ProtoParserUtil.parse(
                            CreatorToNativeErrorMessage.PARSER,
                            nativeMessage.payload
                        ) ?: return
                        ToastUtils.showErrorToast(payload.message)
                    }

                    HorizonCreatorToNativeMessageType.CHECK_FILE_EXIST_MESSAGE -> {
                        val payload = ProtoParserUtil.parse(
                            CreatorToNativeCheckFileExistMessage.PARSER,
                            nativeMessage.payload
                        ) ?: return
                        val isExist = fileExists(payload.file)
                        // Replies on the same bridge call that asked, with a single-entry map such
                        // as {"isExist": true}.
                        message.trigger(jsEvaluator, 0, mapOf("isExist" to isExist))
                    }

                    HorizonCreatorToNativeMessageType.CHECK_MULTIPLE_FILES_EXIST_MESSAGE -> {
                        val payload = ProtoParserUtil.parse(
                            CreatorToNativeCheckMultipleFilesExistMessage.PARSER,
                            nativeMessage.payload
                        ) ?: return
                        // Null entries are dropped and duplicates collapse into one key, so
                        // ["a.png", "a.png", null] gives a one-entry map {"a.png": <exists>}.
                        val result = payload.filesList.filterNotNull().associateWith {
                            fileExists(it)
                        }
                        message.trigger(jsEvaluator, 0, result)
                    }

                    HorizonCreatorToNativeMessageType.MEDIA_LOAD_MESSAGE -> {
                        val payload = ProtoParserUtil.parse(
                            HorizonMediaLoadMessage.PARSER,
                            nativeMessage.payload
                        ) ?: return
                        // The original message and jsEvaluator travel with the event so whoever
                        // handles it can reply to this same call later.
                        classroomService.dispatchEvent(MediaLoadEvent(payload, message, jsEvaluator))
                    }

                    HorizonCreatorToNativeMessageType.MEDIA_PLAY_MESSAGE -> {
                        val payload = ProtoParserUtil.parse(
                            HorizonMediaPlayMessage.PARSER,
                            nativeMessage.payload
                        ) ?: return
                        classroomService.dispatchEvent(MediaPlayEvent(payload, message, jsEvaluator))
                    }

                    HorizonCreatorToNativeMessageType.MEDIA_STOP_MESSAGE -> {
                        val payload = ProtoParserUtil.parse(
                            HorizonMediaStopMessage.PARSER,
                            nativeMessage.payload
                        ) ?: return
                        classroomService.dispatchEvent(MediaStopEvent(payload, message, jsEvaluator))
                    }

                    HorizonCreatorToNativeMessageType.MEDIA_DESTROY_MESSAGE -> {
                        val payload = ProtoParserUtil.parse(
                            HorizonMediaDestroyMessage.PARSER,
                            nativeMessage.payload
                        ) ?: return
                        classroomService.dispatchEvent(
                            MediaDestroyEvent(
                                payload,
                                message,
                                jsEvaluator
                            )
                        )
                    }

                    HorizonCreatorToNativeMessageType.MEDIA_LISTEN_END_MESSAGE -> {
                        val payload = ProtoParserUtil.parse(
                            HorizonMediaListenEndMessage.PARSER,
                            nativeMessage.payload
                        ) ?: return
                        classroomService.dispatchEvent(
                            MediaListenEndEvent(
                                payload,
                                message,
                                jsEvaluator
                            )
                        )
                    }

                    HorizonCreatorToNativeMessageType.MEDIA_LISTEN_ERROR_MESSAGE -> {
                        val payload = ProtoParserUtil.parse(
                            HorizonMediaListenErrorMessage.PARSER,
                            nativeMessage.payload
                        ) ?: return
                        classroomService.dispatchEvent(
                            MediaListenErrorEvent(
                                payload,
                                message,
                                jsEvaluator
                            )
                        )
                    }

                    HorizonCreatorToNativeMessageType.MEDIA_LISTEN_TIME_UPDATE_MESSAGE -> {
                        val payload = ProtoParserUtil.parse(
                            HorizonMediaListenTimeUpdateMessage.PARSER,
                            nativeMessage.payload
                        ) ?: return
                        classroomService.dispatchEvent(
                            MediaListenTimeUpdateEvent(
                                payload,
                                message,
                                jsEvaluator
                            )
                        )
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    // ===== 3. Native <-> Creator 通信 =====

    /**
     * 绑定 WebView：设置下载管理器提供的 WebViewClient，并注册 Creator 消息处理。
     */
    fun bindWebView(webApp: LessonWebView) {
        // Wraps the WebView's default client rather than replacing it, letting the download
        // manager take part in page loading.
        webApp.webViewClient = downloadManager.createWebViewClient(webApp.defaultWebViewClient)
        // Every Creator-to-native call arrives here and is handled with this WebView as the
        // evaluator for replies.
        webApp.registerBridge(CreatorSendMessage::class) {
            handleCreatorMessage(it, webApp)
        }
        // Registering this bean is the page's signal that it can receive messages; the handler
        // keeps the bean and answers through its trigger.
        webApp.registerBridge(ReceiveCreatorMessageJsBean::class) { bean ->
            messageHandler = { message ->
                bean.trigger(webApp, 0, message)
            }
            // Sent right after the channel exists, because dispatchToCreator drops anything sent
            // while messageHandler is still null.
            sendLoadMessage()
        }
    }

    /**
     * 封装并发送消息到 Creator H5
     */
    private fun wrapAndSend(message: HorizonNativeToCreatorMessage) {
        val payload = message.toByteArray()
        val encoded = payload.encodeToBase64()
        // The first constructor argument is the message type that dispatchToCreator logs; the
        // Base64 text is the serialised HorizonNativeToCreatorMessage.
        dispatchToCreator(CreatorReceiveMessage(1, encoded, 0))
    }

    /**
     * 构建并发送 Native -> Creator 消息。
     */
    fun sendNativeMessage(
        type: HorizonNativeToCreatorMessageType,
        payload: AbstractMessageLite,
    ) {
        // Two layers: the typed payload is serialised into bytes inside an envelope that carries
        // its type, and wrapAndSend then serialises and encodes the envelope.
        val fullMessage = HorizonNativeToCreatorMessage.newBuilder()
            .setType(type)
            .setPayload(payload.toByteString())
            .build()
        wrapAndSend(fullMessage)
    }

    /**
     * 发送原始消息到 Creator H5
     */
    private fun dispatchToCreator(message: CreatorReceiveMessage) {
        AppLog.info(TAG, "Native -> Creator: type=${HorizonCreatorReceiveMessageType.valueOf(message.type)}")
        // With no handler registered yet the message is logged but not delivered, and nothing
        // queues it for later.
        messageHandler?.invoke(message)
    }

    private fun fileExists(path: String?): Boolean {
        val actualPath = path
            .orEmpty()
            .removePrefix("horizon-local://")
            .removePrefix("file:///")
        // Any exception from building or checking the File is reported as "does not exist".
        return runCatching { File(actualPath).exists() }.getOrDefault(false)
    }

    fun load(cocosNode: CreatorPreviewData) {
        // Stored before downloads start so that a load request arriving from the page during the
        // download already sees this node.
        currentCocosNode = cocosNode
        _isReady.value = true
        downloadManager.load(cocosNode.resources.map { it.url })

        // Cancelling first keeps only one collector alive; without it each load() would add
        // another that emits its own node's URL.
        taskStateJob?.cancel()
        taskStateJob = viewModelScope.launch {
            downloadManager.taskStateFlow.collect {
                // Emits on every COMPLETED value the flow produces, not just the first, so the
                // same URL may be emitted more than once.
                if (it == DownloadAllTaskState.COMPLETED) {
                    emitPreviewUrl(cocosNode)
                }
            }
        }
    }

    private suspend fun emitPreviewUrl(cocosNode: CreatorPreviewData) {
        // A null entry URL, for example offline with no "common" resource, ends the call without
        // emitting.
        val url = resolveEntryUrl(cocosNode) ?: return
        urlFlow.emit(url)
    }

    private fun sendLoadMessage() {
        val hostPath = downloadManager.hostManager.getUnzipDir().absolutePath.removePrefix("/")
        // A missing node or a missing "public" resource falls back to an empty URL, and the
        // directory is then built from whatever name FileUtils derives from it.
        val publicUrl = currentCocosNode?.resources
            ?.find { it.type == "public" }.let { it?.url } ?: ""
        val resourceUrl = currentCocosNode?.resources?.find { it.type == "resource" }?.url ?: ""
        val publicUrlName = FileUtils.getFileNameWithoutExtByUrl(publicUrl)
        val resourceUrlName = FileUtils.getFileNameWithoutExtByUrl(resourceUrl)
        val publicUrlPath = "$hostPath/${publicUrlName}/"
        val resourceUrlPath = "$hostPath/${resourceUrlName}/"
        val resPath = if (isOfflineMode) {
            "file:///"
        } else {
            "horizon-local://"
        }
        // The directories sent here are the unzip folders named after each resource URL's file
        // name without extension, so they match where the download manager extracts those
        // archives.
        val message = NativeToCreatorLoadMessage.newBuilder()
            .setCocosId(currentCocosNode?.cocosId)
            .setComponentId("")
            .addAllCommands(listOf("appear", "enable"))
            .addAllParams(listOf())
            .setResProtocol(resPath)
            .setResourceDir(resourceUrlPath)
            .setPublicDir(publicUrlPath)
            .setContainerType(0)
            .setAppVersion(getAppInfoService().appVersion)
            .setPlatform("Android")
            .setProtocolVersion(4)
            .build()
        // Delivered only through messageHandler, so this works only when called from the bridge
        // that just set it.
        sendNativeMessage(
            HorizonNativeToCreatorMessageType.LOAD_CREATOR_MESSAGE,
            message,
        )
    }
}
