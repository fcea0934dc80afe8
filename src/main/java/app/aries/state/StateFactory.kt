/*
 * Hands out a fresh preset loading or empty state on each call.
 */
package app.aries.state

import com.vallenix.android.aries.dp.common.ui.view.AriesState

object StateFactory {

    fun loadingState(): AriesState = DpState.Loading()

    fun emptyState(): AriesState = DpState.Empty()
}
