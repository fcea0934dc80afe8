/*
 * Tests whether an AriesVideoState value equals STARTED.
 */
package app.video2

import com.vallenix.horizon.live.classroom.layer.video.player.state.AriesVideoState

fun AriesVideoState.isStarted(): Boolean =
    this == AriesVideoState.STARTED
