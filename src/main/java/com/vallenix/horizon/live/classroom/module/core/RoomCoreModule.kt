/*
 * Turns the classroom's room state into full-screen dialogs and a short-lived tips bar, and sends
 * the user's dialog choices back as events. RoomStateMachine is created in onInit on a
 * module-owned main-thread scope and holds the StateFlow. bindView collects that flow, clears the
 * old overlays for most states and shows the one that matches the new state. Dialog buttons either
 * send an event to the machine, relaunch the activity, or finish it and report an exit reason.
 * onInit must run before getState, handleEvent or bindView, and onDestroy cancels the scope the
 * machine runs on.
 */
package com.vallenix.horizon.live.classroom.module.core

import android.view.Gravity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.vallenix.horizon.live.classroom.live.AIAgentModule
import app.log2.AppLog
import com.vallenix.horizon.R.drawable as BaseDrawables
import app.resources.DrawableRes2
import app.init2.LiveDrawableRes
import app.init2.LiveStringRes

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.base.frog.FrogConstants
import com.vallenix.horizon.live.classroom.dialog.ClassOverFullScreenDialog
import com.vallenix.horizon.live.classroom.dialog.CommonIpTeacherDialog
import com.vallenix.horizon.live.classroom.dialog.KickByChangeDeviceDialog
import com.vallenix.horizon.live.classroom.dialog.fullscreen.BlockingErrorFullScreenDialog
import com.vallenix.horizon.live.classroom.dialog.fullscreen.EnterRoomLoadingFullScreenDialog
import com.vallenix.horizon.live.classroom.logger.RoomExitLogger
import com.vallenix.horizon.live.classroom.module.BindingAwareModule
import com.vallenix.horizon.live.classroom.module.ClassroomBindingHolder as RoomUi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Implements ClassroomCoreController on top of the state machine; agentService is a dagger Lazy,
 * so the AI agent module is only obtained when onInit calls get().
 */
class RoomCoreModule(
    activity: FragmentActivity,
    private val agentService: dagger.Lazy<AIAgentModule>,
    private val liveFrog: RoomExitLogger,
    private val cLogger: CLogger
) : BindingAwareModule(activity), ClassroomCoreController {
    companion object

    /**
     * SupervisorJob stops one failed child from cancelling the others, and Main.immediate runs
     * launches inline when already on the main thread; the scope is handed to the state machine in
     * onInit and cancelled in onDestroy, so the machine's coroutines end with the module.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Assigned only in onInit; calling getState or handleEvent before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stateMachine: RoomStateMachine
    override fun getState(): StateFlow<RoomState> =
        stateMachine.state
    /**
     * Pending auto-hide of the tips bar, kept so that a newer tip can cancel an older timer.
     */
    private var tipsJob: Job? = null
    /**
     * The previously emitted state, read in bindView so that ServerReady can tell whether it
     * directly follows Reconnected.
     */
    private var lastState: RoomState? = null

    /**
     * 弹框全屏时,全部隐藏其他View
     */
    private fun resetRoomViews(ui: RoomUi, resetLoading: Boolean = true) {
        ui.binding.tipsLayout.isGone = true
        // resetLoading is false only for ServerReady, which leaves the enter-room loading dialog
        // open so it can close itself.
        if (resetLoading) {
            FragmentUtils.removeFragment(activity, EnterRoomLoadingFullScreenDialog::class.java)
        }
        FragmentUtils.removeFragment(activity, BlockingErrorFullScreenDialog::class.java)
        FragmentUtils.removeFragment(activity, CommonIpTeacherDialog::class.java)
        FragmentUtils.removeFragment(activity, KickByChangeDeviceDialog::class.java)
    }

    private fun showClassEnd(ui: RoomUi) {
        resetRoomViews(ui)
        FragmentUtils.showFragment(activity, ClassOverFullScreenDialog::class.java, null)
        // Class end is logged only through cLogger and reports no exit reason through liveFrog.
        cLogger.log(emptyMap(), "/key/room/classEnd")
    }

    private fun showDisconnect(ui: RoomUi) {
        resetRoomViews(ui)
        // Retry sends RetryConnectEvent to the state machine; leaving finishes the activity and
        // reports DISCONNECT, so this exit is reported only if the user actually leaves.
        CommonIpTeacherDialog.show(
            activity,
            "网络断开",
            "网络开小差了~ 派老师先帮你存好进度！",
            "尝试重连",
            activity.getString(LiveStringRes.horizon_live_leave_room),
            false,
            LiveDrawableRes.horizon_live_teacher_dialog_disconnect,
            onPositiveClick = { handleEvent(ClassroomEvent.RetryConnectEvent) },
            onNegativeClick = {
                activity.finish()
                liveFrog.reportExit(FrogConstants.Room.Exit.DISCONNECT)
            }
        )
    }


    private fun showError(ui: RoomUi, error: RoomState.Error) {
        resetRoomViews(ui)
        FragmentUtils.showFragment(
            activity,
            BlockingErrorFullScreenDialog::class.java,
            bundleOf("key_dialog_error_code" to error.errorCode.code)
        )
        // Error and kick report their exit as soon as the dialog is shown, unlike disconnect,
        // pause and pause timeout, which report only on the leave button.
        liveFrog.reportExit(FrogConstants.Room.Exit.ERROR)
    }

    private fun showKick(ui: RoomUi) {
        resetRoomViews(ui)
        FragmentUtils.showFragment(activity, KickByChangeDeviceDialog::class.java, null)
        liveFrog.reportExit(FrogConstants.Room.Exit.KICK)

    }

    private fun showEnterLoading(ui: RoomUi) {
        resetRoomViews(ui)
        FragmentUtils.showFragment(activity, EnterRoomLoadingFullScreenDialog::class.java, null)
    }

    private fun showPause(ui: RoomUi) {
        resetRoomViews(ui)
        // Continue sends PauseEndEvent so the state machine can resume; leaving finishes the
        // activity and reports PAUSE.
        CommonIpTeacherDialog.show(
            activity,
            "咦，你去哪了？",
            "课程已为你暂停，随时点击继续哦~",
            "继续学习",
            activity.getString(LiveStringRes.horizon_live_leave_room),
            false,
            LiveDrawableRes.horizon_live_teacher_dialog_pause,
            onPositiveClick = { handleEvent(ClassroomEvent.PauseEndEvent) },
            onNegativeClick = {
                activity.finish()
                liveFrog.reportExit(FrogConstants.Room.Exit.PAUSE)
            }
        )
    }

    private fun showPauseTimeout(ui: RoomUi) {
        resetRoomViews(ui)
        // Unlike showPause, continue here sends no event: it relaunches the whole classroom
        // through reopenClassroom.
        CommonIpTeacherDialog.show(
            activity,
            "暂停超时",
            "同学，暂停30分钟了，\n派老师要先离开教室了！",
            "继续学习",
            activity.getString(LiveStringRes.horizon_live_leave_room),
            false,
            LiveDrawableRes.horizon_live_teacher_dialog_pause_timeout,
            onPositiveClick = {
                reopenClassroom()
            },
            onNegativeClick = {
                activity.finish()
                liveFrog.reportExit(FrogConstants.Room.Exit.PAUSE_TIMEOUT)
            }
        )
    }

    private fun showReconnected(ui: RoomUi) {
        // Hides itself after 2000 ms; it does not reset overlays because its only caller, the
        // ServerReady branch, has already done so.
        showTips(ui, BaseDrawables.horizon_base_icon_success, LiveStringRes.horizon_live_reconnected, 2000)
    }

    private fun showReconnecting(ui: RoomUi) {
        resetRoomViews(ui)
        // No duration is given, so the loading tip stays until a later resetRoomViews hides it.
        showTips(
            ui,
            DrawableRes2.dp_common_ui_icon_loading_shape_white_dialog,
            LiveStringRes.horizon_live_reconnecting
        )
    }

    private fun showTips(ui: RoomUi, @DrawableRes icon: Int, @StringRes content: Int, duration: Long? = null) {
        ui.binding.tipsLayout.isGone = false
        val uri = "res:///$icon".toUri()
        val controller: DraweeController =
            Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build()
        ui.binding.tipsImg.controller = controller
        ui.binding.tipsText.text = activity.getString(content)
        // Cancels the earlier timer first, or it could hide this newer tip early; with a null
        // duration nothing new is scheduled and the tip stays visible.
        tipsJob?.cancel()
        // Hide the tips again after the given duration
        duration?.let {
            // Runs on the activity's lifecycleScope, so the timer stops when the activity is
            // destroyed, not when scope is cancelled.
            tipsJob = activity.lifecycleScope.launch {
                delay(duration)
                ui.binding.tipsLayout.isGone = true
            }
        }
    }

    override fun reopenClassroom() {
        AppLog.info("CoreModule", "reopen")
        // Finishes this instance and starts a new one from the same intent, so the room starts
        // again with the original launch extras.
        activity.finish()
        activity.startActivity(activity.intent)
    }

    override fun handleEvent(event: ClassroomEvent) {
        stateMachine.dispatchEvent(event)
    }

    override fun onDestroy() {
        scope.cancel()
    }

    override fun onInit() {
        // Creates the state machine with this module as its controller and with the scope that
        // onDestroy cancels.
        stateMachine = RoomStateMachine(this, classroomService, agentService.get(), scope)
    }

    override fun bindView(ui: RoomUi) {
        // Each emitted state replaces the current overlay, and collection lasts as long as this
        // lifecycleScope.
        lifecycleScope.launch {
            state.collect {
                AppLog.info("CoreModule", "state=$it")
                when (it) {
                    is RoomState.EnteringRoom -> {
                        showEnterLoading(ui)
                    }

                    is RoomState.ServerReady -> {
                        // Clears the tips and the blocking dialogs but leaves the enter-room
                        // loading dialog in place: told the server is ready, it finishes and closes.
                        resetRoomViews(ui, false)
                        // Copies the current UI state and changes only isServerReady.
                        classroomService.updateUiState(classroomService.uiState.copy(isServerReady = true))
                        // Example: Reconnecting, then Reconnected, then ServerReady shows the
                        // two-second reconnected tip, while the first ServerReady after
                        // EnteringRoom shows none.
                        if (lastState is RoomState.Reconnected) {
                            showReconnected(ui)
                        }
                    }

                    is RoomState.Reconnecting -> {
                        showReconnecting(ui)
                    }

                    is RoomState.Disconnected -> {
                        showDisconnect(ui)
                    }

                    is RoomState.Reconnected -> {
                    }

                    is RoomState.Pause -> {
                        showPause(ui)
                    }

                    is RoomState.PauseTimeout -> {
                        showPauseTimeout(ui)
                    }

                    is RoomState.Error -> {
                        showError(ui, it)
                    }

                    is RoomState.Kicked -> {
                        showKick(ui)
                    }

                    is RoomState.ClassOver -> {
                        showClassEnd(ui)
                    }
                }
                // Set after the branch runs, so each branch sees the state before it; the
                // Reconnected branch does nothing itself and is only recorded here for the next
                // ServerReady.
                lastState = it
            }
        }
    }
}
