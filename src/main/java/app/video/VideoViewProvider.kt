/*
 * Supplies one VideoView to the player layer through PlayerViewProvider. The view is created with
 * its scale type set on first access to videoView or getView, and that same instance is returned
 * on every later call.
 */
package app.video

import android.content.Context
import android.view.View
import app.video.player.PlayerViewProvider
import com.vallenix.engine.render.view.VideoView

/**
 * 播放器渲染视图提供者
 * 封装VideoView, 通过接口[PlayerViewProvider]返回视图
 */
class VideoViewProvider(
    private val context: Context
) : PlayerViewProvider{

    private val lazyView: Lazy<VideoView> = lazy { createView() }

    private fun createView(): VideoView {
        val view = VideoView(context)
        view.setScaleType(2)
        return view
    }

    val videoView: VideoView
        get() = lazyView.value

    override fun getView(): View {
        return videoView
    }

}
