package liveroom

import aiagent.ServerReadyEvent
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.aries.business.horizon.message.HorizonExitClassRoomReasonType
import com.vallenix.aries.business.horizon.message.HorizonUpwardForwardMessageType
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorLogger
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.module.ClassroomEvent
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController
import com.vallenix.horizon.live.classroom.module.core.RoomState
import com.vallenix.horizon.live.classroom.viewmodel.ClassroomState
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomAction
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomUIState
import com.vallenix.horizon.live.classroom.viewmodel.ErrorStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.vallenix.horizon.live.classroom.module.core.ClassroomEvent as CoreEvent

/**
 * The live room module as the room's modules use it: layers register their start-up tasks, the
 * agent's SERVER_READY reaches the core, and the loading ends when every task is ready or the
 * first failed task ends the room.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomModuleTest {

    private class Core : ClassroomCoreController {
        val events = mutableListOf<CoreEvent>()
        override fun getState(): StateFlow<RoomState> = throw UnsupportedOperationException()
        override fun reopenClassroom() {}
        override fun handleEvent(event: CoreEvent) {
            events.add(event)
        }
    }

    private class Room(private val scope: CoroutineScope) : ClassroomRoomCallbacks {
        val listeners = mutableMapOf<KClass<*>, MutableList<Function1<Any, Unit>>>()
        val loading = mutableListOf<Boolean>()
        override fun getUiStateFlow(): StateFlow<PageData<DemoClassroomUIState>> = throw UnsupportedOperationException()
        override fun getUiState(): DemoClassroomUIState = throw UnsupportedOperationException()
        override fun updateUiState(demoClassroomUIState: DemoClassroomUIState) {}
        override fun getScope(): CoroutineScope = scope
        override fun dispatchEvent(classroomEvent: ClassroomEvent) {
            listeners[classroomEvent::class]?.forEach { it(classroomEvent) }
        }

        override fun dispatchAction(demoClassroomAction: DemoClassroomAction) {}

        @Suppress("UNCHECKED_CAST")
        override fun <T : ClassroomEvent> registerStateListener(stateClass: KClass<T>, listener: Function1<in T, Unit>) {
            listeners.getOrPut(stateClass) { mutableListOf() }.add(listener as Function1<Any, Unit>)
        }

        override fun sendJSONMessageToServer(messageType: HorizonUpwardForwardMessageType, obj: Any, need2AIAgent: Boolean) {}
        override fun onLoadingChanged(isLoading: Boolean) {
            loading.add(isLoading)
        }

        override fun onExitClassroom(type: HorizonExitClassRoomReasonType) {}
        override fun onRoomStatusChanged(status: Int) {}
        override fun getMonitorLogger(): EnterRoomMonitorLogger = throw UnsupportedOperationException()
        override fun triggerRoomError(code: ClassroomErrorCode, section: EnterRoomMonitorSection, num: Int?, str: String?, map: MutableMap<Any?, Any?>?) {}
        override fun logBlockingError(code: ClassroomErrorCode, section: EnterRoomMonitorSection, want2BlockEnter: Boolean, num: Int?, str: String?, map: MutableMap<Any?, Any?>?) {}
    }

    private class Task(override val monitorSection: EnterRoomMonitorSection) : ErrorStateHolder {
        val flow = MutableStateFlow<ClassroomState>(ClassroomState.Init)
        override val stateFlow: StateFlow<ClassroomState> = flow
    }

    private lateinit var core: Core
    private lateinit var room: Room
    private lateinit var module: LiveRoomModule

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        core = Core()
        module = LiveRoomModule(activity, core)
        room = Room(module.lifecycleScope)
        module.attach(room)
        module.onInit()
    }

    @Test
    fun theLoadingEndsOnceEveryRegisteredTaskIsReady() {
        val h5 = Task(EnterRoomMonitorSection.values().first())
        val cocos = Task(EnterRoomMonitorSection.values().last())
        module.register(h5)
        module.register(cocos)
        module.onPostInit()

        h5.flow.value = ClassroomState.Ready
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Boolean>(), room.loading)

        cocos.flow.value = ClassroomState.Ready
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), room.loading)
    }

    @Test
    fun theFirstFailedTaskEndsTheRoomWithItsError() {
        val section = EnterRoomMonitorSection.values().last()
        val task = Task(section)
        module.register(Task(EnterRoomMonitorSection.values().first()))
        module.register(task)
        module.onPostInit()

        task.flow.value = ClassroomState.Error(ClassroomErrorCode.values().first(), 7, "boom")
        shadowOf(Looper.getMainLooper()).idle()

        val error = core.events.single() as CoreEvent.RoomError
        assertEquals(ClassroomErrorCode.values().first(), error.errorCode)
        assertEquals(section, error.enterRoomSection)
        assertEquals(7, error.subErrorCode)
        assertNull(room.loading.firstOrNull())
    }

    @Test
    fun theAgentsServerReadyReachesTheCore() {
        room.dispatchEvent(ServerReadyEvent())
        assertEquals(listOf<CoreEvent>(CoreEvent.ServerReadyEvent), core.events)
    }
}
