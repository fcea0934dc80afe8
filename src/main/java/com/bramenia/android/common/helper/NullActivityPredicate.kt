/*
 * Predicate matching weak references whose activity has already been cleared or collected.
 */
package com.bramenia.android.common.helper

import android.app.Activity
import java.lang.ref.WeakReference

private object NullActivityPredicate : (WeakReference<Activity>) -> Boolean {
    override fun invoke(it: WeakReference<Activity>): Boolean {
        return it.get() == null
    }
}
