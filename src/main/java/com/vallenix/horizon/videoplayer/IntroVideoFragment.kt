/*
 * Plays an intro video full-screen and reports how it ended to the parent fragment manager as a
 * fragment result. onViewCreated reads the URL from the arguments, adds a VideoView to the layout,
 * binds clicks and starts the flow collectors, then asks the view model to create the player and
 * load the source. Ui state from pageDataStateFlow drives the loading spinner, error panel and
 * skip button, while events from eventFlow2 become "key_video_complete" or "key_video_skipped"
 * results. The binding exists only between onCreateView and onDestroyView, and pause and resume
 * are forwarded to the view model.
 */
package com.vallenix.horizon.videoplayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.facebook.drawee.backends.pipeline.Fresco
import com.vallenix.android.aries.dp.base.lib.ui.fragment.BaseFragment
import com.vallenix.engine.render.view.VideoView
import com.vallenix.horizon.databinding.HorizonVideoFragmentPlayerBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger2
import app.resources.DrawableRes2

class IntroVideoFragment : BaseFragment() {
    companion object {
        /**
         * The URL is stored under "arg_video_url", the same key videoUrl reads, so both must stay
         * in sync.
         */
        fun newInstance(videoUrl: String): IntroVideoFragment {
            return IntroVideoFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_video_url", videoUrl)
                }
            }
        }
    }
    private val viewModel: VideoPlayerViewModel by viewModels()
    /**
     * Assigned only in initVideoView; the retry listener reads it, which is safe only because that
     * listener is bound after initVideoView runs.
     */
    private lateinit var videoView: VideoView
    /**
     * Lazy, so the arguments are read on first use; a missing argument becomes an empty string
     * through orEmpty and is then treated as blank.
     */
    private val videoUrl: String by lazy {
        arguments?.getString("arg_video_url").orEmpty()
    }

    private var _binding: HorizonVideoFragmentPlayerBinding? = null
    /**
     * Throws IllegalStateException when read while no view exists, for example after onDestroyView
     * cleared _binding.
     */
    private val binding get() = checkNotNull(_binding)
    private fun observeEvents() {
        // flowWithLifecycle stops collecting below STARTED and collects again once the fragment
        // returns to STARTED.
        lifecycleScope.launch {
            viewModel.eventFlow2
                .map { it.event }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        is VideoPlayerEvent.VideoCompleted -> {
                            // The bundle is empty, so the parent tells the outcomes apart only by
                            // the result key.
                            parentFragmentManager.setFragmentResult(
                                "key_video_complete",
                                Bundle.EMPTY
                            )
                        }

                        is VideoPlayerEvent.VideoSkipped -> {
                            parentFragmentManager.setFragmentResult(
                                "key_video_skipped",
                                Bundle.EMPTY
                            )

                        }
                    }

                }

        }
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // The pair plus distinctUntilChanged makes updateLoadingState run only when the state
            // or the loading flag changes; two emissions of (ERROR, false) in a row apply once.
            viewModel.pageDataStateFlow
                .map { it.pageData as VideoPlayerUiState }
                .map { it.playerState to it.isLoading }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { (state, isLoading) ->
                    updateLoadingState(state, isLoading)
                }
        }

        // A separate collector keeps the skip fade from restarting on changes that only touch the
        // loading or player state.
        lifecycleScope.launch {
            viewModel.pageDataStateFlow
                .map { it.pageData as VideoPlayerUiState }
                .map { it.isSkipButtonVisible }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { visible ->
                    setSkipVisible(visible)
                }
        }
    }

    private fun showLoadingAnimation() {
        val uri =
            Uri.parse("res:///${DrawableRes2.dp_common_ui_icon_loading_shape_orange}")
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .build()
        binding.loadingView.controller = controller
    }

    private fun initVideoView() {
        videoView = VideoView(requireContext()).apply {
            scaleType = 2
        }
        binding.videoSurfaceContainer.addView(videoView)
    }

    private fun updateLoadingState(state: PlayerState, isLoading: Boolean) {
        // The spinner and the error panel are set independently, so both can show at once.
        binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.errorContainer.visibility =
            if (state == PlayerState.ERROR) View.VISIBLE else View.GONE
    }

    private fun setSkipVisible(visible: Boolean) {
        val view = binding.tvSkip
        view.animate().cancel()
        if (visible) {
            view.visibility = View.VISIBLE
            // setListener(null) clears the fade-out listener, because the view's animator keeps
            // its last listener and would otherwise hide the view when this fade-in ends.
            view.animate().alpha(1f).setDuration(300).setListener(null).start()
        } else {
            view.animate().alpha(0f).setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // cancel() also calls onAnimationEnd; checking alpha keeps a half-faded
                        // view visible when a fade-in interrupts the fade-out.
                        if (view.alpha == 0f) view.visibility = View.GONE
                    }
                }).start()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = HorizonVideoFragmentPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is enabled and tied to the view lifecycle, so back presses are consumed
        // while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 拦截返回键，不做任何处理
                }
            })
        val window = requireActivity().window
        window.navigationBarColor = Color.BLACK

        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // False on both means light icons, which suit the black bars.
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
        // With no URL, no player, observers or click listeners are set up and videoView stays
        // uninitialized, so the video is reported as skipped right away.
        if (videoUrl.isBlank()) {
            Logger2.d("VideoPlayerFragment", "videoUrl is blank")
            parentFragmentManager.setFragmentResult("key_video_skipped", Bundle.EMPTY)
            return
        }
        initVideoView()
        showLoadingAnimation()
        bindClickListeners()
        observeUiState()
        observeEvents()
        // The player must be created on videoView before loadSource hands it the URL.
        viewModel.createPlayer(requireContext(), videoView)
        viewModel.loadSource(videoUrl)
    }

    private fun bindClickListeners() {
        binding.gestureLayer.setOnClickListener {
            viewModel.onUserInteraction()
        }
        binding.tvSkip.setOnClickListener {
            viewModel.skipVideo()
        }
        binding.tvRetry.setOnClickListener {
            // Retry starts playback again with the same view and URL.
            viewModel.startPlayback(requireContext(), videoView, videoUrl)

        }
    }

}
