/*
 * Hosts the video layer's views. Construction installs a VideoStateHandler middleware on the view
 * model, then sets the initial state. That state is the view model's current state with
 * sublayerStates replaced. It is built by attaching each sublayer's view to this FrameLayout and
 * collecting that sublayer's default state.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.vallenix.horizon.live.classroom.layer.video.view.layer.interf.IBaseLayerState
import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoViewModel
import app.layer.ActionStore
import app.layer.LayerProvider
import app.classroom.video.VideoStateHandler

/**
 * 视频图层，承载各子图层的View.
 */
@SuppressLint("ViewConstructor")
class SLVideoLayer(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val viewModel: SLVideoViewModel,
) : FrameLayout(context, attrs, defStyleAttr), LayerProvider {
    /**
     * The getter builds a new list with a fresh VideoStateHandler on every read.
     */
    private val baseMiddleWares: List<VideoStateHandler>
        get() = listOf(VideoStateHandler(viewModel))

    /**
     * Calling this also runs addSubLayers, so sublayer views are attached as a side effect of
     * building the state.
     */
    override fun getDefaultLayerState(): SLVideoLayerState {
        return viewModel.getState().copy(
            sublayerStates = addSubLayers(),
        )
    }

    init {
        // Middlewares are installed before setVideoLayerState is called with the first state.
        ActionStore.ActionStoreDefaults.installMiddlewares(viewModel, baseMiddleWares)
        viewModel.setVideoLayerState(getDefaultLayerState())
    }

    fun addSubLayers(): List<IBaseLayerState> {
        val layers = initSubLayers(listOf())
        // Views are added in list order, so later sublayers draw above earlier ones in this
        // FrameLayout, and the returned states keep that order.
        return layers.map {
            addView(it.getView())
            it.getDefaultLayerState()
        }.toMutableList()
    }

    override fun getView(): View {
        return this
    }
}
