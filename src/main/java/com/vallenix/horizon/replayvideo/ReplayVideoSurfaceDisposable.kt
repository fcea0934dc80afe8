/*
 * Disposable-effect result that hands its stored video view to the given callback when the effect
 * is disposed.
 */
package com.vallenix.horizon.replayvideo

import androidx.compose.runtime.DisposableEffectResult
import com.vallenix.engine.render.view.VideoView

private class ReplayVideoSurfaceDisposable(
    private val onDispose: (VideoView) -> Unit,
    private val view: VideoView,
) : DisposableEffectResult {
    override fun dispose() {
        onDispose(view)
    }
}
