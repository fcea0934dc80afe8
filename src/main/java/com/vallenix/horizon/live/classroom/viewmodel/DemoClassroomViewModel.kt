/*
 * Backs a classroom page: it keeps the UI state in page data, passes classroom events through one
 * shared flow to listeners registered by event class, and loads lesson details from the
 * repository. requestClassroomData sends the stored params plus a protocol version, then either
 * raises a room error through the core controller or copies the lesson detail into the state and
 * refreshes live info. setParams should run before requestClassroomData, because it replaces the
 * whole map, and setCoreService must run before any error path reaches triggerRoomError. Widget
 * payloads, JSON messages for the server and H5 bridge messages all leave as events on the same
 * flow.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.log2.AppLog
import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.android.aries.dp.base.lib.arch.PageViewModel
import com.vallenix.android.aries.dp.net.lib.exception.AriesApiException
import com.vallenix.android.aries.dp.net.lib.exception.HttpStatusException
import com.vallenix.aries.business.horizon.message.HorizonExitClassRoomMessage
import com.vallenix.aries.business.horizon.message.HorizonExitClassRoomReasonType
import com.vallenix.aries.business.horizon.message.HorizonUpwardForwardMessageType
import com.vallenix.aries.business.horizon.message.HorizonWidgetIdType
import com.vallenix.horizon.base.extensions.catchWithNetworkHandler
import com.vallenix.horizon.base.extensions.liveInfo
import com.vallenix.horizon.base.frog.FrogConstants
import com.vallenix.horizon.live.classroom.layer.web.NativeMessageWrapper
import com.vallenix.horizon.live.classroom.live.data.HorizonMessageCodec
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorLogger
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.logger.RoomErrorLogger
import com.vallenix.horizon.live.classroom.logger.RoomExitLogger
import com.vallenix.horizon.live.classroom.module.BridgeMessageFactory
import com.vallenix.horizon.live.classroom.module.ClassroomEvent
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.module.PayloadFlagEvent
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController
import com.vallenix.horizon.live.classroom.module.core.ClassroomEvent as ClassroomCoreEvent
import com.vallenix.horizon.live.classroom.repository.ClassroomRepository
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import proto.horizon.bridge.h5.HorizonNativeToH5MessageType
import proto.horizon.bridge.h5.NativeToH5ClassBreakEndMessage
import retrofit2.HttpException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException

/**
 * Serves as the room callback target as well as the page view model, so the same instance turns
 * callbacks into state changes, logged errors or events.
 */
@HiltViewModel
class DemoClassroomViewModel @Inject constructor(
    private val repo: ClassroomRepository,
    private val errorLogger: RoomErrorLogger,
    private val enterRoomLogger: EnterRoomMonitorLogger,
    private val liveFrog: RoomExitLogger,
) : PageViewModel<DemoClassroomUIState, DemoClassroomAction>(), ClassroomRoomCallbacks {
    /**
     * Reading this before setCoreService throws UninitializedPropertyAccessException, which means
     * triggerRoomError and every request failure depend on it being set.
     */
    private lateinit var coreService: ClassroomCoreController
    /**
     * Has no replay, so an event emitted before a listener registers is never delivered to that
     * listener.
     */
    private val eventFlow = MutableSharedFlow<ClassroomEvent>()
    /**
     * Shared by setParams, requestClassroomData (which adds protocolVersion) and updateLiveInfo
     * (which reads classId).
     */
    private val params = mutableMapOf<String, String>()
    /**
     * Supplies the protocol version sent with the request and decides whether the version in the
     * response is accepted.
     */
    private val protocolChecker = LayoutSizeResolver()

    fun sendWidgetEvent(widgetId: Int, widgetType: Int, payload: String, sendBeforeServerReady: Boolean) {
        dispatchEvent(PayloadFlagEvent(widgetId, widgetType, payload, sendBeforeServerReady))
    }

    fun setParams(params: Map<String, String>) {
        // Clearing first drops keys from an earlier call, including a protocolVersion added by a
        // previous request.
        this.params.clear()
        this.params.putAll(params)
    }

    fun setCoreService(coreService: ClassroomCoreController) {
        this.coreService = coreService
    }

    override fun sendJSONMessageToServer(
        type: HorizonUpwardForwardMessageType, message: Any, sendBeforeServerReady: Boolean
    ) {
        // The message is serialized to JSON and sent under the forward widget id, with the message
        // type value as the widget type.
        val msg = HorizonMessageCodec.toJson2(message)
        sendWidgetEvent(HorizonWidgetIdType.FORWARD.value, type.value, msg, sendBeforeServerReady)
    }

    override fun dispatchEvent(event: ClassroomEvent) {
        // Each event gets its own coroutine, so callers return at once while emit waits for the
        // current subscribers.
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    override fun <T : ClassroomEvent> registerStateListener(kClass: KClass<T>, handle: (T) -> Unit) {
        // Every call adds a collector that lives until viewModelScope is cancelled, so registering
        // a class twice runs both handlers for each matching event.
        viewModelScope.launch { eventFlow.filterIsInstance(kClass).collect { handle(it) } }
    }

    override fun createInitialPageData(): PageData<DemoClassroomUIState> {
        val pageState = DemoClassroomUIState()
        return PageData(pageData = pageState)
    }

    override fun getScope(): CoroutineScope = viewModelScope

    override fun getUiStateFlow(): StateFlow<PageData<DemoClassroomUIState>> = pageDataStateFlow

    override fun getUiState(): DemoClassroomUIState = pageData

    override fun updateUiState(demoClassroomUIState: DemoClassroomUIState) {
        pageData = demoClassroomUIState
    }

    override fun dispatchAction(demoClassroomAction: DemoClassroomAction) {
        sendEvent(demoClassroomAction)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        pageData = pageData.copy(isShowLoading = isLoading)
    }

    override fun triggerRoomError(
        errorCode: ClassroomErrorCode,
        section: EnterRoomMonitorSection,
        subErrorCode: Int?,
        errorMessage: String?,
        extraParams: Map<*, *>?
    ) {
        // Keys are turned into strings, and each value must be non-null because v!! throws on a
        // null value.
        coreService.handleEvent(
            ClassroomCoreEvent.RoomError(
                errorCode = errorCode,
                enterRoomSection = section,
                subErrorCode = subErrorCode,
                errorMessage = errorMessage,
                extraParams = extraParams?.entries?.associate { (k, v) -> k.toString() to v!! },
            )
        )
    }

    override fun logBlockingError(
        errorCode: ClassroomErrorCode,
        section: EnterRoomMonitorSection,
        isEnteredRoom: Boolean,
        subErrorCode: Int?,
        errorMessage: String?,
        extraParams: Map<*, *>?
    ) {
        // A missing sub code is reported here as 0, while the monitor logger below receives it
        // unchanged.
        errorLogger.reportError(
            errorCode,
            inClassRoom = isEnteredRoom,
            subErrorCode = subErrorCode ?: 0,
            errorMessage = errorMessage
        )
        enterRoomLogger.fail(
            section = section,
            status = errorCode.code,
            code = subErrorCode,
            message = errorMessage,
            extra = extraParams?.entries?.associate { (k, v) -> k.toString() to v.toString() }
        )
    }

    override fun onRoomStatusChanged(remainingTime: Int) {
        // Showing the break dialog here pairs with sendClassBreakEnd, which hides it again.
        pageData = pageData.copy(breakTime = remainingTime, isBreakDialogShow = true)
    }

    override fun getMonitorLogger(): EnterRoomMonitorLogger = enterRoomLogger

    override fun onExitClassroom(reason: HorizonExitClassRoomReasonType) {
        AppLog.info("DemoClassroomViewModel", "reportExitClassroom, reason = ${reason.name}")
        val message = HorizonExitClassRoomMessage(exitReason = reason)
        // The exit notice is sent even before the server is ready flag allows it, with
        // sendBeforeServerReady false.
        sendJSONMessageToServer(message.type, message, false)
        // Only MANUAL and CLASS_OVER map to an exit type; any other reason returns after the
        // server message and is not reported to liveFrog.
        val exitType = when (reason) {
            HorizonExitClassRoomReasonType.MANUAL -> FrogConstants.Room.Exit.MANUAL
            HorizonExitClassRoomReasonType.CLASS_OVER -> FrogConstants.Room.Exit.CLASS_OVER
            else -> null
        } ?: return
        liveFrog.reportExit(exitType)
    }

    fun onClassOverChanged(isOver: Boolean) {
        pageData = pageData.copy(isClassOver = isOver)
    }

    fun isClassOver2(): Boolean {
        return uiState.isClassOver
    }

    fun clearCache() {
        // Clears the room and class ids that updateLiveInfo stores.
        liveInfo.clear()
    }

    fun requestClassroomData() {
        val protocolVersion = protocolChecker.configuredValue
        AppLog.info("DemoClassroomViewModel", "requestClassroomData protocolVersion=$protocolVersion")
        // Storing the version in params makes it part of the request that follows.
        params["protocolVersion"] = protocolVersion.toString()
        viewModelScope.launch {
            // onStart marks the Request section as started before the fetch, and
            // catchWithNetworkHandler sends failures to reportRequestFailure, which ends in a room
            // error.
            repo.getClassroomData(params, monitorLogger.traceId)
                .onStart { monitorLogger.start(EnterRoomMonitorSection.Request) }
                .catchWithNetworkHandler { _, cause, _ ->
                    reportRequestFailure(cause)
                }.collect { lessonDetail ->
                    if (!protocolChecker.isAllowed(lessonDetail.protocolVersion)) {
                        AppLog.error(
                            "DemoClassroomViewModel",
                            "lesson detail protocolVersion:${lessonDetail.protocolVersion} is not supported"
                        )
                        // A rejected version ends entry with a room error that carries no sub
                        // code, message or extras, and the state is not updated.
                        triggerRoomError(
                            ClassroomErrorCode.PROTOCOL_VERSION_NOT_SUPPORTED, EnterRoomMonitorSection.Request, null, null, null
                        )
                    } else {
                        AppLog.info(
                            "DemoClassroomViewModel",
                            "room protocolVersion is " + lessonDetail.protocolVersion,
                        )
                        monitorLogger.succeed(EnterRoomMonitorSection.Request, mapOf("body" to lessonDetail.toString()))
                        // Copying from the current state keeps fields such as loading and break
                        // state while replacing every field that comes from the lesson detail.
                        val newState = uiState.copy(
                            cocos2dxData = Cocos2dxData(lessonDetail.cocosTeacherVO),
                            cocosCreatorData = CocosCreatorData(
                                lessonDetail.cocosQuestionList,
                                lessonDetail.creatorOfflineZipUrl
                            ),
                            webUrl = lessonDetail.webUrl,
                            webSocketUrl = lessonDetail.webSocketUrl,
                            protocolVersion = lessonDetail.protocolVersion,
                            aiAgentInfo = lessonDetail.liveAgentInfo
                        )
                        pageData = newState
                        // This runs after the new state is stored, because it reads the web socket
                        // URL from that state.
                        updateLiveInfo()
                    }
                }
        }
    }

    fun sendClassBreakEnd() {
        // The dialog is hidden first, then H5 is told the break ended through a bridge event on
        // the shared flow.
        pageData = pageData.copy(isBreakDialogShow = false)
        val message = NativeToH5ClassBreakEndMessage.newBuilder().build()
        val nativeMessage = NativeMessageWrapper.wrap(HorizonNativeToH5MessageType.CLASS_BREAK_END_MESSAGE, message)
        dispatchEvent(BridgeMessageFactory.wrapH5Message(nativeMessage))
    }

    private fun updateLiveInfo() {
        val classId = params["classId"]
        // The room id comes from the socket URL query; for a query of roomId=42 this gives 42, and
        // a URL without that parameter gives null.
        val roomId = Uri.parse(uiState.webSocketUrl).getQueryParameter("roomId")
        AppLog.info("DemoClassroomViewModel", "updateLiveInfo, roomId = $roomId, classId = $classId")
        liveInfo.updateInfo(roomId, classId)
    }

    private fun reportRequestFailure(error: Throwable) {
        // HTTP failures keep the server status, for example 500, while local failures get fixed
        // negative codes; a SocketTimeoutException gives -2.
        val retCode: Int
        val extraParams = mutableMapOf<String, Any>()
        // Negative codes mark failures without a server status code
        when (error) {
            is HttpException -> {
                retCode = error.code()
                // When the raw response or its request URL is absent, the url entry is an empty
                // string, not a missing key.
                extraParams["url"] = error.response()?.raw()?.request?.url?.toString() ?: ""
            }

            is HttpStatusException -> {
                retCode = error.statusCode
                extraParams["url"] = error.response?.requestUrl?.toString() ?: ""
            }

            is AriesApiException -> {
                retCode = error.statusCode
            }

            is SocketTimeoutException -> {
                retCode = -2
            }

            is MalformedJsonException, is JsonSyntaxException -> {
                retCode = -3
            }

            is SSLHandshakeException -> {
                retCode = -4
            }

            else -> {
                // Any exception not matched above, including ones from the network handler, is
                // reported as -5.
                retCode = -5
            }
        }
        // Every request failure uses REQUEST_LESSON_DETAIL_FAIL, so the cause is told apart only
        // by retCode and the error message.
        triggerRoomError(
            ClassroomErrorCode.REQUEST_LESSON_DETAIL_FAIL,
            EnterRoomMonitorSection.Request,
            retCode,
            error.message,
            extraParams
        )
    }

    companion object
}
