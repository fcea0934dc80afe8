/*
 * Connects the classroom video view to the media bridge and to the activity's SLVideoViewModel.
 * onInit builds the VideoPlayerManager and onPostInit registers that manager's media listener, so
 * onInit must run first. bindView starts four coroutines in lifecycleScope: one copies the shared
 * page flag onto the view's visibility, two pass playback time and player events to the manager's
 * callbacks, and one drives the view from the manager's UploadState actions.
 */
package com.vallenix.horizon.live.classroom.layer.video

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.flowWithLifecycle
import app.classroom.media.MediaBridgeInterface
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoAction
import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoViewModel
import com.vallenix.horizon.live.classroom.module.BindingAwareModule
import com.vallenix.horizon.live.classroom.module.ClassroomBindingHolder
import com.vallenix.horizon.live.classroom.viewmodel.manager.UploadState
import com.vallenix.horizon.live.classroom.viewmodel.manager.VideoPlayerManager
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class VideoModule(
    activity: FragmentActivity,
    private val mediaService: MediaBridgeInterface,
    private val cLogger: CLogger
) : BindingAwareModule(activity) {

    /**
     * Scoped to the activity, so every component that asks the same activity for SLVideoViewModel
     * gets this instance.
     */
    private val viewModel by activity.viewModels<SLVideoViewModel>()
    /**
     * Reading this before onInit throws UninitializedPropertyAccessException.
     */
    lateinit var videoPlayerManager: VideoPlayerManager

    private fun setVideoViewVisible(visibility: Boolean) {
        // copy changes only the visibility flag and keeps every other field of the current ui
        // state.
        classroomService.updateUiState(
            classroomService.uiState.copy(isVideoViewVisible = visibility)
        )
    }

    override fun onInit() {
        videoPlayerManager = VideoPlayerManager(classroomService)
    }

    override fun onPostInit() {
        // Needs videoPlayerManager, which exists only after onInit.
        mediaService.registerMediaListener(videoPlayerManager.createMediaListener())
    }

    override fun onDestroy() {
    }

    override fun bindView(ui: ClassroomBindingHolder) {
        lifecycleScope.launch {
            classroomService.uiStateFlow
                .map { it.pageData.isVideoViewVisible }
                .collect {
                    ui.binding.videoView.isVisible = it
                }
        }

        // 使用 flowWithLifecycle 订阅，随着 lifecycle 的开始和结束变化自动进行订阅和退订
        lifecycleScope.launch {
            // flowWithLifecycle pauses upstream collection while the lifecycle is below STARTED.
            // distinctUntilChanged sits after it, so a time that was already sent before a pause
            // is not sent again when collection resumes.
            viewModel.pageDataStateFlow
                .map { it.pageData.playingTime }
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collect {
                    // Each callback is nullable, and ?.invoke does nothing until the manager has
                    // one set.
                    videoPlayerManager.getTimeUpdateCallback()?.invoke(viewModel.videoMessageId, it)
                }
        }

        lifecycleScope.launch {
            // filterNotNull drops states whose event is null, so the when block below never sees
            // null.
            viewModel.eventFlow2.map { it.event }
                .filterNotNull()
                .collect { action ->
                    when (action) {
                        is SLVideoAction.OnVideoPrepared -> {
                            videoPlayerManager.getPreparedCallback()?.invoke()
                        }
                        is SLVideoAction.OnVideoCompleted -> {
                            videoPlayerManager.getEndCallback()?.invoke()
                            // Logs the end key with an empty parameter map.
                            cLogger.log(emptyMap(), "/key/video/end")
                        }
                        is SLVideoAction.OnVideoPlayerError -> {
                            // Hides the view before the error callback runs.
                            setVideoViewVisible(false)
                            videoPlayerManager.getErrorCallback()?.invoke()
                        }
                        else -> {
                            // ignore
                        }
                    }
                }
        }

        lifecycleScope.launch {
            videoPlayerManager.actions.collect {
                when (it) {
                    is UploadState.Uploading -> {
                        // 展示并预加载视频
                        setVideoViewVisible(true)
                        // post defers the load to the view's message queue instead of running it
                        // inside the collector.
                        ui.binding.videoView.post {
                            applyVideoSize(ui, it)
                        }
                    }
                    is UploadState.Succeeded -> {
                        // 视频渲染和播放
                        setVideoViewVisible(true)
                        ui.binding.videoView.playVideo()
                    }
                    is UploadState.Failed -> {
                        setVideoViewVisible(false)
                        // Failed and Idle take the same path: hide the view and release it.
                        ui.binding.videoView.release()
                    }
                    is UploadState.Idle -> {
                        // 释放视频
                        setVideoViewVisible(false)
                        ui.binding.videoView.release()
                    }
                }
            }
        }
    }

    private fun applyVideoSize(ui: ClassroomBindingHolder, it: UploadState) {
        // The cast throws if the state is not Uploading. The only caller is the Uploading branch,
        // which keeps it valid.
        val state = it as UploadState.Uploading
        ui.binding.videoView.loadVideo(
            state.progress,
            state.src
        )
    }
}
