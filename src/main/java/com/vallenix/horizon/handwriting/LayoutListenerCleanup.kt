/*
 * When invoked, removes the listener currently stored in the shared reference from the view, and
 * ignores the cause it is given.
 */
package com.vallenix.horizon.handwriting

import android.view.View
import kotlin.jvm.internal.Ref

internal class LayoutListenerCleanup(
        private val view: View,
        private val listenerRef: Ref.ObjectRef<View.OnLayoutChangeListener?>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The reference is read at call time, so a listener stored after this object was built is
        // still removed.
        view.removeOnLayoutChangeListener(listenerRef.element)
    }
}
