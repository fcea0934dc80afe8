/*
 * A dispatch middleware in curried form: given dispatch and getState it returns a function that
 * takes the next handler and yields the action handler. Each action first goes through handleState
 * with the current layer state and is then passed on unchanged, so this handler only adds side
 * effects and never stops an action.
 */
package app.classroom.video

import app.layer.IAction
import com.vallenix.horizon.live.classroom.layer.video.player.state.AriesVideoState
import com.vallenix.horizon.live.classroom.layer.video.view.layer.interf.IBaseLayerState
import com.vallenix.horizon.live.classroom.layer.video.view.layer.VideoStateAction
import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoAction
import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoViewModel

internal class VideoStateHandler(
    private val viewModel: SLVideoViewModel,
) : ((IAction) -> Unit, () -> IBaseLayerState) -> ((IAction) -> Unit) -> (IAction) -> Unit {

    private fun handleState(action: IAction, state: IBaseLayerState) {
        if (action is VideoStateAction) {
            when (action.state) {
                // When the video becomes PREPARED, playingSpeed is applied again to the player.
                AriesVideoState.PREPARED -> viewModel.emitAction(
                    SLVideoAction.SetPlayingSpeed(viewModel.playingSpeed)
                )
                else -> {}
            }
        }
    }

    override fun invoke(
        dispatch: (IAction) -> Unit,
        getState: () -> IBaseLayerState,
    ): ((IAction) -> Unit) -> (IAction) -> Unit {
        // getState is kept rather than read here, so each action sees the state current at its own
        // dispatch.
        return { chain(getState, it) }
    }

    private fun chain(
        getState: () -> IBaseLayerState,
        next: (IAction) -> Unit,
    ): (IAction) -> Unit {
        return { action ->
            handleState(action, getState())
            next(action)
        }
    }
}
