/*
 * Connects an H5 web view to the classroom. onInit builds the bridge manager, registers it with
 * the LiveRoomModule and subscribes to ClassroomSizeEvent so that each role change is pushed to
 * the page. bindView then gives the web view that bridge's callback and a load listener that feeds
 * enter-room monitoring. It also loads each new non-blank web URL from the UI state. onInit must
 * run before bindView, because bindView reads the lateinit bridge manager.
 */
package com.vallenix.horizon.live.classroom.layer.web

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import liveroom.LiveRoomModule
import app.log2.AppLog
import app.script.ScriptBridge
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorTimePoint
import com.vallenix.horizon.live.classroom.module.BindingAwareModule
import com.vallenix.horizon.live.classroom.module.ClassroomBindingHolder
import com.vallenix.horizon.live.classroom.module.ClassroomSizeEvent
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomUIState
import com.vallenix.horizon.live.classroom.viewmodel.manager.H5BridgeManager
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import proto.horizon.bridge.h5.HorizonNativeToH5MessageType
import proto.horizon.bridge.h5.NativeToH5SpeakRoleUpdateMessage

/**
 * Both dagger.Lazy dependencies are resolved only by the get() calls in onInit, not when the
 * module is constructed.
 */
class H5RoomModule(
    activity: FragmentActivity,
    private val coreService: ClassroomCoreController,
    private val initializationService: dagger.Lazy<LiveRoomModule>,
    private val resourceService: dagger.Lazy<ScriptBridge>,
    private val cLogger: CLogger
) : BindingAwareModule(activity) {

    companion object

    /**
     * Both managers are assigned only in onInit, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleEventManager: H5LifecycleEventManager
    private lateinit var webBridgeManager: H5BridgeManager

    override fun onDestroy() {
    }

    override fun onInit() {
        // H5表现层的Bridge实现
        webBridgeManager = H5BridgeManager(coreService, resourceService.get(), classroomService)
        // The lifecycle manager receives the same bridge instance that is registered below and
        // used for role updates.
        lifecycleEventManager = H5LifecycleEventManager(lifecycleScope, lifecycle, webBridgeManager)
        initializationService
            .get()
            .register(webBridgeManager)

        // 注册角色切换监听
        registerRoleListener()
    }

    /**
     * 通知Web端角色切换
     */
    private fun sendSpeakRoleUpdate(event: ClassroomSizeEvent) {
        AppLog.info("H5RoomModule", "role switch: ${event.newRole}")

        // The role field is filled from the event's new role as is.
        val message = NativeToH5SpeakRoleUpdateMessage.newBuilder()
            .setRole(event.newRole)
            .build()
        // The proto is sent under SPEAK_ROLE_UPDATE_MESSAGE, and the page tells message kinds
        // apart by this type.
        webBridgeManager.sendNativeToH5(HorizonNativeToH5MessageType.SPEAK_ROLE_UPDATE_MESSAGE, message)
    }

    private fun registerRoleListener() {
        // Every ClassroomSizeEvent triggers a send, with no check for a repeated role.
        classroomService.registerStateListener(ClassroomSizeEvent::class) {
            sendSpeakRoleUpdate(it)
        }
    }

    override fun bindView(binding: ClassroomBindingHolder) {
        binding.binding.h5WebView.apply {
            logTag = "h5"

            // 设置JS桥接回调
            lessonWebBridgeActionCallback = webBridgeManager.createWebAppCallback(this)
            loadListener = object : WebLayerLoadAdapter() {
                override fun onLoadSuccess() {
                    classroomService.monitorLogger.recordTimePoint(
                        EnterRoomMonitorSection.H5Room,
                        EnterRoomMonitorTimePoint.LoadUrlSuccess
                    )
                }

                override fun onLoadFail(errorCode: Int) {
                    // The web view's errorCode is passed through, and the last two arguments are
                    // left null.
                    classroomService.triggerRoomError(
                        ClassroomErrorCode.H5_WEBVIEW_LOAD_FAIL,
                        EnterRoomMonitorSection.H5Room,
                        errorCode,
                        null,
                        null
                    )
                }
            }

            // The cast throws if pageData is not DemoClassroomUIState. distinctUntilChanged sits
            // after flowWithLifecycle, so it remembers the last URL across STOPPED/STARTED
            // restarts. For example, "a" followed by a stop and restart that yields "a" again does
            // not reload, but a later "b" does.
            lifecycleScope.launch {
                classroomService.uiStateFlow
                    .map { (it.pageData as DemoClassroomUIState).webUrl }
                    .filter { it.isNotBlank() }
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .distinctUntilChanged()
                    .collect {
                        loadUrlWithLog(it)
                        cLogger.log(mapOf("url" to it), "/enter-room/h5-room/load")
                        // The H5Room section starts right after the load call, so the
                        // LoadUrlSuccess time point above falls inside it.
                        classroomService.monitorLogger.start(EnterRoomMonitorSection.H5Room)
                    }
            }
        }
    }
}
