/*
 * Drives a LiveRoomModule built over a Robolectric FragmentActivity, with a core that records
 * events and tasks whose state the test sets. setUp attaches a TestRoom and calls onInit. Each
 * test registers its tasks before onPostInit, then changes their state flows and idles the main
 * looper so the module's collection runs before the asserts. A finished loading shows up in
 * room.loading, and a failure shows up as a single RoomError in the core's event list.
 */
package liveroom

import aiagent.ServerReadyEvent
import androidx.fragment.app.FragmentActivity
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.module.TestRoom
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController
import com.vallenix.horizon.live.classroom.module.core.RoomState
import com.vallenix.horizon.live.classroom.viewmodel.ClassroomState
import com.vallenix.horizon.live.classroom.viewmodel.ErrorStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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

    /**
     * Records every event it handles, in order. getState throws, so any tested path that reads the
     * core's state fails the test instead of passing quietly.
     */
    private class Core : ClassroomCoreController {
        val events = mutableListOf<CoreEvent>()
        override fun getState(): StateFlow<RoomState> = throw UnsupportedOperationException()
        override fun reopenClassroom() {}
        override fun handleEvent(event: CoreEvent) {
            events.add(event)
        }
    }

    /**
     * A start-up task whose state the test writes through flow. It starts at Init, so it counts as
     * not ready until the test sets it.
     */
    private class Task(override val monitorSection: EnterRoomMonitorSection) : ErrorStateHolder {
        val flow = MutableStateFlow<ClassroomState>(ClassroomState.Init)
        override val stateFlow: StateFlow<ClassroomState> = flow
    }

    private lateinit var core: Core
    private lateinit var room: TestRoom
    private lateinit var module: LiveRoomModule

    @Before
    fun setUp() {
        // setup() creates, starts and resumes the activity, so the module gets an activity that
        // has already started.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        core = Core()
        module = LiveRoomModule(activity, core)
        // The room shares the module's lifecycleScope rather than having a scope of its own.
        room = TestRoom(module.lifecycleScope)
        module.attach(room)
        module.onInit()
    }

    @Test
    fun theLoadingEndsOnceEveryRegisteredTaskIsReady() {
        // The first and last sections keep the two tasks apart, though only while the enum has
        // more than one value.
        val h5 = Task(EnterRoomMonitorSection.values().first())
        val cocos = Task(EnterRoomMonitorSection.values().last())
        module.register(h5)
        module.register(cocos)
        // Both tasks are registered before onPostInit, the order every test here follows.
        module.onPostInit()

        h5.flow.value = ClassroomState.Ready
        // The state change is collected on the main looper, so without idle() the next assert
        // would see an empty list whatever the module did.
        shadowOf(Looper.getMainLooper()).idle()
        // One ready task out of two leaves the loading untouched, with no call at all.
        assertEquals(emptyList<Boolean>(), room.loading)

        cocos.flow.value = ClassroomState.Ready
        shadowOf(Looper.getMainLooper()).idle()
        // The second task makes all of them ready, so the loading ends with exactly one false.
        assertEquals(listOf(false), room.loading)
    }

    @Test
    fun theFirstFailedTaskEndsTheRoomWithItsError() {
        val section = EnterRoomMonitorSection.values().last()
        val task = Task(section)
        module.register(Task(EnterRoomMonitorSection.values().first()))
        module.register(task)
        module.onPostInit()

        // The 7 is the sub-code that has to come out as subErrorCode on the RoomError.
        task.flow.value = ClassroomState.Error(ClassroomErrorCode.values().first(), 7, "boom")
        shadowOf(Looper.getMainLooper()).idle()

        // single() also proves the core got exactly one event, although the other task never left
        // Init.
        val error = core.events.single() as CoreEvent.RoomError
        assertEquals(ClassroomErrorCode.values().first(), error.errorCode)
        assertEquals(section, error.enterRoomSection)
        assertEquals(7, error.subErrorCode)
        // The list is empty, so the failure reports no loading value, not even false.
        assertNull(room.loading.firstOrNull())
    }

    @Test
    fun theAgentsServerReadyReachesTheCore() {
        // No looper idle is needed, so the event reaches the core while dispatchEvent runs.
        room.dispatchEvent(ServerReadyEvent())
        // Comparing the whole list also shows that nothing else was sent to the core.
        assertEquals(listOf<CoreEvent>(CoreEvent.ServerReadyEvent), core.events)
    }
}
