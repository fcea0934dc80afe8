/*
 * Registers fragment lifecycle callbacks on an activity, either through registerCallbacks or by
 * calling the object as a function, which just forwards. Only a FragmentActivity has a support
 * fragment manager, so any other activity gets an on-screen notice instead and its fragments are
 * not tracked.
 */
package com.bramenia.android.common.helper

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import notice.NoticeHelper

class FragmentLifeCycleRegistrar :
    (Activity, FragmentManager.FragmentLifecycleCallbacks) -> Unit {
    fun registerCallbacks(
        activity: Activity,
        fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks
    ) {
        if (activity is FragmentActivity) {
            // Passing true also delivers callbacks for nested child fragments, not only top-level
            // ones.
            activity.supportFragmentManager
                .registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
        } else {
            NoticeHelper.show(activity, "Not FragmentActivity, fragment lifecycle logger won't work!")
        }
    }

    override fun invoke(
        activity: Activity,
        fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks
    ) {
        registerCallbacks(activity, fragmentLifecycleCallbacks)
    }
}
