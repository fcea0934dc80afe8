/*
 * Builds a framework AlertDialog from overridable getters for a title, a message and two button
 * labels, and leaves out any part whose getter returns null. Title and message are absent by
 * default, while the buttons default to the ok and cancel strings. A click on either button calls
 * its open handler, which by default dismisses the dialog.
 */
package com.vallenix.android.aries.dp.base.lib.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.vallenix.horizon.R

abstract class BaseAlertDialogFragment : BaseDialogFragment() {

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        // Each open getter is read once into a local, so it runs once and the null check
        // smart-casts.
        val titleText = getTitle()
        val messageText = getMessage()
        val positiveButtonText = getPositiveText()
        val negativeButtonText = getNegativeText()
        if (titleText != null) {
            builder.setTitle(titleText)
        }
        if (messageText != null) {
            builder.setMessage(messageText)
        }
        // Returning null from getPositiveText or getNegativeText removes that button entirely.
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText) { _, _ ->
                onPositiveClick()
            }
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText) { _, _ ->
                onNegativeClick()
            }
        }
        return builder.create()
    }

    /**
     * dismissAllowingStateLoss does not throw if the host's state is already saved.
     */
    open fun onPositiveClick() {
        dismissAllowingStateLoss()
    }

    open fun onNegativeClick() {
        dismissAllowingStateLoss()
    }

    open fun getTitle(): CharSequence? = null

    open fun getMessage(): CharSequence? = null

    open fun getPositiveText(): CharSequence? = getString(R.string.ok)

    open fun getNegativeText(): CharSequence? = getString(R.string.cancel)

}
