/*
 * Creates the app's video parts: YlVideoPlayer as the VideoPlayer and VideoViewProvider as the
 * PlayerViewProvider.
 */
package factory

import android.content.Context

import app.video.VideoViewProvider
import app.video.YlVideoPlayer
import app.video.player.PlayerViewProvider
import app.video.player.VideoPlayer

object ComponentFactory {
    fun createAdapter(context: Context): VideoPlayer {
        return YlVideoPlayer(context)
    }

    fun createView(context: Context): PlayerViewProvider {
        return VideoViewProvider(context)
    }
}
