/*
 * Plays a looping video from the app's assets and shows a short-lived text bubble, fetched from
 * the repository, when the video is clicked. All screen state lives in one flow that is updated by
 * copy. The player is created with the view model, configured and prepared in init, and destroyed
 * in onCleared. A click moves the bubble from Idle to Loading, then to Answer when text arrives,
 * and back to Idle after a fixed delay.
 */
package com.vallenix.horizon.home.teacher

import tracking.EventTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerDataSource
import com.vallenix.engine.playerv2.YLPlayerOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2

@HiltViewModel
class HomeTeacherViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: HomeTeacherRepository
) : ViewModel() {
    val player = YLPlayer(context)

    // Private mutable state
    private val _uiState = MutableStateFlow(HomeTeacherUiState())

    // Public immutable state
    val uiState = _uiState.asStateFlow()

    /**
     * Cycles through 1..10 and is sent with each fetch. For example, the click that reads 10 sends
     * 10 and sets the counter back to 1.
     */
    private var clickCount = 1
    /**
     * Holds the outer timer job. Cancelling it also cancels the fetch, because the fetch is
     * launched as its child.
     */
    private var pendingFetchJob: Job? = null

    init {
        setupPlayer()
    }

    override fun onCleared() {
        super.onCleared()
        player.destroy()
    }

    fun resetBubble() {
        pendingFetchJob?.cancel()
        pendingFetchJob = null
        _uiState.update { it.copy(bubbleState = BubbleState.Idle) }
    }

    fun onEvent(event: HomeTeacherAction) {
        when (event) {
            HomeTeacherAction.ClickAction -> onTeacherVideoClick()
            HomeTeacherAction.Pause -> {
                player.pause()
                resetBubble()
            }
            HomeTeacherAction.Play -> player.play()
        }
    }

    fun onTeacherVideoClick() {
        // Clicks are ignored while a bubble is Loading or showing an Answer, so two fetches never
        // overlap. Clicks are also ignored after a video error.
        if (uiState.value.isVideoError || uiState.value.bubbleState !is BubbleState.Idle) return

        EventTracker.track("/click/homepage/aiteacherbubbleclick")

        _uiState.update { it.copy(bubbleState = BubbleState.Loading) }

        // The value is read before the counter advances, so the first click sends 1.
        val currentCallCount = clickCount
        clickCount = if (clickCount >= 10) 1 else clickCount + 1

        pendingFetchJob?.cancel()
        pendingFetchJob =
            viewModelScope.launch {
                // The fetch runs as a child so that the delay below starts at the click and not
                // when the answer arrives.
                val fetchJob = launch {
                    val text = repository.fetchBubbleText(currentCallCount, "work")
                    _uiState.update { it.copy(bubbleState = BubbleState.Answer(text)) }
                }

                // The bubble is hidden after a fixed time; an answer still pending is dropped
                delay(5400L)

                // If the fetch has already finished, this cancel does nothing. The answer stays
                // visible only for what is left of the 5400 ms.
                fetchJob.cancel()
                _uiState.update { it.copy(bubbleState = BubbleState.Idle) }
            }
    }

    private fun setupPlayer() {
        player.setOptions(
            YLPlayerOptions().apply {
                usePrepared = false
                useAudioEngine = true
                startOnPrepared = true
                hardwareDecodeAVC = true
                looping = true
            }
        )

        val ds = YLPlayerDataSource()
        ds.path = "asset:///class_list/home_teacher.mp4"

        player.setDataSource(ds, false)
        // Once isVideoError is set, this class has no path that clears it, so every later click is
        // ignored.
        player.setOnErrorListener { _, _, _ ->
            Logger2.d("TeacherVideoViewModel", "player error")
            _uiState.update { it.copy(isVideoError = true) }
        }
        // Called after the options and data source are set. startOnPrepared makes playback begin
        // without calling play.
        player.prepare()
    }

    companion object
}
