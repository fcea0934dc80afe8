/*
 * Connects classroom hand-writing events to the hand-writing view and the activity-scoped view
 * model. onInit creates the HandWritingManager, and bindView then gives it to the view and
 * registers four listeners. Start events go to the manager and query events become a report from
 * the view. End events may send a report, then set the state flow to HIDING. Zoom events resize
 * the question area.
 */
package app.live.handwriting

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.log2.AppLog
import com.vallenix.aries.business.horizon.message.HorizonStudentReportType
import com.vallenix.horizon.base.extensions.getCLogger
import com.vallenix.horizon.live.classroom.layer.handwriting.view.HandWritingView
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingState
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingViewModel
import com.vallenix.horizon.live.classroom.module.BindingAwareModule
import com.vallenix.horizon.live.classroom.module.ClassroomBindingHolder
import com.vallenix.horizon.live.classroom.module.HandWritingEndEvent
import com.vallenix.horizon.live.classroom.module.HandWritingQueryEvent
import com.vallenix.horizon.live.classroom.module.HandWritingStartEvent
import com.vallenix.horizon.live.classroom.module.ZoomScaleEvent
import com.vallenix.horizon.live.classroom.viewmodel.manager.HandWritingManager
import proto.horizon.bridge.h5.H5ToNativeQueryReportType

class HandWritingModule(activity: FragmentActivity) : BindingAwareModule(activity) {

    /**
     * Obtained through activity.viewModels(), so this is the same instance as anything else asking
     * the same activity for a HandWritingViewModel.
     */
    private val viewModel: HandWritingViewModel by activity.viewModels()
    /**
     * Set only in onInit, and bindView reads it. onInit must run first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var handWritingManager: HandWritingManager

    override fun bindView(ui: ClassroomBindingHolder) {
        ui.binding.handWritingView.apply {
            setHandWritingManager(handWritingManager)
        }

        classroomService.registerStateListener(HandWritingStartEvent::class) {
            handWritingManager.handleStartMessage(it.data)
        }

        classroomService.registerStateListener(HandWritingQueryEvent::class) {
            showQueryReport(it, ui.binding.handWritingView)
        }

        classroomService.registerStateListener(HandWritingEndEvent::class) {
            endHandWriting(it, ui.binding.handWritingView)
        }

        classroomService.registerStateListener(ZoomScaleEvent::class) {
            ui.binding.handWritingView.updateQuestionAreaHeight(it.scale)
        }
    }

    override fun onInit() {
        handWritingManager = HandWritingManager(viewModel, classroomService)
    }

    override fun onDestroy() {
    }

    private fun showQueryReport(event: HandWritingQueryEvent, view: HandWritingView) {
        // Maps the bridge query type to a report type. An unknown type is logged and the method
        // returns without reporting anything.
        val type = when (event.type) {
            H5ToNativeQueryReportType.IN_PROGRESS -> HorizonStudentReportType.IN_PROGRESS_REPORT
            H5ToNativeQueryReportType.TIMEOUT -> HorizonStudentReportType.TIMEOUT_REPORT
            H5ToNativeQueryReportType.QUERY_REPORT_UNKNOWN -> {
                AppLog.info("HandWritingModule", "unknown query type")
                return
            }
        }

        view.reportHandwritingData(type, event.queryId)
    }

    private fun endHandWriting(event: HandWritingEndEvent, view: HandWritingView) {
        // When the end event's data has submit set, the view reports with CANCEL_REPORT.
        if (event.data.submit) {
            view.reportHandwritingData(HorizonStudentReportType.CANCEL_REPORT)
        }

        // The state becomes HIDING whether or not a report was sent, and the end is then logged
        // under /key/handwriting/end.
        updateHandWritingState(HandWritingState.HIDING)
        getCLogger().log(mapOf(), "/key/handwriting/end")
    }

    private fun updateHandWritingState(state: HandWritingState) {
        // Writes straight to the state flow's value, so collectors of that flow see the new state.
        viewModel.getHandWritingStateFlow().value = state
    }

    companion object {
        const val sizeLimit = 8
    }
}
