/*
 * Builds the demo classroom under Robolectric and checks its modules end to end. setUp fills
 * DPServiceProvider's class-name and instance maps with local services and proxies made by
 * answering, then sets the web-app config, Fresco and the audio permission. tearDown puts the
 * saved maps back. The test wires the modules by hand, using lambdas for their references to each
 * other, and hands them to RoomModuleManager. It then drives the core with events, draining the
 * main looper after each step so that dialogs and WebView loads have settled before each assert.
 */
package com.vallenix.horizon.live.classroom.module

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bridge2.WebAppConfigHolder
import app.classroom.config.RoomConfig
import com.bramenia.android.vgo.webapp.TestWebAppConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import app.config3.Environment2
import app.script.ScriptBridge
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.android.aries.dp.common.service.userinfo.IUserInfoService
import com.vallenix.horizon.base.luban.ILuban
import com.vallenix.horizon.base.service.IHostInfo
import com.vallenix.horizon.base.service.ILiveInfo
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.live.classroom.dialog.fullscreen.BlockingErrorFullScreenDialog
import com.vallenix.horizon.live.classroom.dialog.fullscreen.EnterRoomLoadingFullScreenDialog
import com.vallenix.horizon.live.classroom.layer.web.H5RoomModule
import com.vallenix.horizon.live.classroom.live.AIAgentModule
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorLogger
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.logger.RoomErrorLogger
import com.vallenix.horizon.live.classroom.logger.RoomExitLogger
import com.vallenix.horizon.live.classroom.module.core.ClassroomEvent
import com.vallenix.horizon.live.classroom.module.core.RoomCoreModule
import com.vallenix.horizon.live.classroom.module.core.RoomState
import com.vallenix.horizon.live.classroom.module.permission.PermissionModule
import com.vallenix.horizon.live.classroom.network.ClassroomApiService
import com.vallenix.horizon.live.classroom.repository.ClassroomRepository
import com.vallenix.horizon.live.classroom.service_impl.LiveInfoImpl
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomViewModel
import com.vallenix.horizon.live.databinding.HorizonLiveActivityDemoClassroomBinding
import java.lang.reflect.Proxy
import liveroom.LiveRoomModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The room as DemoClassroomActivity opens it: the view model as the modules' room, the room
 * binding, and the modules ComponentFactory builds (core, live room, permission, AI agent, H5)
 * started by RoomModuleManager; the core's states show the room's full-screen dialogs and the
 * lesson's web URL reaches the H5 layer.
 */
@RunWith(RobolectricTestRunner::class)
class RoomModuleManagerTest {

    /** Stands in for Hilt's view-model factory: the room's view model on local services. */
    class RoomActivity : FragmentActivity() {
        /**
         * ViewModelProvider(activity) reads this getter for its factory, so the view model the
         * test fetches is built here. A new factory object is made on each read, and it keeps no
         * state.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Any other view model class is built by reflection, so it must have a
                    // no-argument constructor; otherwise getDeclaredConstructor throws
                    // NoSuchMethodException.
                    if (modelClass != DemoClassroomViewModel::class.java) {
                        return modelClass.getDeclaredConstructor().newInstance()
                    }
                    val liveInfo = LiveInfoImpl()
                    // The API comes from ClassListViewModelTest's local net service, with a base
                    // URL on the loopback address.
                    val api = ClassListViewModelTest.LocalNetService()
                        .createService("http://127.0.0.1:1/", ClassroomApiService::class.java)
                    // The host info answers getEnvironmentType with the online environment's
                    // value, and every other call with null or false.
                    return DemoClassroomViewModel(
                        ClassroomRepository(api, answering<IHostInfo>("getEnvironmentType" to Environment2.ONLINE.value)),
                        RoomErrorLogger(),
                        EnterRoomMonitorLogger(TestRoom.QuietCLogger()),
                        RoomExitLogger(liveInfo),
                    ) as T
                }
            }
    }

    companion object {
        /**
         * Returns a java.lang.reflect.Proxy for interface T whose calls are answered by method
         * name from answers. Only the name up to its first '-' is looked up, so getX-abc answers
         * as getX. A name that is absent, or that maps to null, gives false for a primitive
         * boolean return and null otherwise. The function is reified and inline so that T's class
         * can be read at runtime.
         */
        inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T {
            val map = answers.toMap()
            return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
                map[method.name.substringBefore('-')] ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            } as T
        }
    }

    /**
     * JUnit makes a new instance for each test, so these copies of the provider's two maps are
     * taken before each setUp changes them. HashMap copies the entries, so later edits to the live
     * maps do not reach the copies.
     */
    private val savedNames = HashMap(DPServiceProvider.getServiceClassNames())
    private val savedInstances = HashMap(DPServiceProvider.getServiceInstances())

    @Before
    fun setUp() {
        // Instances cached by earlier tests are cleared, so only the instances put in below are
        // present.
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.getServiceInstances().clear()
        val names = DPServiceProvider.getServiceClassNames()
        // Keys are the interfaces' canonical names; the !! holds because canonicalName is null
        // only for local or anonymous classes.
        names[IDPNetService::class.java.canonicalName!!] = ClassListViewModelTest.LocalNetService::class.java.name
        names[IStoreService::class.java.canonicalName!!] = ClassListViewModelTest.LocalStoreService::class.java.name
        names[CLogger::class.java.canonicalName!!] = TestRoom.QuietCLogger::class.java.name
        val instances = DPServiceProvider.getServiceInstances()
        instances[IAppInfoService::class.java.canonicalName!!] = answering<IAppInfoService>()
        // getYtkUserId answers 42. The Luban service answers getRoomConfig with a fixed
        // RoomConfig, and the app info service answers every call with null or false.
        instances[IUserInfoService::class.java.canonicalName!!] = answering<IUserInfoService>("getYtkUserId" to 42)
        instances[ILuban::class.java.canonicalName!!] = answering<ILuban>("getRoomConfig" to RoomConfig(5, false, 0, false))
        instances[ILiveInfo::class.java.canonicalName!!] = LiveInfoImpl()
        WebAppConfigHolder.setWebAppConfig(TestWebAppConfig().config)
        // the app's start-up initializes Fresco before the room's tips image is inflated
        if (!Fresco.hasBeenInitialized()) {
            val app = RuntimeEnvironment.getApplication()
            // Fresco keeps its state in statics, so the guard stops a later test in the same
            // process from initializing it twice; BUFFER_MEMORY selects buffer-backed memory
            // chunks.
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false)
        }
        // RECORD_AUDIO is granted on the shadow application, so a permission check for it finds it
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        // The services go back as the application registered them, for the tests that follow.
        DPServiceProvider.getServiceInstances().clear()
        // Clearing before putAll drops the entries setUp added that the saved copies lack.
        DPServiceProvider.getServiceInstances().putAll(savedInstances)
        DPServiceProvider.getServiceClassNames().clear()
        DPServiceProvider.getServiceClassNames().putAll(savedNames)
    }

    /**
     * Idles the main looper five times over, so that work posted while an earlier pass ran also
     * runs before the next assert.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun modulesStartOnTheRoomBindingAndFollowTheRoom() {
        val activity = Robolectric.buildActivity(RoomActivity::class.java).setup().get()
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)[DemoClassroomViewModel::class.java]
        // RoomActivity sets no layout of its own, so the test inflates the binding and sets it as
        // content.
        val binding = HorizonLiveActivityDemoClassroomBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        // A script bridge that ignores injected scripts and evaluates every script to an empty
        // string.
        val scripts = object : ScriptBridge {
            override fun inject(key: String, script: String) {}
            override fun evaluate(script: String): String = ""
        }
        val cLogger = TestRoom.QuietCLogger()
        // lateinit lets a lambda name a module built later: core's { agent } is read only when it
        // is called, and calling it before agent is assigned would throw
        // UninitializedPropertyAccessException.
        lateinit var core: RoomCoreModule
        lateinit var live: LiveRoomModule
        lateinit var permission: PermissionModule
        lateinit var agent: AIAgentModule
        core = RoomCoreModule(activity, { agent }, RoomExitLogger(LiveInfoImpl()), cLogger)
        live = LiveRoomModule(activity, core)
        permission = PermissionModule(activity)
        agent = AIAgentModule(activity, core, { permission }, { live })
        val h5 = H5RoomModule(activity, core, { live }, { scripts }, cLogger)
        // linkedSetOf keeps insertion order, with core first and h5 last.
        val manager = RoomModuleManager(linkedSetOf(core, live, permission, agent, h5))

        viewModel.setCoreService(core)
        manager.initAll(viewModel, binding)
        idle()

        // Entering: the loading dialog covers the room.
        assertEquals(RoomState.EnteringRoom, core.getState().value)
        // The dialog is looked up by its class name as tag, or else as any fragment of its type.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(EnterRoomLoadingFullScreenDialog::class.java.name)
            ?: activity.supportFragmentManager.fragments.firstOrNull { it is EnterRoomLoadingFullScreenDialog })

        // The lesson's page goes to the H5 layer.
        viewModel.updateUiState(viewModel.uiState.copy(webUrl = "https://lesson.local/room.html"))
        idle()
        // The shadow WebView records the last URL passed to loadUrl, so this shows that the
        // uiState change reached the H5 layer's WebView.
        assertEquals("https://lesson.local/room.html", shadowOf(binding.h5WebView.view as android.webkit.WebView).lastLoadedUrl)

        core.handleEvent(ClassroomEvent.ServerReadyEvent)
        idle()
        assertEquals(RoomState.ServerReady, core.getState().value)

        core.handleEvent(ClassroomEvent.RoomError(ClassroomErrorCode.H5_WEBVIEW_LOAD_FAIL, EnterRoomMonitorSection.H5Room, null, null, null))
        idle()
        assertEquals(RoomState.Error(ClassroomErrorCode.H5_WEBVIEW_LOAD_FAIL), core.getState().value)
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is BlockingErrorFullScreenDialog })

        manager.destroyAll()
    }
}
