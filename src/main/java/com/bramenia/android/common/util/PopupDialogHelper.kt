/*
 * Abstract type whose companion offers a static attach entry taking a nullable helper and an
 * animator listener.
 */
package com.bramenia.android.common.util

import android.animation.Animator

abstract class PopupDialogHelper {
    companion object {
        fun attachListener(helper: PopupDialogHelper?, listener: Animator.AnimatorListener) {
            throw NullPointerException()
        }
    }
}
