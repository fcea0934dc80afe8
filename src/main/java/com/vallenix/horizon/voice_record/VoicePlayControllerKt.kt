/*
 * Builds a Compose-scoped voice player for a URI and returns its controller as the caller's state.
 * The controller is remembered per URI. A DisposableEffect creates a YLPlayer, wires its prepared,
 * completed and error callbacks into the controller, sets the data source and prepares it, then
 * destroys the player on disposal. A LaunchedEffect polls the playback position into the
 * controller while it plays.
 */
@file:JvmName("VoicePlayControllerKt")

package com.vallenix.horizon.voice_record

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerDataSource
import com.vallenix.engine.playerv2.YLPlayerOptions
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun rememberVoicePlayController(
    uri: Uri?,
    autoPlay: Boolean,
    onPlayFail: () -> Unit,
    onAutoPlayConsumed: () -> Unit,
    onPlayResult: (Boolean) -> Unit
): VoicePlayerState {
    // A null URI returns the shared empty state and creates no player.
    if (uri == null) {
        return EmptyVoicePlayerState
    }
    val context = LocalContext.current
    // These wrappers let the controller, which is remembered only per URI, call the newest
    // callbacks passed in later recompositions.
    val currentOnPlayFail by rememberUpdatedState(onPlayFail)
    val currentOnPlayResult by rememberUpdatedState(onPlayResult)
    val controller = remember(uri) {
        VoicePlayController(
            requestUri = uri,
            onFail = { currentOnPlayFail() },
            onFinish = { currentOnPlayResult(it) }
        )
    }
    // Keyed on the URI only, so autoPlay is read once when the effect starts; a later autoPlay
    // change does not restart the player.
    DisposableEffect(uri) {
        var player: YLPlayer? = null
        // Player callbacks are ignored once the effect has been disposed.
        var disposed = false
        // Reported before the player is created, so it fires even if creation or preparation then
        // fails.
        if (autoPlay) {
            onAutoPlayConsumed.invoke()
        }
        try {
            val created = YLPlayer(context)
            player = created
            controller.setPlayer(created)
            // The duration is only known once preparation completes, and autoplay starts only
            // after that.
            created.setOnPreparedListener {
                if (!disposed) {
                    controller.setDuration(created.duration)
                    if (autoPlay) {
                        controller.onAutoPlay()
                    }
                }
            }
            created.setOnCompletedListener {
                if (!disposed) {
                    controller.onFinished()
                }
            }
            created.setOnErrorListener { _, what, extra ->
                if (!disposed) {
                    controller.reportError(code = what, extra = extra, autoPlay = autoPlay)
                }
            }

            val source = YLPlayerDataSource().apply {
                path = uri.toString()
            }
            created.setDataSource(source, false)
            created.setOptions(YLPlayerOptions().apply {
                useAudioEngine = true
            })
            // A false return from prepare() is reported with no error code.
            if (!created.prepare()) {
                controller.reportError(autoPlay = autoPlay)
            }
        } catch (throwable: Throwable) {
            controller.reportError(throwable = throwable, autoPlay = autoPlay)
        }

        onDispose {
            disposed = true
            player?.destroy()
        }
    }
    val isPlaying = controller.isPlaying()
    val playerInstance = controller.getPlayer()
    // Keyed on play state and player instance, so polling restarts when either differs on a
    // recomposition.
    LaunchedEffect(isPlaying, playerInstance) {
        // Polls the playback position while playing.
        while (controller.isPlaying() && isActive) {
            controller.updatePosition(controller.getPlayer()?.currentPosition)
            // Gives a position update about every 200 ms.
            delay(200)
        }
    }
    return controller
}
