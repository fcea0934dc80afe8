/*
 * A one-shot layout listener that detaches itself on the first layout change. It then scrolls the
 * handwriting view's stroke pad by the given offset within the given layout and resumes the
 * waiting coroutine directly inside the callback, so the scroll and the resume happen in the same
 * layout pass.
 */
package com.vallenix.horizon.handwriting

import android.view.View
import com.vallenix.horizon.live.classroom.layer.handwriting.view.ExpandableStrokePadLayout
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class LayoutWaiterWithLayout(
        private val listenerRef: Ref.ObjectRef<View.OnLayoutChangeListener?>,
        private val cont: CancellableContinuation<Unit>,
        private val handWritingView: CommonHandWritingView,
        private val layout: ExpandableStrokePadLayout,
        private val offset: Float
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(listenerRef.element)
        // If the coroutine is no longer waiting because it was cancelled or already resumed,
        // neither the scroll nor the resume runs.
        if (cont.isActive) {
            // Scrolling before resuming means the coroutine continues with the pad already
            // scrolled.
            handWritingView.scrollStrokePad(layout, offset)
            cont.resume(Unit)
        }
    }
}
