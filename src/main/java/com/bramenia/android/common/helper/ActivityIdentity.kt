/*
 * Pairs an activity's name and hash code with a weak reference, so holding this record does not
 * keep the activity alive.
 */
package com.bramenia.android.common.helper

import android.app.Activity
import com.bramenia.android.common.data.UnProguard
import java.lang.ref.WeakReference

data class ActivityIdentity(val activityRef: WeakReference<Activity>, val name: String, val hashcode: Int) : UnProguard {

    companion object

}
