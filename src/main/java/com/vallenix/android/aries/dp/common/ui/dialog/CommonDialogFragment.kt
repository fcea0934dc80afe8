/*
 * Concrete alert dialog configured through fragment arguments: each getter reads one key and falls
 * back to null, -1, false or true when the arguments or the key are absent. Optional lambdas run
 * after the matching lifecycle step (onCreate, onResume, onDialogReady), each after the super
 * call, so dialogCallback sees the views already filled in.
 */
package com.vallenix.android.aries.dp.common.ui.dialog

import android.app.Dialog
import android.os.Bundle

open class CommonDialogFragment : CommonAlertDialogFragment() {

    companion object

    var onCreateCallback: (() -> Unit)? = null
    var dialogCallback: ((dialog: Dialog) -> Unit)? = null
    var resumeCallback: (() -> Unit)? = null

    override fun getTitle(): String? {
        return arguments?.getString("key_dialog_title", null)
    }

    override fun getMessage(): String? {
        return arguments?.getString("key_dialog_message", null)
    }

    override fun getPositiveText(): String? {
        return arguments?.getString("key_dialog_positive", null)
    }

    override fun getNegativeText(): String? {
        return arguments?.getString("key_dialog_negative", null)
    }

    override fun getNegativeImageRes(): Int {
        // Missing arguments and a missing key both give -1, which the parent treats as no icon.
        return arguments?.getInt("key_dialog_negative_img", -1) ?: -1
    }

    override fun getPositiveImageRes(): Int {
        return arguments?.getInt("key_dialog_positive_img", -1) ?: -1
    }

    override fun isBlankCancel(): Boolean {
        return arguments?.getBoolean("key_dialog_is_blank_cancel", false) ?: false
    }

    /**
     * Defaults to true, while blank cancel defaults to false.
     */
    override fun isDialogCancelable(): Boolean {
        return arguments?.getBoolean("key_dialog_cancelable", true) ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateCallback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        resumeCallback?.invoke()
    }

    override fun onDialogReady(dialog: Dialog) {
        super.onDialogReady(dialog)
        dialogCallback?.invoke(dialog)
    }
}
