/*
 * When invoked, removes the listener currently held in the shared reference from the expandable
 * stroke pad layout, and ignores the cause it is given.
 */
package com.vallenix.horizon.handwriting

import android.view.View
import com.vallenix.horizon.live.classroom.layer.handwriting.view.ExpandableStrokePadLayout
import kotlin.jvm.internal.Ref

internal class PadLayoutListenerCleanup(
        private val layout: ExpandableStrokePadLayout,
        private val listenerRef: Ref.ObjectRef<View.OnLayoutChangeListener?>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The reference is read at call time, so a listener stored after construction is still
        // removed.
        layout.removeOnLayoutChangeListener(listenerRef.element)
    }
}
