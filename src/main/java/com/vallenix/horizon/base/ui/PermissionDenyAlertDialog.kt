/*
 * Extends CommonDialogFragment, taking its title and message from the arguments. Each button runs
 * an optional callback after the base class has handled the click.
 */
package com.vallenix.horizon.base.ui

import com.vallenix.android.aries.dp.common.ui.dialog.CommonDialogFragment

/**
 * Tells the user that a permission was denied. Title and message come from the arguments
 * PermissionRationaleHandler writes; subclasses may supply their own texts.
 */
open class PermissionDenyAlertDialog : CommonDialogFragment() {
    /**
     * Not stored in the arguments, so both are null after the fragment is re-created until they
     * are set again.
     */
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    override fun getTitle(): String? = arguments?.getString("key_rationale_title")

    override fun getMessage(): String? = arguments?.getString("key_deny_rationale")

    override fun onPositiveClick() {
        // super runs first, so the base handling happens before onConfirm.
        super.onPositiveClick()
        onConfirm?.invoke()
    }

    override fun onNegativeClick() {
        super.onNegativeClick()
        onCancel?.invoke()
    }

    fun setOnConfirmListener(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

    fun setOnCancelListener(onCancel: (() -> Unit)?) {
        this.onCancel = onCancel
    }
}
