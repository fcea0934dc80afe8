/*
 * Holds the video layer's state as an immutable value, a playback state plus sublayer states, and
 * reduces each action into a new copy.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer

import com.vallenix.horizon.live.classroom.layer.video.player.state.AriesVideoState
import com.vallenix.horizon.live.classroom.layer.video.view.layer.interf.IBaseLayerState
import app.layer.IAction

/**
 * 视频图层内部的的State.
 */
data class SLVideoLayerState(
    val videoState: AriesVideoState = AriesVideoState.IDLE,
    val sublayerStates: List<IBaseLayerState> = arrayListOf(),
) : IBaseLayerState {
    override fun transitionTo(action: IAction): IBaseLayerState {
        return reduce(action, this)
    }

    companion object {
        /**
         * 整体转换state的入口
         */
        fun reduce(action: IAction, state: SLVideoLayerState): SLVideoLayerState {
            // Only a VideoStateAction replaces videoState; any other action leaves it unchanged.
            val afterState = if (action is VideoStateAction) {
                state.copy(videoState = action.state)
            } else {
                state
            }

            // Every action, matching or not, is passed to each sublayer state, whose result takes
            // its place in the same order.
            return afterState.copy(
                sublayerStates = afterState.sublayerStates.map {
                    it.transitionTo(action)
                }.toMutableList(),
            )
        }
    }
}
