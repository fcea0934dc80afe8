package com.vallenix.horizon.live.classroom.layer.video.viewmodel

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.android.aries.dp.base.lib.arch.PageViewModel
import com.vallenix.horizon.live.classroom.layer.video.player.state.AriesVideoState
import com.vallenix.horizon.live.classroom.layer.video.view.layer.SLVideoLayerState
import com.vallenix.horizon.live.classroom.layer.video.view.layer.VideoStateAction
import app.layer.ActionStore
import app.layer.IAction
import app.state.UiState

class SLVideoViewModel :
    PageViewModel<SLVideoUIState, SLVideoAction>(),
    ActionStore {
    /**
     * Read from page data on every access, so it always reflects the layer state last stored
     * through setVideoLayerState.
     */
    override val state: SLVideoLayerState
        get() = pageData.videoLayerState
    override fun createInitialPageData(): PageData<UiState, SLVideoUIState> {
        return PageData(
            UiState.Success,
            SLVideoUIState()
        )
    }

    val videoState: AriesVideoState
        get() = state.videoState

    val videoUrl: String
        get() = pageData.videoUrl

    val playingTime: Long
        get() = pageData.playingTime

    val totalTime: Long
        get() = pageData.totalTime

    val videoMessageId: Int
        get() = pageData.videoMessageId

    val playingSpeed: Float
        get() = pageData.playingSpeed

    /**
     * Replaces the video layer state in the page data.
     */
    fun setVideoLayerState(state: SLVideoLayerState) {
        this.setPageData(
            pageData.copy(
                videoLayerState = state
            )
        )
    }

    /**
     * Starts as a chain built from no middlewares; assigning dispatch replaces the whole handler.
     */
    private var actionHandler: (IAction) -> Unit = this.composeMiddlewares(emptyList())

    override var dispatch: (IAction) -> Unit
        get() = actionHandler
        set(value) {
            actionHandler = value
        }

    override fun emitAction(action: IAction) {
        // The reducer's result replaces the layer state, and copy keeps every other page field
        // unchanged.
        this.setVideoLayerState(SLVideoLayerState.reducer.reduce(action, state))
    }

    /**
     * Only the id and URL change; times, speed and layer state carry over from the previous video.
     */
    fun loadVideo(videoMessageId: Int, videoUrl: String) {
        this.setPageData(
            pageData.copy(
                videoMessageId = videoMessageId,
                videoUrl = videoUrl
            )
        )
    }

    fun setStartPlayingPos(startPlayingPos: Long) {
        this.setPageData(
            pageData.copy(
                startPlayingPos = startPlayingPos
            )
        )
    }

    fun setPlayingTime(playingTime: Long) {
        this.setPageData(
            pageData.copy(
                playingTime = playingTime
            )
        )
    }

    fun setTotalTime(totalTime: Long) {
        this.setPageData(
            pageData.copy(
                totalTime = totalTime
            )
        )
    }

    /**
     * Wraps the player state in VideoStateAction so the change goes through reduceAction.
     */
    fun dispatchVideoState(videoState: AriesVideoState) {
        this.reduceAction(VideoStateAction(videoState))
    }
}
