/*
 * Hosts replay playback as a Compose screen: it reads room, URL, title and date from the launching
 * intent, builds a view model, and forwards lifecycle and UI events to it as actions. The screen
 * renders the view model's state flow and sends user actions back through dispatchAction. Back and
 * return-home both report their exit to the view model before finishing.
 */
package com.vallenix.horizon.replayvideo

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.android.aries.page.scheme.annotation.PageSchemeParams
import com.vallenix.horizon.base.compose.BaseComposeActivity
import com.vallenix.horizon.base.utils.HandWritingStrokeListener
import dagger.hilt.android.AndroidEntryPoint
import lifecycle.ActivityLifecycleHelper

@PageScheme(
    pageName = "网络回放播放页", pageRouter = "native://horizon/replayVideo", pageScheme = "/replayVideo",
    params = [
        PageSchemeParams(name = "roomId", node = "回放房间 ID", type = "String"),
        PageSchemeParams(name = "url", node = "网络视频地址", type = "String"),
        PageSchemeParams(name = "title", node = "课程名称", type = "String"),
        PageSchemeParams(name = "date", node = "课程日期", type = "String")
    ]
)
@AndroidEntryPoint
class ReplayVideoActivity : BaseComposeActivity() {

    /**
     * The factory wires a new player and two reporters into the view model; the viewModels
     * delegate keeps one instance across configuration changes, so this initializer runs only when
     * none exists yet.
     */
    private val viewModel: ReplayVideoViewModel by viewModels {
        viewModelFactory {
            initializer {
                ReplayVideoViewModel(ReplayPlayer(applicationContext), ReplayVideoClogReporter(NetworkStatus()), ReplayFrogReporter())
            }
        }
    }
    /**
     * Missing extras become empty strings, so LoadSource always receives non-null values.
     */
    private val roomId: String by lazy { intent.getStringExtra("roomId") ?: "" }
    private val url: String by lazy { intent.getStringExtra("url") ?: "" }
    private val title: String by lazy {
        // A missing or whitespace-only title falls back to a fixed default, while the trimmed date
        // may stay empty.
        intent.getStringExtra("title")?.trim().orEmpty().ifEmpty { "播放回放页" }
    }
    private val date: String by lazy {
        intent.getStringExtra("date")?.trim().orEmpty()
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        ReplayVideoScreen(
            title = title,
            date = date,
            state = uiState,
            onAction = viewModel::dispatchAction,
            onBack = ::exitByBack,
            onReturnHome = ::returnHome
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.beforeCreate(this)
        super.onCreate(savedInstanceState)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        HandWritingStrokeListener.attach(window.decorView)
        // Sends system back presses through the same exit path as the on-screen back button, so
        // both report the Back exit.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitByBack()
            }
        })
        // Loading is requested after the back callback is registered, and again on each onCreate,
        // including recreation.
        viewModel.dispatchAction(ReplayAction.LoadSource(roomId, url))
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleHelper.afterResume(this)
    }

    override fun onStart() {
        super.onStart()
        viewModel.dispatchAction(ReplayAction.BufferingStart)
    }

    override fun onStop() {
        // Pauses only when the activity leaves view without closing; a finishing activity skips
        // the pause.
        if (!isFinishing) {
            viewModel.dispatchAction(ReplayAction.Pause)
        }
        super.onStop()
    }

    /**
     * Reports the exit kind first, then finishes; the two exits differ only in the value passed.
     */
    private fun exitByBack() { viewModel.onExit(ReplayVideoExit.Back); finish() }
    private fun returnHome() { viewModel.onExit(ReplayVideoExit.ReturnHome); finish() }
}
