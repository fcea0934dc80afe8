/*
 * Connects the handwriting view to the classroom event bus and a view model. setup must run before
 * bindUi, because setup creates handWritingManager and bindUi passes it to the view. setup also
 * copies the inverse of the shared UI state's server-ready flag into the view model. bindUi
 * subscribes to five event types and forwards each one to the manager or the view. An upload
 * warning ends the session: it may show a cancel report, sets the END state and sends a tracking
 * event.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting

import androidx.fragment.app.FragmentActivity
import com.vallenix.aries.business.horizon.message.HorizonStudentReportType
import com.vallenix.horizon.live.classroom.layer.handwriting.view.HandWritingView
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingState
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingViewModel
import com.vallenix.horizon.live.classroom.module.RoomModule
import com.vallenix.horizon.live.classroom.module.ClassroomModuleUi
import com.vallenix.horizon.live.classroom.module.FailReason
import com.vallenix.horizon.live.classroom.module.LiveModule
import com.vallenix.horizon.live.classroom.module.QueryReportEvent
import com.vallenix.horizon.live.classroom.module.SyncStateEvent
import com.vallenix.horizon.live.classroom.module.ToggleEvent
import com.vallenix.horizon.live.classroom.module.UploadWarning
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomUIState
import com.vallenix.horizon.live.classroom.viewmodel.manager.HandWritingManager
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import proto.horizon.bridge.h5.H5ToNativeQueryReportType
import tracking.EventTracker

class HandWritingModule(activity: FragmentActivity) :
    RoomModule(activity),
    LiveModule {

    companion object

    private val viewModel by viewModels<HandWritingViewModel>()

    /**
     * Reading this before setup has run throws UninitializedPropertyAccessException.
     */
    lateinit var handWritingManager: HandWritingManager

    override fun setup() {
        handWritingManager = HandWritingManager(viewModel, eventBus)
        // The collector runs in the event bus scope, so it keeps mirroring the flag for as long as
        // that scope stays active.
        eventBus.scope.launch {
            // Flag the view model whenever the server is not ready yet
            eventBus.uiState.map {
                // pageData must be a DemoClassroomUIState, or this cast throws.
                // distinctUntilChanged then skips UI-state updates that leave readiness unchanged.
                !(it.pageData as DemoClassroomUIState).isServerReady
            }.distinctUntilChanged().collect {
                viewModel.serverNotReady.value = it
            }
        }
    }

    override fun bindUi(ui: ClassroomModuleUi) {
        val handWritingView = ui.handWritingView
        handWritingView.setHandWritingManager(
            handWritingManager
        )
        eventBus.subscribe(ToggleEvent::class) { event ->
            handWritingManager.toggle(event.enabled)
        }
        eventBus.subscribe(QueryReportEvent::class) { qre ->
            showQueryReport(qre, ui.handWritingView)
        }
        eventBus.subscribe(UploadWarning::class) { hwe ->
            endHandWriting(hwe, ui.handWritingView)
        }
        eventBus.subscribe(SyncStateEvent::class) { sse ->
            ui.handWritingView.setSyncState(sse.state)
        }
        eventBus.subscribe(FailReason::class) {
            ui.handWritingView.drawEvent(it.reason)
        }
    }

    override fun release() {
    }

    /**
     * Maps the bridge's query type to a student report type, passing qre.content along. For
     * example, TIMEOUT becomes TIMEOUT_REPORT.
     */
    private fun showQueryReport(qre: QueryReportEvent, handWritingView: HandWritingView) {
        handWritingView.showReport(
            when (qre.reportType) {
                H5ToNativeQueryReportType.QUERY_REPORT_UNKNOWN -> {
                    Logger.log("HandWritingModule", "unknown query type")
                    // This return leaves showQueryReport itself, so showReport is never called for
                    // an unknown type.
                    return
                }
                H5ToNativeQueryReportType.IN_PROGRESS -> HorizonStudentReportType.IN_PROGRESS_REPORT
                H5ToNativeQueryReportType.TIMEOUT -> HorizonStudentReportType.TIMEOUT_REPORT
            },
            qre.content
        )
    }

    /**
     * The cancel report appears only when submit is true. The END state and the tracking event
     * happen in both cases, with submit recorded as the string "true" or "false".
     */
    private fun endHandWriting(hwe: UploadWarning, handWritingView: HandWritingView) {
        if (hwe.result.submit) {
            handWritingView.showReport(HorizonStudentReportType.CANCEL_REPORT)
        }
        updateState(HandWritingState.END)
        EventTracker.track(
            "/classroom/handwriting/end",
            mapOf("submit" to hwe.result.submit.toString()),
            immediate = true
        )
    }

    private fun updateState(state: HandWritingState) {
        viewModel.handWritingState.value = state
    }
}
