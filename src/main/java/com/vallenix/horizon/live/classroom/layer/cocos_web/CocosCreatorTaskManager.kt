/*
 * Maps the Cocos Creator pre-download manager's flows into a ClassroomState for the CocosCreator
 * enter-room monitor section. Two coroutines are launched in the room scope on construction. One
 * watches the download task state and passes the download error code to updateError on ERROR. The
 * other watches the loading flow: on true it records the LoadCreator time point, then calls
 * setReadyState. reportResourceLoadFail lets callers report a load failure into the same taskState
 * that both coroutines write.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web

import app.cocos.CocosPreDownloadManager
import app.log2.AppLog
import com.vallenix.horizon.cocoscreator.manager.DownloadAllTaskState
import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorTimePoint
import com.vallenix.horizon.live.classroom.module.ClassroomRoomCallbacks
import com.vallenix.horizon.live.classroom.viewmodel.ClassroomState
import com.vallenix.horizon.live.classroom.viewmodel.ErrorStateHolder
import com.vallenix.horizon.live.classroom.viewmodel.setReadyState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CocosCreatorTaskManager(
    private val cocosCreatorDownloadManager: CocosPreDownloadManager,
    private val classroomService: ClassroomRoomCallbacks,
) : ErrorStateHolder {
    /**
     * Starts at Init and is exposed read-only through stateFlow.
     */
    private val taskState = MutableStateFlow<ClassroomState>(ClassroomState.Init)

    override val stateFlow: StateFlow<ClassroomState>
        get() = taskState

    override val monitorSection: EnterRoomMonitorSection
        get() = EnterRoomMonitorSection.CocosCreator

    init {
        classroomService.scope.launch {
            cocosCreatorDownloadManager.taskStateFlow.collect { downloadState ->
                AppLog.info(
                    "CocosWebTaskManager",
                    "init downloadState:$downloadState"
                )
                // States other than ERROR are only logged.
                if (downloadState == DownloadAllTaskState.ERROR) {
                    taskState.updateError(ClassroomErrorCode.CREATOR_RESOURCE_DOWNLOAD_ERROR)
                }
            }
        }

        classroomService.scope.launch {
            cocosCreatorDownloadManager.loadingFlow.collect { loading ->
                if (loading) {
                    classroomService.monitorLogger.recordTimePoint(
                        EnterRoomMonitorSection.CocosCreator,
                        EnterRoomMonitorTimePoint.LoadCreator
                    )
                    taskState.setReadyState()
                }
            }
        }
    }

    fun reportResourceLoadFail() {
        taskState.updateError(ClassroomErrorCode.CREATOR_RESOURCE_LOAD_FAIL)
    }
}
