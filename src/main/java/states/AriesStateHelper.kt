/*
 * Builds fresh DpState error and loading values on every call.
 */
package states

import app.aries.state.DpState

object AriesStateHelper {

    fun errorState(): DpState.Error = DpState.Error()

    fun loadingState(): DpState = DpState.Loading()
}
