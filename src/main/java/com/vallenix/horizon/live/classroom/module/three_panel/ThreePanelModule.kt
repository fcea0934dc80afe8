/*
 * Shows a three-panel classroom screen in Compose, with teacher and student panels, a camera
 * preview and two microphone indicators, all driven by classroom events and media-service flows.
 * Layout events come in through subscriptions, are stored as Compose state for the UI, and are
 * forwarded to the 2dx side as a proto message. The camera preview runs only while the core state
 * is an environment event and camera permission is granted. The mic indicators combine the mute,
 * border-visibility and VAD flows, and poll audio levels while someone speaks. initUI must run
 * before a Disposed core state arrives, because disposeUi reads the lateinit uiManager.
 */
package com.vallenix.horizon.live.classroom.module.three_panel

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import com.vallenix.engine.render.view.VideoView
import com.vallenix.horizon.base.compose.CommonComposeContent
import com.vallenix.horizon.base.extensions.computeScale
import com.vallenix.horizon.live.classroom.layer.cocos_web.CompressedImage
import com.vallenix.horizon.live.classroom.live.LiveMediaService
import com.vallenix.horizon.live.classroom.module.BaseLiveModule
import com.vallenix.horizon.live.classroom.module.LiveModule
import com.vallenix.horizon.live.classroom.module.BridgeMessageFactory
import com.vallenix.horizon.live.classroom.module.NoiseHideEvent
import com.vallenix.horizon.live.classroom.module.NoiseTipEvent
import com.vallenix.horizon.live.classroom.module.UiStateMapper
import com.vallenix.horizon.live.classroom.module.core.CoreEvent
import com.vallenix.horizon.live.classroom.module.core.CoreService
import com.vallenix.horizon.live.classroom.module.permission.PermissionService
import events.ForegroundEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger2
import proto.horizon.bridge.h5.H5ToNativeMicBorderState
import proto.horizon.bridge.tdx.HorizonNativeTo2dxMessageType
import proto.horizon.bridge.tdx.NativeTo2dxThreePanelLayoutMessage
import com.vallenix.horizon.R.string as LiveStringRes

class ThreePanelModule(
    activity: FragmentActivity,
    private val coreService: CoreService,
    private val permissionService: PermissionService,
    private val aiAgentService: LiveMediaService,
) : BaseLiveModule(activity), LiveModule {

    /**
     * Compose-observable state; the UI draws nothing until the first layout event sets it.
     */
    private var layoutEvent: ThreePanelLayoutEvent? by mutableStateOf(null)
    /**
     * Holds the Boolean returned by startCamera, so the preview is shown only after a successful
     * start.
     */
    private var cameraEnabled by mutableStateOf(false)
    /**
     * Assigned only in initUI; disposeUi reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uiManager: UiStateMapper

    /**
     * Created lazily on first use, either by a camera start or by the first composition that has a
     * layout event.
     */
    private val videoView: VideoView by lazy {
        VideoView(activity).apply {
            setScaleType(1)
        }
    }

    override fun onAllModulesInitialized() {
        if (!classroomService().isReady()) return
        classroomService().scope.launch {
            // distinctUntilChanged makes start and unpublish run only on transitions; repeated
            // environment events with permission granted do not restart the camera.
            combine(
                coreService.state.map { it is CoreEvent.EnvironmentEvent },
                permissionService.cameraPermissionFlow(),
            ) { isEnvEvent, isCameraAuthorized ->
                isEnvEvent && isCameraAuthorized
            }.distinctUntilChanged().collect {
                // The first true starts the camera; each later false unpublishes it.
                updateCameraPreview(it)
            }
        }
        // Only the Disposed state acts here; every other core state is ignored.
        classroomService().scope.launch {
            coreService.state.collect { state ->
                when (state) {
                    is CoreEvent.Disposed -> {
                        disposeUi()
                    }

                    else -> {}
                }
            }
        }
        // These observers write the mic and bubble state that the UI reads.
        observeMicrophoneStates()
        observeStudentBubble()
    }

    /**
     * Tears down the composition and hides both views; a later layout event will not redraw until
     * setContent is called again.
     */
    private fun disposeUi() {
        uiManager.apply {
            composeView.disposeComposition()
            composeView.visibility = View.GONE
            container.visibility = View.GONE
        }
    }

    override fun initUI(ui: UiStateMapper) {
        if (!classroomService().isReady()) return
        uiManager = ui
        ui.composeView.visibility = View.VISIBLE
        ui.composeView.apply {
            // 动态计算缩放比例，基于1920px为参考分辨率
            val scale = computeScale(1920)
            // The content reads layoutEvent and cameraEnabled, which are Compose state, so a new
            // layout or a camera change recomposes it.
            setContent {
                CommonComposeContent(
                    scale = scale
                ) {
                    val event = layoutEvent
                    event?.let {
                        ThreePanelUi(
                            event.teacherRect,
                            event.studentRect,
                            event.panelCornerRadius,
                            videoView.takeIf { isCameraEnabled() },
                            teacherMicState = { teacherMicState },
                            studentMicState = { studentMicState },
                            onStudentMicClick = ::toggleStudentMicrophoneMuted,
                            bubbleController = bubbleController
                        )
                    }
                }
            }
        }
    }

    /**
     * Both mic states start Inactive and are replaced by the observers started in
     * observeMicrophoneStates.
     */
    private var teacherMicState: MicrophoneState by mutableStateOf(MicrophoneState.Inactive)
    private var studentMicState: MicrophoneState by mutableStateOf(MicrophoneState.Inactive)
    private val bubbleController = StudentBubbleManager()
    /**
     * Resolved once at construction, so the hint text is fixed for the life of the module.
     */
    private val mutedHint = activity.getString(LiveStringRes.horizon_live_student_microphone_muted_hint)
    /**
     * True only while the H5 border state is VISIBLE_WAIT; it feeds the isWaiting flag.
     */
    private val micBorderVisibleFlow = MutableStateFlow(false)
    /**
     * Starts false, so the student begins muted until the mic is first clicked.
     */
    private val studentMicEnabledFlow = MutableStateFlow(false)

    private fun observeMicrophoneStates() {
        // 教师 mic：讲话中 ? Level(...) : Inactive
        classroomService().scope.launch {
            // collectLatest cancels the endless polling loop as soon as speaking turns false, and
            // Inactive is then written.
            aiAgentService.teacherSpeakingFlow.collectLatest { speaking ->
                if (speaking) {
                    collectSpeakingState(
                        getLevel = aiAgentService::getTeacherAudioLevel,
                        onLevel = { updateTeacherMicState(it) },
                    )
                } else {
                    updateTeacherMicState(MicrophoneState.Inactive)
                }
            }
        }
        // 学生 mic：vadActive ? Level(...) : (waiting ? Speaking : Inactive)，muted 优先
        classroomService().scope.launch {
            // Muted wins over everything else. For example, enabled=true, visible=true, vad=false
            // gives Speaking; enabled=true, vad=true starts level polling; enabled=false always
            // gives Muted.
            combine(
                studentMicEnabledFlow,
                micBorderVisibleFlow,
                aiAgentService.vadActiveFlow,
            ) { enabled, visible, vad -> StudentMicrophoneCondition(!enabled, visible, vad) }
                .collectLatest { condition ->
                if (condition.isMuted) {
                    updateStudentMicState(MicrophoneState.Muted)
                } else if (condition.isVadActive) {
                    collectSpeakingState(
                        getLevel = aiAgentService::getStudentAudioLevel,
                        onLevel = { updateStudentMicState(it) },
                    )
                } else {
                    updateStudentMicState(if (condition.isWaiting) MicrophoneState.Speaking else MicrophoneState.Inactive)
                }
            }
        }
    }

    /** 每 200ms 轮询一次音量等级并回调 */
    private suspend fun collectSpeakingState(
        getLevel: () -> Int,
        onLevel: (MicrophoneState) -> Unit,
    ) {
        // Never returns on its own; the caller's collectLatest cancels it, and delay is where that
        // cancellation takes effect.
        while (true) {
            // Each level is scaled into 0..1 before the state is written, so a new Level object is
            // published every 200 ms.
            onLevel(MicrophoneState.Level(levelToFraction(getLevel())))
            delay(200L)
        }
    }

    /** 根据学生麦克风静音状态展示或清除静音提示 */
    private fun observeStudentBubble() {
        // 未静音时清除静音提示；静音时检测到说话则展示静音提示
        classroomService().scope.launch {
            // The inner collect runs until the enabled value changes, and collectLatest then
            // cancels it.
            studentMicEnabledFlow.collectLatest { enabled ->
                if (enabled) {
                    bubbleController.clear(StudentBubbleSource.Mute)
                } else {
                    // The hint is shown on each true VAD emission while muted; false emissions do
                    // not clear it.
                    aiAgentService.vadActiveFlow.collect { vadActive ->
                        if (vadActive) {
                            bubbleController.show(
                                mutedHint,
                                StudentBubbleSource.Mute,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * isWaiting carries the mic border visibility, not a VAD reading.
     */
    data class StudentMicrophoneCondition(
        val isMuted: Boolean,
        val isWaiting: Boolean,
        val isVadActive: Boolean,
    )

    private fun updateStudentMicState(state: MicrophoneState) {
        studentMicState = state
    }

    private fun updateTeacherMicState(state: MicrophoneState) {
        teacherMicState = state
    }

    /**
     * Negative levels become 0 and the result is capped at 1: level 4 gives about 0.444, 9 or more
     * gives 1.0, and -3 gives 0.
     */
    private fun levelToFraction(level: Int): Float = (level.coerceAtLeast(0) / 9f).coerceIn(0f, 1f)

    /**
     * Unpublishes the camera and clears every bubble, but only if the classroom service is ready.
     */
    override fun onDestroy() {
        if (classroomService().isReady()) {
            aiAgentService.unpublishCamera()
            cameraEnabled = false
            bubbleController.clearAll()
        }
    }

    private fun sendLayoutMessage(event: ThreePanelLayoutEvent) {
        // With no teacher rect nothing is sent, although the layout has already been stored for
        // the UI; studentRect is never part of this message.
        val teacherRect = event.teacherRect ?: return
        // A null corner radius is sent as 0.
        val message = NativeTo2dxThreePanelLayoutMessage.newBuilder()
            .setTeacherRect(CompressedImage.toProtoRect(teacherRect))
            .setPanelCornerRadius(event.panelCornerRadius ?: 0f)
            .build()

        classroomService().send(
            BridgeMessageFactory.createTo2dxEvent(
                HorizonNativeTo2dxMessageType.THREE_PANEL_LAYOUT_MESSAGE,
                message,
            ),
        )
    }

    private fun updateLayoutEvent(event: ThreePanelLayoutEvent) {
        this.layoutEvent = event
    }

    /**
     * 切换学生麦克风静音状态，并同步给媒体服务。
     */
    private fun toggleStudentMicrophoneMuted() {
        // The flow is updated first so that the combined mic state and the bubble observer react,
        // and then the media service is told.
        val enabled = !studentMicEnabledFlow.value
        studentMicEnabledFlow.value = enabled
        aiAgentService.setStudentMicEnabled(enabled)
    }

    private fun isCameraEnabled(): Boolean {
        return cameraEnabled
    }

    private fun updateCameraPreview(enabled: Boolean) {
        if (enabled) {
            // A failed start leaves cameraEnabled false, so the UI gets a null video view.
            val startCamera = aiAgentService.startCamera(videoView)
            cameraEnabled = startCamera
        } else {
            aiAgentService.unpublishCamera()
            cameraEnabled = false
        }
    }

    /**
     * Subscribes nothing unless the classroom service is ready, which matches the guards in initUI
     * and onAllModulesInitialized.
     */
    override fun subscribeEvents() {
        if (!classroomService().isReady()) return
        classroomService().subscribe(ThreePanelLayoutEvent::class) { event ->
            handleLayoutEvent(event)
        }
        classroomService().subscribe(MicBorderStateEvent::class) { event ->
            handleMicBorderState(event)
        }
        classroomService().subscribe(ForegroundEvent::class) { event ->
            handleForegroundEvent(event)
        }
        classroomService().subscribe(NoiseTipEvent::class) { event ->
            handleStudentBubbleShow(event)
        }
        classroomService().subscribe(NoiseHideEvent::class) { event ->
            handleStudentBubbleClear(event)
        }
    }

    private fun handleLayoutEvent(event: ThreePanelLayoutEvent) {
        Logger2.log(
            "ThreePanelModule",
            "receive ThreePanelLayoutEvent: teacherRect=${event.teacherRect}, studentRect=${event.studentRect}, panelCornerRadius=${event.panelCornerRadius}"
        )
        // The UI state is stored before the bridge message, so the UI updates even when
        // sendLayoutMessage returns early.
        updateLayoutEvent(event)
        sendLayoutMessage(event)
    }

    private fun handleMicBorderState(event: MicBorderStateEvent) {
        // 仅在 MIC_BORDER_STATE_VISIBLE_WAIT 时视为可见
        micBorderVisibleFlow.value = event.state == H5ToNativeMicBorderState.MIC_BORDER_STATE_VISIBLE_WAIT
    }

    private fun handleForegroundEvent(event: ForegroundEvent) {
        // 回到前台时重新向媒体服务同步学生麦克风状态
        if (studentMicEnabledFlow.value) {
            aiAgentService.setStudentMicEnabled(true)
        }
    }

    private fun handleStudentBubbleShow(event: NoiseTipEvent) {
        // Uses the Noise source with the event's duration, while observeStudentBubble uses the
        // Mute source.
        bubbleController.show(event.text, StudentBubbleSource.Noise, event.durationMs)
    }

    private fun handleStudentBubbleClear(event: NoiseHideEvent) {
        // Passes only the Noise source, not the Mute source used for the muted hint.
        bubbleController.clear(StudentBubbleSource.Noise)
    }

    companion object

}
