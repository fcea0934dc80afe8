/*
 * Hosts a classroom screen whose onCreate wires injected services into the view model, initialises
 * the room modules and finally starts ClassroomLifecycleManager. Lifecycle-bound collectors show
 * or remove the class-break dialog and finish the activity on CloseActivity. Back presses route
 * closing through that event, and finish or onDestroy tear down once through release.
 */
package com.vallenix.horizon.live.classroom

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.log2.AppLog
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import com.vallenix.aries.business.horizon.message.HorizonExitClassRoomReasonType
import com.vallenix.horizon.base.extensions.cLogger as clogger
import com.vallenix.horizon.base.utils.ImmersiveModeUtils
import com.vallenix.horizon.live.classroom.dialog.UserExitConfirmDialog
import com.vallenix.horizon.live.classroom.dialog.fullscreen.ClassBreakFullScreenDialog
import com.vallenix.horizon.live.classroom.module.RoomModuleManager
import com.vallenix.horizon.live.classroom.module.core.ClassroomCoreController
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomAction
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomUIState
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomViewModel
import com.vallenix.horizon.live.databinding.HorizonLiveActivityDemoClassroomBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.util3.toQueryMap as toParamMap

@AndroidEntryPoint
class DemoClassroomActivity :
    Hilt_DemoClassroomActivity<HorizonLiveActivityDemoClassroomBinding>() {

    @Inject
    lateinit var appInfoService: IAppInfoService

    @Inject
    lateinit var moduleManager: RoomModuleManager

    @Inject
    lateinit var coreService: ClassroomCoreController

    private val viewModel: DemoClassroomViewModel by viewModels()

    /**
     * Cleared by the first release call, so teardown runs once although both finish and onDestroy
     * call release.
     */
    private var alive = true

    private fun release() {
        if (alive) {
            alive = false
            AppLog.info("ClassroomActivity", "destroy")
            logger.log(emptyMap(), "/key/room/exit")
            ClassroomLifecycleManager.stop()
            viewModel.clearCache()
            moduleManager.destroyAll()
        }
    }

    private fun setUpBackButton() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun createBinding(): HorizonLiveActivityDemoClassroomBinding {
        return HorizonLiveActivityDemoClassroomBinding.inflate(layoutInflater)
    }

    private fun setUpAction() {
        // Events are collected only while the activity is at least STARTED; CloseActivity is the
        // one action handled and leads to finish.
        lifecycleScope.launch {
            viewModel.eventFlow2
                .map {
                    it.event
                }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is DemoClassroomAction.CloseActivity -> finish()
                    }
                }
        }
    }

    private fun setUpState() {
        lifecycleScope.launch {
            // The cast requires pageData to be a DemoClassroomUIState, otherwise the collector
            // throws. distinctUntilChanged follows flowWithLifecycle, so a flag re-emitted after a
            // restart does not re-show the dialog.
            viewModel.pageDataStateFlow
                .map {
                    (it.pageData as DemoClassroomUIState).isBreakDialogShow
                }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect {
                    if (it) {
                        FragmentUtils.showFragment(
                            this@DemoClassroomActivity,
                            ClassBreakFullScreenDialog::class.java,
                            null
                        )
                        clogger.log(emptyMap(), "/key/classBreak/start")
                    } else {
                        FragmentUtils.removeFragment(
                            this@DemoClassroomActivity,
                            ClassBreakFullScreenDialog::class.java
                        )
                        clogger.log(emptyMap(), "/key/classBreak/end")
                    }
                }
        }
    }

    private fun confirmExit() {
        // The lambda runs only on confirmation: the exit is reported as MANUAL, then closing is
        // left to the CloseActivity collector.
        UserExitConfirmDialog.show(this) {
            viewModel.onExitClassroom(HorizonExitClassRoomReasonType.MANUAL)
            // 点击退出按钮
            logger.log(emptyMap(), "/key/room/exit/manual")
            viewModel.sendEvent(DemoClassroomAction.CloseActivity)
        }
    }

    override fun finish() {
        super.finish()
        // release runs after super.finish, so teardown starts as soon as finishing is requested,
        // before onDestroy.
        release()
    }

    override fun onBackPressed() {
        // Once the class is over, back closes directly; otherwise the user must confirm in the
        // exit dialog.
        if (viewModel.isClassOver2()) {
            viewModel.sendEvent(DemoClassroomAction.CloseActivity)
        } else {
            confirmExit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.log(emptyMap(), "/key/room/enter")
        viewModel.setCoreService(coreService)
        moduleManager.initAll(classroomService = viewModel, binding = binding)
        ToastUtils.keepScreenOn(this)
        ImmersiveModeUtils.setImmersive(window.decorView)
        viewModel.setParams(intent.data?.toParamMap() ?: emptyMap())
        setUpBackButton()
        setUpState()
        setUpAction()
        viewModel.requestClassroomData()
        // Starting last means onEnter listeners run after modules, collectors and the data request
        // are set up.
        ClassroomLifecycleManager.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
        // The monitor logger is aborted on every destroy, even when release already ran from
        // finish.
        viewModel.monitorLogger.abort()
    }

    companion object
}
