/*
 * Three factory functions that return DpState.Error(), DpState.Loading() and DpState.Empty() as
 * AriesState, evaluated anew on each call.
 */
package presets

import app.aries.state.DpState
import com.vallenix.android.aries.dp.common.ui.view.AriesState

/**
 * The framework's preset states, for a screen to adjust (icon, title, text) before it shows them.
 */
object AriesStatePresets {

    fun errorState(): AriesState = DpState.Error()

    fun loadingState(): AriesState = DpState.Loading()

    fun emptyState(): AriesState = DpState.Empty()
}
