/*
 * Carries the playback state that SLVideoLayerState.reduce copies into videoState.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer

import com.vallenix.horizon.live.classroom.layer.video.player.state.AriesVideoState
import app.layer.IAction

internal class VideoStateAction(
    val state: AriesVideoState,
) : IAction
