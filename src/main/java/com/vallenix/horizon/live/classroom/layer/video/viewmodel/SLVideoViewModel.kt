/*
 * Keeps the video page's SLVideoUIState in pageData, and every change writes a new copy of it.
 * Plain setters update the URL, id, times and start position. Player state changes follow a
 * separate action path. dispatchVideoState wraps the state in an action and passes it to
 * ActionStore's default dispatch. emitAction then reduces that action against the current layer
 * state and stores the result through setVideoLayerState.
 */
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
     * This reads pageData on every call, so it always returns the layer state from the latest
     * copy.
     */
    override fun getState(): SLVideoLayerState = pageData.videoLayerState

    override fun createInitialPageData(): PageData<SLVideoUIState> {
        // The page starts in the Success state with every field at its default, so there is no
        // loading phase to handle.
        return PageData(
            UiState.Success,
            SLVideoUIState()
        )
    }

    val videoState: AriesVideoState
        get() = getState().videoState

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
        pageData = pageData.copy(
            videoLayerState = state
        )
    }

    /**
     * This is composed from an empty middleware list when the object is built. setDispatch can
     * later replace it with another chain.
     */
    private var actionHandler: (IAction) -> Unit = this.composeMiddlewares(emptyList())

    override fun getDispatch(): (IAction) -> Unit = actionHandler

    override fun setDispatch(value: (IAction) -> Unit) {
        actionHandler = value
    }

    /**
     * Sends the action through the installed middleware chain, which ends in emitAction.
     */
    override fun reduceAction(action: IAction) {
        ActionStore.ActionStoreDefaults.invokeDispatch(this, action)
    }

    override fun emitAction(action: IAction) {
        // The reducer takes the layer state as it is at the time of the call, so actions applied
        // one after another build on each other's results.
        this.setVideoLayerState(SLVideoLayerState.reduce(action, getState()))
    }

    fun loadVideo(videoMessageId: Int, videoUrl: String) {
        // Only the id and URL change here. The times, speed and layer state keep their previous
        // values.
        pageData = pageData.copy(
            videoMessageId = videoMessageId,
            videoUrl = videoUrl
        )
    }

    fun setStartPlayingPos(startPlayingPos: Long) {
        pageData = pageData.copy(
            startPlayingPos = startPlayingPos
        )
    }

    fun setPlayingTime(playingTime: Long) {
        pageData = pageData.copy(
            playingTime = playingTime
        )
    }

    fun setTotalTime(totalTime: Long) {
        pageData = pageData.copy(
            totalTime = totalTime
        )
    }

    fun dispatchVideoState(videoState: AriesVideoState) {
        // Sending the player state as an action makes it pass through the same middleware chain as
        // every other action.
        this.reduceAction(VideoStateAction(videoState))
    }
}
