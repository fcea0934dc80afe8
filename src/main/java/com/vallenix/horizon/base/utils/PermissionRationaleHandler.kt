/*
 * Acts as one link of a permission-request chain: when shouldShowStorageRationale returns false
 * for the requested permissions it stops the chain and shows a PermissionDenyAlertDialog,
 * otherwise it passes the request on. Confirming the dialog reports each permission's current
 * grant state through the request's result callback, while cancelling only calls a hook. The hooks
 * receive the joined permission labels and do nothing here.
 */
package com.vallenix.horizon.base.utils

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import permission.PermissionInterceptor
import permission.PermissionManager
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.horizon.base.ui.PermissionDenyAlertDialog

open class PermissionRationaleHandler(val mActivity: Activity) : PermissionInterceptor {
    override fun intercept(chain: PermissionManager.Chain) {
        val permissionRequest = chain.request()
        val permissions = permissionRequest.permissions()
        // On the dialog path chain.proceed is never called here; the request ends through the
        // confirm or cancel handler.
        if (!PermissionUtils.shouldShowStorageRationale(mActivity, *permissions)) {
            showRationaleDialog(permissionRequest)
        } else {
            chain.proceed()
        }
    }

    fun onRationaleShown(permissionMessage: String?) {}
    fun onPermissionDismissed(permissionMessage: String?) {}
    fun onPermissionRequested(permissionMessage: String?) {}
    open fun showRationaleDialog(permissionRequest: PermissionManager.Request) {
        val arguments = Bundle()
        arguments.putString(
            "key_rationale_title",
            PermissionUtils.buildRequestMessage(permissionRequest.permissions())
        )
        arguments.putString(
            "key_deny_rationale",
            PermissionUtils.buildDeniedMessage(permissionRequest.permissions())
        )
        // This check comes after the Bundle is built but before onRationaleShown, so a plain
        // Activity throws without any hook firing.
        if (mActivity !is FragmentActivity) {
            throw IllegalArgumentException(mActivity.javaClass.canonicalName + " is not FragmentActivity!")
        }
        onRationaleShown(PermissionUtils.joinPermissionLabels(permissionRequest.permissions()))
        // The cast throws if showFragment returns anything other than a PermissionDenyAlertDialog.
        val dialog = FragmentUtils.showFragment(
            mActivity, PermissionDenyAlertDialog::class.java, arguments
        ) as PermissionDenyAlertDialog
        dialog.setOnConfirmListener { onRationaleConfirm(this, permissionRequest, dialog) }
        dialog.setOnCancelListener { onRationaleCancel(this, permissionRequest) }
    }


    companion object {
        fun onRationaleCancel(
            permissionRationaleHandler: PermissionRationaleHandler,
            permissionRequest: PermissionManager.Request
        ) {
            permissionRationaleHandler.onPermissionDismissed(
                PermissionUtils.joinPermissionLabels(permissionRequest.permissions())
            )
        }

        fun onRationaleConfirm(
            permissionRationaleHandler: PermissionRationaleHandler,
            permissionRequest: PermissionManager.Request,
            dialog: PermissionDenyAlertDialog,
        ) {
            permissionRationaleHandler.onPermissionRequested(
                PermissionUtils.joinPermissionLabels(permissionRequest.permissions())
            )
            val result = HashMap<String, Boolean>()
            // Each permission is checked on its own against the dialog's context; requireContext
            // throws if the dialog is no longer attached.
            permissionRequest.permissions().forEach { key ->
                result[key] = PermissionUtils.isAllGranted(dialog.requireContext(), key)
            }
            // If onResult() returns null, no result is delivered.
            permissionRequest.onResult()?.invoke(result)
        }
    }

}
