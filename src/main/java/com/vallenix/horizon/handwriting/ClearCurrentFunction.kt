/*
 * Wraps the held view's clearCurrent call as a no-argument function object.
 */
package com.vallenix.horizon.handwriting

internal class ClearCurrentFunction(
        private val view: CommonHandWritingView
) : () -> Unit {
    override fun invoke() {
        view.clearCurrent()
    }
}
