/*
 * Wraps the held view's onSubmitButtonClick call as a no-argument function object.
 */
package com.vallenix.horizon.handwriting

internal class OnSubmitButtonClickFunction(
    private val view: CommonHandWritingView
) : () -> Unit {
    override fun invoke() {
        view.onSubmitButtonClick()
    }
}
