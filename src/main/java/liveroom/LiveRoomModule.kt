/*
 * Sits between the layers and the core. Layers add tasks through register, onInit forwards the
 * server's ready state to the core, and onPostInit starts watching all tasks to end the loading or
 * raise a room error.
 */
package liveroom

import aiagent.ServerReadyEvent
import androidx.fragment.app.FragmentActivity
import app.log2.AppLog
import com.vallenix.horizon.live.classroom.module.BaseRoomModule
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController
import com.vallenix.horizon.live.classroom.module.core.ClassroomEvent
import com.vallenix.horizon.live.classroom.viewmodel.ClassroomState
import com.vallenix.horizon.live.classroom.viewmodel.ClientTaskManager
import com.vallenix.horizon.live.classroom.viewmodel.ErrorStateHolder

/**
 * The live room: the layers (H5, Cocos, AI agent) register their start-up tasks here. The room is
 * ready for the core once the server says so; the loading ends when every task is ready, and the
 * first task that fails ends the room with its error.
 */
class LiveRoomModule(
    activity: FragmentActivity,
    private val coreService: ClassroomCoreController,
) : BaseRoomModule(activity) {

    private val taskManager = ClientTaskManager(lifecycleScope)

    fun register(task: ErrorStateHolder) {
        taskManager.addTask(task)
    }

    override fun onInit() {
        // Each server-ready state becomes the core's ServerReadyEvent; the lambda ignores the
        // state's content.
        classroomService.registerStateListener(ServerReadyEvent::class) {
            coreService.handleEvent(ClassroomEvent.ServerReadyEvent)
        }
    }

    /**
     * Every module has registered its tasks by now.
     */
    override fun onPostInit() {
        // onAllReady is the only place here that turns loading off. onError casts the failing
        // task's state to ClassroomState.Error and hands its codes and message, with the task's
        // monitorSection, to the core as one RoomError.
        taskManager.startMonitoring(
            onAllReady = {
                AppLog.info(TAG, "all tasks ready")
                classroomService.onLoadingChanged(false)
            },
            onError = { task ->
                val error = task.state2 as ClassroomState.Error
                coreService.handleEvent(
                    ClassroomEvent.RoomError(error.errorCode, task.monitorSection, error.subErrorCode, error.errorMessage, null)
                )
            },
        )
    }

    override fun onDestroy() {}

    companion object {
        private const val TAG = "LiveRoomModule"
    }
}
