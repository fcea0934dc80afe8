/*
 * Starts classroom room modules on a TestRoom and an inflated
 * HorizonLiveActivityDemoClassroomBinding, then checks the views and events they produce. Setup
 * swaps the CLogger service for the quiet logger, installs a test web-app config, initialises
 * Fresco once and builds a fresh activity, binding and room. tearDown puts back whatever logger
 * class name was registered before. The noise controller is bound on its own, while the toast and
 * three-panel modules go through RoomModuleManager.initAll; the three-panel manager is destroyed
 * after its asserts.
 */
package com.vallenix.horizon.live.classroom.module

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.bridge2.WebAppConfigHolder
import app.service.DPServiceProvider
import area.HandwritingArea
import com.bramenia.android.vgo.webapp.TestWebAppConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.aries.business.horizon.message.HorizonNonOwnerVoiceToastManualCloseMessage
import com.vallenix.aries.business.horizon.message.HorizonNonOwnerVoiceToastShowMessage
import com.vallenix.engine.render.view.VideoView
import com.vallenix.horizon.R
import com.vallenix.horizon.live.classroom.live.LiveMediaService
import com.vallenix.horizon.live.classroom.live.data.HorizonMessageCodec
import com.vallenix.horizon.live.classroom.logger.LiveLogger
import com.vallenix.horizon.live.classroom.module.core.CoreEvent
import com.vallenix.horizon.live.classroom.module.core.CoreService
import com.vallenix.horizon.live.classroom.module.noise.NoiseSignalController
import com.vallenix.horizon.live.classroom.module.non_owner_voice.NonOwnerVoiceToastController
import com.vallenix.horizon.live.classroom.module.non_owner_voice.NonOwnerVoiceToastModule
import com.vallenix.horizon.live.classroom.module.permission.PermissionService
import com.vallenix.horizon.live.classroom.module.three_panel.ThreePanelLayoutEvent
import com.vallenix.horizon.live.classroom.module.three_panel.ThreePanelModule
import com.vallenix.horizon.live.classroom.service_impl.LiveInfoImpl
import com.vallenix.horizon.live.databinding.HorizonLiveActivityDemoClassroomBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import proto.horizon.bridge.tdx.HorizonNativeTo2dxMessageType
import proto.horizon.bridge.tdx.NativeTo2dxThreePanelLayoutMessage

/**
 * The other version's room modules on this version's room binding, started by RoomModuleManager
 * (nothing in this version builds them).
 */
@RunWith(RobolectricTestRunner::class)
class LiveModulesTest {

    private val cLogger = CLogger::class.java.canonicalName!!
    /**
     * Read when the test instance is created, before setUp overwrites it, so tearDown can restore
     * it.
     */
    private val savedName = DPServiceProvider.getServiceClassNames()[cLogger]
    private lateinit var activity: FragmentActivity
    private lateinit var binding: HorizonLiveActivityDemoClassroomBinding
    private lateinit var room: TestRoom

    @Before
    fun setUp() {
        DPServiceProvider.getServiceClassNames()[cLogger] = TestRoom.QuietCLogger::class.java.name
        // Drops any logger instance already built, so the next lookup builds the quiet class just
        // registered.
        DPServiceProvider.getServiceInstances().remove(cLogger)
        WebAppConfigHolder.setWebAppConfig(TestWebAppConfig().config)
        // Fresco may be initialised only once per process; the guard skips this in later tests.
        // The pipeline is given buffer memory chunks instead of native ones.
        if (!Fresco.hasBeenInitialized()) {
            val app = RuntimeEnvironment.getApplication()
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false)
        }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The binding is inflated but never set as content; the modules work on its detached
        // views.
        binding = HorizonLiveActivityDemoClassroomBinding.inflate(activity.layoutInflater)
        // The room's coroutines run on the activity's lifecycle scope.
        room = TestRoom(activity.lifecycleScope)
    }

    @After
    fun tearDown() {
        // Removes the key if nothing was registered before, and otherwise restores the earlier
        // name.
        if (savedName == null) DPServiceProvider.getServiceClassNames().remove(cLogger) else DPServiceProvider.getServiceClassNames()[cLogger] = savedName
        DPServiceProvider.getServiceInstances().remove(cLogger)
    }

    @Test
    fun noiseTipShowsInTheRoomTipsForItsDuration() {
        NoiseSignalController().bind(ClassroomService(room), ClassroomModuleUi(binding))

        // 2000 ms is the tip's duration.
        room.dispatchEvent(NoiseTipEvent("It is noisy around you", 2_000))
        assertEquals(View.VISIBLE, binding.tipsLayout.visibility)
        assertEquals("It is noisy around you", binding.tipsText.text.toString())

        // Running exactly 2000 ms of looper time is enough for the tip to hide.
        shadowOf(Looper.getMainLooper()).idleFor(2_000, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, binding.tipsLayout.visibility)
    }

    @Test
    fun nonOwnerVoiceToastShowsAndItsCloseIsSentToTheServer() {
        val module = NonOwnerVoiceToastModule(activity, NonOwnerVoiceToastController(), LiveLogger(LiveInfoImpl()))
        RoomModuleManager(setOf(module)).initAll(room, binding)
        // The text's parent is the toast's container, whose visibility the module switches.
        val text = binding.root.findViewById<View>(R.id.non_owner_voice_toast_text).parent as View

        room.dispatchEvent(NonOwnerVoiceToastShowEvent(HorizonNonOwnerVoiceToastShowMessage(id = 7, text = "Not your voice", buttonText = "Manage")))
        assertEquals(View.VISIBLE, text.visibility)

        binding.root.findViewById<View>(R.id.non_owner_voice_toast_close).performClick()
        assertEquals(View.GONE, text.visibility)
        // The close message is the only thing sent, and serialised it holds just its type.
        assertEquals("{\"type\":-35}", HorizonMessageCodec.toJson2(room.sent.single() as HorizonNonOwnerVoiceToastManualCloseMessage))
    }

    @Test
    fun threePanelLayoutGoesToTheTwoDxLayer() {
        // Stub media service: nobody speaking, audio levels 0, and a camera that never starts.
        val media = object : LiveMediaService {
            override val teacherSpeakingFlow = MutableStateFlow(false)
            override val vadActiveFlow = MutableStateFlow(false)
            override fun getTeacherAudioLevel() = 0
            override fun getStudentAudioLevel() = 0
            override fun setStudentMicEnabled(enabled: Boolean) {}
            override fun startCamera(view: VideoView) = false
            override fun unpublishCamera() {}
        }
        val core = object : CoreService {
            // A core state that emits nothing, so the module gets no core events during the test.
            override val state = emptyFlow<CoreEvent>()
        }
        val permission = object : PermissionService {
            override fun cameraPermissionFlow() = MutableStateFlow(false)
        }
        val module = ThreePanelModule(activity, core, permission, media)
        val manager = RoomModuleManager(setOf(module))
        manager.initAll(room, binding)

        // The area's third value, 0.3, comes back as teacherRect.width, and the 0.01 corner radius
        // goes through unchanged.
        room.dispatchEvent(ThreePanelLayoutEvent(HandwritingArea(0.05f, 0.1f, 0.3f, 0.2f), null, 0.01f))
        val message = room.events.filterIsInstance<NativeTo2dxEvent>().single().message
        assertEquals(HorizonNativeTo2dxMessageType.THREE_PANEL_LAYOUT_MESSAGE, message.type)
        // The three-panel payload is parsed back from the event's bytes to check its fields.
        val layout = NativeTo2dxThreePanelLayoutMessage.PARSER.parseFrom(message.payload)
        assertEquals(0.3f, layout.teacherRect.width)
        assertEquals(0.01f, layout.panelCornerRadius)
        // Shuts the module down through the manager once the asserts are done.
        manager.destroyAll()
    }
}
