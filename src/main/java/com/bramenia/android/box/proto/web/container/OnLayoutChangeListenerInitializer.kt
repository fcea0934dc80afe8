/*
 * Builds a layout listener that runs the lifecycle plugin's queued layout work when a layout pass
 * leaves the view's size unchanged. A null plugin skips the run.
 */
package com.bramenia.android.box.proto.web.container

import android.view.View

class OnLayoutChangeListenerInitializer(
    private val container: WebContainer
) : () -> View.OnLayoutChangeListener {
    override fun invoke(): View.OnLayoutChangeListener {
        return object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                var width = right - left
                var height = bottom - top
                // Only size is compared, so a pure move counts as unchanged. For example, left 0
                // and right 100 before, then left 10 and right 110 after, both give width 100, so
                // the queue runs.
                if (width == oldRight - oldLeft && height == oldBottom - oldTop) {
                    WebContainer.getLifecyclePlugin(container)?.runLayoutQueue()
                }
            }

        }

    }
}
