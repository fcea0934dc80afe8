/*
 * Predicate matching weak references that point to the given activity; a cleared reference yields
 * null and never matches.
 */
package com.bramenia.android.common.helper

import android.app.Activity
import java.lang.ref.WeakReference

private class RemoveActivityPredicate(private val activity: Activity) :
    (WeakReference<Activity>) -> Boolean {
    override fun invoke(it: WeakReference<Activity>): Boolean {
        return it.get() == activity
    }
}
