/*
 * Function object that reports a finished close animation to the view model.
 */
package com.vallenix.horizon.handwriting

class CommonHandWritingViewCloseAnimationCallback(private val receiver: CommonHandWritingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onCloseAnimationFinished()
    }
}
