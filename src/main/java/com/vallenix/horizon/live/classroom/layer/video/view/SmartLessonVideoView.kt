/*
 * Hosts a video player and an overlay layer that share one activity-scoped view model. The first
 * loadVideo runs a one-time setup that builds the player manager, adds the layer and starts
 * collecting view-model actions. loadVideo then attaches the player view, and release tears the
 * manager down and clears the loaded video.
 */
package com.vallenix.horizon.live.classroom.layer.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.vallenix.horizon.base.extensions.getCLogger
import com.vallenix.horizon.live.classroom.layer.video.extensions.applyAspectRatio
import com.vallenix.horizon.live.classroom.layer.video.extensions.observeStateWithPureForView
import com.vallenix.horizon.live.classroom.layer.video.extensions.toPageEventFlow
import com.vallenix.horizon.live.classroom.layer.video.view.layer.SLVideoLayer
import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoAction
import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoViewModel
import com.vallenix.horizon.live.databinding.HorizonLiveViewVideoLayoutBinding
import kotlinx.coroutines.flow.filterIsInstance

class SmartLessonVideoView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	/**
	 * Every view in the activity shares this instance; the cast throws if the context is not a
	 * FragmentActivity.
	 */
	val videoViewModel: SLVideoViewModel by (context as FragmentActivity).viewModels()

	private val binding =
		HorizonLiveViewVideoLayoutBinding.inflate(LayoutInflater.from(context), this)

	private lateinit var videoPlayerManager: SLVideoPlayerBizManager

	/**
	 * Runs initVideoLayers at most once.
	 */
	private val initAndSetUpLazy: Lazy<Unit> = lazy {
		initVideoLayers()
	}

	private fun initVideoLayers() {
		initPlayerManager()
		addVideoLayer()
		observeVideoActions()
	}

	private fun observeVideoActions() {
		// This is null before the view is attached to a window; then nothing is collected, and the
		// lazy setup never retries.
		findViewTreeLifecycleOwner()?.let {
			// Collects only while the owner is at least STARTED.
			this.videoViewModel.toPageEventFlow().filterIsInstance<SLVideoAction>().flowWithLifecycle(
				it.lifecycle,
				Lifecycle.State.STARTED
			)
				.observeStateWithPureForView(this) { action -> handleAction(action as SLVideoAction) }
		}
	}

	private fun handleAction(action: SLVideoAction) {
		val shouldReplay = action is SLVideoAction.ToggleAction
	}


	fun addVideoLayer() {
		SLVideoLayer(context, viewModel = videoViewModel).also {
			(binding.videoLayerContainer.layoutParams as? ConstraintLayout.LayoutParams)?.applyAspectRatio(
				16,
				9
			)
			binding.videoLayerContainer.addView(it)
		}
	}

	/**
	 * The manager's player is set up right after construction, and both containers get a 16:9
	 * ratio.
	 */
	fun initPlayerManager() {
		// 初始化信号源
		videoPlayerManager = SLVideoPlayerBizManager(binding.videoLayerContainer, videoViewModel)
			.also { it.setupPlayer() }
		(binding.videoPlayerContainer.layoutParams as? ConstraintLayout.LayoutParams)?.applyAspectRatio(
			16,
			9
		)
	}

	val initAndSetUpVideoPlayer: Unit
		get() {
			initAndSetUpLazy.value
		}

	/**
	 * Throws if read before setup has created the manager.
	 */
	val videoView: View
		get() = videoPlayerManager.playerView

	/**
	 * Logs the current URL under a fixed key after sending Play.
	 */
	fun playVideo() {
		videoViewModel.sendEvent(SLVideoAction.Play)
		getCLogger().log(
			mapOf("videoUrl" to videoViewModel.videoUrl),
			"/key/video/play"
		)
	}

	val playingTime
		get() = videoViewModel.playingTime


	override fun onAttachedToWindow() {

		super.onAttachedToWindow()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
	}

	/**
	 * Runs setup first; the parent check keeps repeated loads from adding the player view twice,
	 * which addView would reject.
	 */
	fun loadVideo(videoMessageId: Int, videoUrl: String) {
		initAndSetUpVideoPlayer
		videoViewModel.loadVideo(videoMessageId, videoUrl)
		if (videoPlayerManager.playerView.parent == null) {
			binding.videoPlayerContainer.addView(videoPlayerManager.playerView)
		}
	}

	fun release() {
		// Skips the manager when setup never ran, since the lateinit property would throw.
		if (::videoPlayerManager.isInitialized) {
			videoPlayerManager.run {
				release()
				binding.videoPlayerContainer.removeView(playerView)
			}
		}
		// 清理videoId
		videoViewModel.loadVideo(-1, "")
	}

	fun setStartPlayingPos(pos: Long) {
		videoViewModel.setStartPlayingPos(pos)
	}
}
