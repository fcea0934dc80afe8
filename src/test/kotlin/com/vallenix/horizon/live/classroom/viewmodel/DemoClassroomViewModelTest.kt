/*
 * Runs DemoClassroomViewModel against a MockWebServer that serves the lesson-detail answer. setUp
 * rewrites the DPServiceProvider registry: class names for the net, clog and store services, and
 * ready instances for app info, user info, room config and live info. tearDown puts back the
 * copies taken when the instance was built. viewModel() wires a ClassroomRepository to the
 * server's root URL and gives the view model a core controller that only records events. The tests
 * can then read both uiState and the events sent to the core. Answers arrive asynchronously, so
 * each test waits with awaitMain on a condition before asserting.
 */
package com.vallenix.horizon.live.classroom.viewmodel

import com.vallenix.horizon.awaitMain
import app.classroom.config.RoomConfig
import app.config3.Environment2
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
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorLogger
import com.vallenix.horizon.live.classroom.logger.RoomErrorLogger
import com.vallenix.horizon.live.classroom.logger.RoomExitLogger
import com.vallenix.horizon.live.classroom.module.TestRoom
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController
import com.vallenix.horizon.live.classroom.module.core.ClassroomEvent
import com.vallenix.horizon.live.classroom.module.core.RoomState
import com.vallenix.horizon.live.classroom.network.ClassroomApiService
import com.vallenix.horizon.live.classroom.repository.AIAgentInfo
import com.vallenix.horizon.live.classroom.repository.ClassroomRepository
import com.vallenix.horizon.live.classroom.service_impl.LiveInfoImpl
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.StateFlow
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Lesson data as the classroom asks for it: DemoClassroomViewModel -> ClassroomRepository ->
 * the lesson-detail API on a local server; the room state follows the answer, and a failure or
 * an unsupported protocol goes to the core as a room error.
 */
@RunWith(RobolectricTestRunner::class)
class DemoClassroomViewModelTest {

    /**
     * Started in setUp and shut down in tearDown; each test enqueues the answers it needs before
     * its request goes out.
     */
    private val server = MockWebServer()
    private val liveInfo = LiveInfoImpl()
    /**
     * Every event the view model sends to the core lands here. An empty list after a good answer
     * means no room error was raised.
     */
    private val coreEvents = mutableListOf<ClassroomEvent>()

    /** An interface whose listed members answer as given and the rest with nothing (a value-class member by its
     *  name without the mangling suffix, with the underlying value). */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T {
        // A listed answer of null or false falls through to the default. Unlisted members answer
        // false when the return type is primitive boolean, because a proxy that returns null for a
        // primitive return type throws on unboxing. Everything else gets null.
        val map = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            map[method.name.substringBefore('-')] ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T
    }

    private val savedNames = HashMap(DPServiceProvider.getServiceClassNames())
    private val savedInstances = HashMap(DPServiceProvider.getServiceInstances())

    @Before
    fun setUp() {
        server.start()
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        // Cleared so the map holds only the instances put below.
        DPServiceProvider.getServiceInstances().clear()
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] =
            ClassListViewModelTest.LocalNetService::class.java.name
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = TestRoom.QuietCLogger::class.java.name
        DPServiceProvider.getServiceClassNames()[IStoreService::class.java.canonicalName!!] =
            ClassListViewModelTest.LocalStoreService::class.java.name
        val instances = DPServiceProvider.getServiceInstances()
        instances[IAppInfoService::class.java.canonicalName!!] = answering<IAppInfoService>("isTestEnvironment" to false)
        // The 42 answered here is the userId the first test expects in the built web URL.
        instances[IUserInfoService::class.java.canonicalName!!] = answering<IUserInfoService>("getYtkUserId" to 42)
        instances[ILuban::class.java.canonicalName!!] = answering<ILuban>("getRoomConfig" to RoomConfig(5, false, 0, false))
        // A real LiveInfoImpl kept in a field, so the test can read back the room and class ids
        // the view model writes into it.
        instances[ILiveInfo::class.java.canonicalName!!] = liveInfo
    }

    @After
    fun tearDown() {
        server.shutdown()
        // The services go back as the application registered them, for the tests that follow.
        DPServiceProvider.getServiceInstances().clear()
        DPServiceProvider.getServiceInstances().putAll(savedInstances)
        DPServiceProvider.getServiceClassNames().clear()
        DPServiceProvider.getServiceClassNames().putAll(savedNames)
    }

    /**
     * The repository sees the host as the ONLINE environment.
     */
    private fun hostInfo() = answering<IHostInfo>("getEnvironmentType" to Environment2.ONLINE.value)

    private fun viewModel(): DemoClassroomViewModel {
        // Built by the local net service on the server's root URL, so every repository request
        // reaches the MockWebServer.
        val api = ClassListViewModelTest.LocalNetService()
            .createService(server.url("/").toString(), ClassroomApiService::class.java)
        return DemoClassroomViewModel(
            ClassroomRepository(api, hostInfo()),
            RoomErrorLogger(),
            EnterRoomMonitorLogger(TestRoom.QuietCLogger()),
            RoomExitLogger(liveInfo),
        ).apply {
            // Only handleEvent does anything. getState throws, so any read of the core state on
            // these paths would fail the test.
            setCoreService(object : ClassroomCoreController {
                override fun getState(): StateFlow<RoomState> = throw UnsupportedOperationException()
                override fun reopenClassroom() {}
                override fun handleEvent(event: ClassroomEvent) {
                    coreEvents.add(event)
                }
            })
        }
    }

    private fun lesson(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    @Test
    fun lessonDetailFillsTheRoomState() {
        // roomId appears only in the webSocketUrl query, yet liveInfo's room id must read r1 once
        // the answer is handled.
        server.enqueue(
            lesson(
                """{"classRoomInfoVO":{"webUrl":"https://lesson.local/room.html",
                   "webSocketUrl":"wss://lesson.local/ws?roomId=r1","liveAgentId":7,"liveToken":"t",
                   "protocolVersion":5,"cocosTeacherVO":{"cocosId":"teacher"}}}"""
            )
        )
        val vm = viewModel()
        // The classId 11 set here must show up both as the request's query parameter and in
        // liveInfo.
        vm.setParams(mapOf("classId" to "11"))

        vm.requestClassroomData()
        // The answer is handled asynchronously; assertions start only once webUrl has been filled.
        awaitMain { vm.uiState.webUrl.isNotEmpty() }

        val request = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/horizon-class-path/web/android/lesson/detail", request.requestUrl!!.encodedPath)
        assertEquals("11", request.requestUrl!!.queryParameter("classId"))
        assertEquals("5", request.requestUrl!!.queryParameter("protocolVersion"))
        val state = vm.uiState
        // The web URL is the answer's webUrl followed by userId, protocolVersion and traceId. Only
        // the prefix is compared, which leaves the traceId value open.
        assertTrue(state.webUrl, state.webUrl.startsWith("https://lesson.local/room.html?userId=42&protocolVersion=5&traceId="))
        assertEquals("wss://lesson.local/ws?roomId=r1", state.webSocketUrl)
        // liveAgentId 7 becomes a Long, paired with liveToken t.
        assertEquals(AIAgentInfo(7L, "t"), state.aiAgentInfo)
        assertEquals("teacher", state.cocos2dxData?.cocosNode?.cocosId)
        assertEquals("r1", liveInfo.getRoomId())
        assertEquals("11", liveInfo.getClassId())
        assertEquals(emptyList<ClassroomEvent>(), coreEvents)
    }

    @Test
    fun unsupportedProtocolAndFailedRequestEndTheRoom() {
        // protocolVersion 3 in the answer, where the request asked with 5, must raise
        // PROTOCOL_VERSION_NOT_SUPPORTED and leave webUrl empty.
        server.enqueue(lesson("""{"classRoomInfoVO":{"webUrl":"https://lesson.local/room.html","protocolVersion":3}}"""))
        val vm = viewModel()
        vm.requestClassroomData()
        awaitMain { coreEvents.isNotEmpty() }
        assertEquals(ClassroomErrorCode.PROTOCOL_VERSION_NOT_SUPPORTED, (coreEvents.single() as ClassroomEvent.RoomError).errorCode)
        assertEquals("", vm.uiState.webUrl)

        // The same view model is reused, so a second request after a failure must go out and raise
        // its own error. The list is cleared to see that error alone.
        coreEvents.clear()
        server.enqueue(MockResponse().setResponseCode(503))
        vm.requestClassroomData()
        awaitMain { coreEvents.isNotEmpty() }
        val error = coreEvents.single() as ClassroomEvent.RoomError
        assertEquals(ClassroomErrorCode.REQUEST_LESSON_DETAIL_FAIL, error.errorCode)
        // The HTTP status of the failed answer travels as subErrorCode: 503 here.
        assertEquals(503, error.subErrorCode)
    }
}
