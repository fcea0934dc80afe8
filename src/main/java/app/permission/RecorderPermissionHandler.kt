/*
 * Shows a recorder permission-denied dialog as the rationale step of a permission request. When
 * the user confirms or cancels it, the handler reports back, for each requested permission,
 * whether it is now granted. Results go to the request's onResult callback as a map from
 * permission name to granted flag.
 */
package app.permission

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.horizon.base.utils.PermissionRationaleHandler
import com.vallenix.horizon.base.utils.PermissionUtils
import com.vallenix.horizon.live.classroom.recorder.RecorderPermissionDenyAlertDialog
import java.util.HashMap
import permission.PermissionManager

class RecorderPermissionHandler(
    activity: Activity,
): PermissionRationaleHandler(activity) {
    companion object{
        fun onDialogCancel() {

        }

        fun reportPermissionResults(
            request: PermissionManager.Request,
            dialog: RecorderPermissionDenyAlertDialog?,
        ) {
            val reportResult: MutableMap<String, Boolean> = HashMap<String, Boolean>()
            // Each permission is checked at report time rather than taken from the earlier request
            // outcome.
            for (s in request.permissions()) {
                reportResult[s] = PermissionUtils.isAllGranted(dialog!!.requireContext(), s)
            }
            request.onResult()?.invoke(reportResult)
        }

    }

    override fun showRationaleDialog(permissionRequest: PermissionManager.Request) {
        // The dialog is a fragment, so a plain Activity cannot host it and is rejected with
        // IllegalArgumentException.
        val fragmentActivity = (mActivity as? FragmentActivity) ?: throw IllegalArgumentException(
            "${mActivity.javaClass.canonicalName} is not FragmentActivity!"
        )
        val dialog = FragmentUtils.showFragment(
            fragmentActivity,
            RecorderPermissionDenyAlertDialog::class.java
        , Bundle()
        ) as RecorderPermissionDenyAlertDialog
        dialog.setOnConfirmListener {
            onDialogCancel()
            reportPermissionResults(permissionRequest, dialog)
        }
        dialog.setOnCancelListener {
            reportPermissionResults(permissionRequest, dialog)
        }

    }
}
