/*
 * Function object that forwards each animator listener it receives to the companion attach entry
 * of PopupDialogHelper.
 */
package com.bramenia.android.common.util

import android.animation.Animator

private class PopupDialogHelperListener(helper: PopupDialogHelper) : Function1<Animator.AnimatorListener, Unit> {
    override fun invoke(listener: Animator.AnimatorListener) {
        PopupDialogHelper.attachListener(null, listener)
    }
}
