/*
 * Each call returns a new preset loading or hidden state, so callers never share one instance.
 */
package app.state

import app.aries.state.DpState
import com.vallenix.android.aries.dp.common.ui.view.AriesState

/**
 * The states that the web container's state view shows: the default (loading) state, and the
 * hidden one.
 */
object StateViewPresets {

    fun defaultState(): AriesState = DpState.Loading()

    fun hiddenState(): AriesState = DpState.Hidden()
}
