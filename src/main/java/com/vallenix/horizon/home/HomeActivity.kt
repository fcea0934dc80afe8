/*
 * Hosts the home screen and drives when home-page data is requested. On create it sends the first
 * request, schedules pre-download unless a preference disables it, and forwards classroom-end
 * callbacks to the view model. The Compose content renders the view model's UI state and title,
 * and routes clicks back to the view model or the router. Page actions from the view model start a
 * countdown timer that requests a refresh when it finishes; onStop cancels that timer. Later
 * onStart calls, retries and activity results also request the page, each tagged with a
 * HomePageRequestReason.
 */
package com.vallenix.horizon.home

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.utils.FragmentLauncher
import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.dialog.UserPrivacyAgreementDialog
import com.vallenix.horizon.home.ui.HomeScreen
import com.vallenix.horizon.live.classroom.ClassroomListener
import com.vallenix.horizon.live.classroom.ClassroomStateManager
import com.vallenix.horizon.offlinelog.OfflineLogManager
import com.vallenix.horizon.predownload.ClassroomPreDownloadScheduler
import dagger.hilt.android.AndroidEntryPoint
import lifecycle.ActivityLifecycleHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import message.MessageHelper
import routing.Router
import tracking.EventTracker
import urls.UrlBuilder

@PageScheme(
    pageName = "首页", pageRouter = "native://horizon/home", pageScheme = "/home", params = []
)
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    @Inject
    lateinit var classPreDownloadScheduler: ClassroomPreDownloadScheduler

    /**
     * Obtained through viewModels(), so it outlives configuration changes; the companion helpers
     * reach it through the activity reference they are passed.
     */
    private val viewModel: HomeViewModel by viewModels()

    private var refreshTimer: CountDownTimer? = null
    /**
     * Cancels any running countdown before starting a new one, so at most one refresh timer
     * exists; for example timer = 30000 sends one TimerAutoRefresh request about 30 seconds later.
     */
    private fun restartRefreshTimer(timer: Long) {
        refreshTimer?.cancel()
        refreshTimer = RefreshCountDownTimer(timer, this).start()
    }

    /**
     * Keeps the activity only to reach its view model; the one-second ticks do nothing and only
     * onFinish acts.
     */
    private class RefreshCountDownTimer(
        timer: Long, private val activity: HomeActivity,
    ) : CountDownTimer(timer, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            activity.viewModel.requestHomePage(HomePageRequestReason.TimerAutoRefresh)
        }
    }

    private var skipNextStart = true

    @Composable
    override fun Content() {
        // The UI state is collected only while RESUMED, so a paused screen keeps its last value;
        // the title uses the default minimum state of STARTED.
        val uiStateRaw = viewModel.uiStateFlow().collectAsStateWithLifecycle(
            minActiveState = Lifecycle.State.RESUMED
        )
        val uiState: State<String> = viewModel.titleFlow()
            .collectAsStateWithLifecycle()

        HomeScreen(
            toHomeUiState(uiStateRaw),
            toTitleText(uiState),
            onRetry = { retryLoad(this) },
            onAvatarClicked = { openUserCenter(this) },
            onPlanClicked = { handlePlanClick(this, uiStateRaw) },
            userPrivacyAgreement = { findPrivacyDialog(this) },
            markFirstScheduleReadAction = viewModel::markFirstScheduleRead,
        )
    }

    companion object {
        private fun toHomeUiState(uiState: State<HomeUiState>) = uiState.value
        private fun toTitleText(state: State<String>): String {
            return state.value
        }

        private fun retryLoad(activity: HomeActivity) {
            activity.viewModel.requestHomePage(HomePageRequestReason.ErrorRetry)
        }

        private fun openUserCenter(context: HomeActivity) {
            Router.open(context, UrlBuilder.build("/userCenter"))
        }

        private fun handlePlanClick(context: HomeActivity, uiState: State<HomeUiState>) {
            // Only a Loaded state yields viewAll data; in any other state, or when viewAll returns
            // null, the click does nothing.
            val data = (toHomeUiState(uiState) as? HomeUiState.Loaded)?.viewAll()
            if (data != null) {
                Router.open(context, data.jumpUrl)
                // Navigation happens first, and the plan adjustment is marked read only when it
                // was still unread.
                if (data.hasUnreadPlanAdjust) {
                    context.viewModel.markPlanAdjustRead()
                }
            }
        }

        private fun findPrivacyDialog(activity: HomeActivity) {
            val dialog = FragmentLauncher.show(
                activity,
                UserPrivacyAgreementDialog::class.java,
                null,
            ) as BaseDialogFragment
        }
    }

    private fun setUpAction() {
        lifecycleScope.launch {
            // Actions are collected only while STARTED, so a timer action arriving after onStop
            // waits until the page starts again.
            viewModel.pageActionFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(PageActionCollector(this@HomeActivity))
        }
        lifecycleScope.launch {
            // collectLatest cancels the handling of an earlier event if a newer one arrives before
            // that handling finishes.
            viewModel.eventFlow().flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collectLatest {
                when (it) {
                    is HomeEvent.ShowMessage -> MessageHelper.show(
                        this@HomeActivity,
                        it.message()
                    )
                }
            }
        }
    }

    private class PageActionCollector(
        private val activity: HomeActivity
    ) : FlowCollector<HomePageAction> {
        override suspend fun emit(value: HomePageAction) {
            handleAction(value)
        }

        private suspend fun handleAction(action: HomePageAction) {
            when (action) {
                is HomePageAction.StartRefreshTimerAction ->
                    startRefreshTimer(activity, action.timer)
            }
        }

        private fun startRefreshTimer(activity: HomeActivity, timer: Long) {
            activity.restartRefreshTimer(timer)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 10000 are handled; a missing intent or extra reads as 0,
        // so the page refreshes unless close_reason is exactly 3.
        if (requestCode == 10000) {
            if ((data?.getIntExtra("close_reason", 0) ?: 0) != 3) {
                viewModel.requestHomePage(HomePageRequestReason.TransparentWebPageClose)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; its counterpart afterResume runs at the end of onResume.
        ActivityLifecycleHelper.beforeCreate(this)
        super.onCreate(savedInstanceState)
        EventTracker.track("/classlist/enter", immediate = true)
        window?.setNavigationBarContrastEnforced(false)
        // The schedule made here is cancelled in onDestroy.
        if (!HorizonBasePrefStore.isPreDownloadDisabled()) {
            classPreDownloadScheduler.schedule()
        }
        OfflineLogManager.init()
        setUpAction()
        // The listener is tied to this activity's lifecycle; a classroom end with a null liveId is
        // ignored.
        ClassroomStateManager.addListenerWithLifecycle(this, object : ClassroomListener {
            override fun onClassroomStart() {
            }

            override fun onClassroomEnd(liveId: Long?) {
                liveId?.let {
                    viewModel.handleClassroomEnd(it)
                }
            }
        })
        // This first request is the reason the first onStart skips its own request.
        viewModel.requestHomePage(HomePageRequestReason.FirstRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
        classPreDownloadScheduler.cancel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onPageResumed()
        viewModel.updateResources(resources)
        ActivityLifecycleHelper.afterResume(this)
    }

    override fun onStart() {
        super.onStart()
        // 首次 onStart 时跳过，onCreate 中已请求过首页数据
        if (skipNextStart) {
            skipNextStart = false
            return
        }
        viewModel.requestHomePage(HomePageRequestReason.OnStart)
    }

    override fun onStop() {
        super.onStop()
        // The timer is not restarted in onStart; a new one starts only when the view model emits
        // another StartRefreshTimerAction.
        refreshTimer?.cancel()
    }
}
