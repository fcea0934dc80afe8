/*
 * A one-shot layout listener that detaches itself on the first layout change. It then resumes the
 * waiting coroutine from a runnable posted to the view, not from inside the layout callback.
 */
package com.vallenix.horizon.handwriting

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class LayoutWaiter(
        private val listenerRef: Ref.ObjectRef<View.OnLayoutChangeListener?>,
        private val cont: CancellableContinuation<Unit>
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
        // Removes the listener stored in the shared reference, so later layout passes do not reach
        // this callback again.
        view.removeOnLayoutChangeListener(listenerRef.element)
        // 延后到下一次消息循环再恢复协程
        view.post(ResumeRunnable(cont))
    }
}
