/*
 * Confirmation dialog shown before a permission request. Its title, message and button texts come
 * from fragment arguments under the keys PermissionRationaleInterceptor fills. Each button click
 * runs the base class handling first, then the onConfirm or onCancel callback if one is set.
 */
package com.vallenix.horizon.base.utils

import com.vallenix.android.aries.dp.common.ui.dialog.CommonDialogFragment

class PermissionRationaleDialogFragment : CommonDialogFragment() {
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    override fun onNegativeClick() {
        super.onNegativeClick()
        onCancel?.invoke()
    }

    override fun onPositiveClick() {
        super.onPositiveClick()
        onConfirm?.invoke()
    }

    override fun getMessage(): String? {
        return arguments?.getString("key_rationale")
    }

    override fun getNegativeText(): String? {
        // getString with a default also returns the default when the key holds null, so a null
        // text passed by the interceptor still shows the built-in label.
        return arguments?.getString("key_dialog_negative", "取消")
    }

    override fun getPositiveText(): String? {
        return arguments?.getString("key_dialog_positive", "确定")
    }

    override fun getTitle(): String? {
        return arguments?.getString(
            "key_rationale_title", "权限申请"
        )
    }

    fun setOnConfirm(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

    fun setOnCancel(onCancel: (() -> Unit)?) {
        this.onCancel = onCancel
    }
}
