/*
 * Adapts IPermissionService to PermissionHelper and PermissionUtils. A check passes only if every
 * permission is granted, and PermissionUtils joins the labels. Requests run through a permission
 * chain whose denial string is split back into a list.
 */
package com.vallenix.horizon.service_impl.permission

import android.app.Activity
import android.content.Context
import com.vallenix.android.aries.dp.common.service.permission.IPermissionService
import com.vallenix.horizon.base.utils.PermissionUtils
import permission.PermissionHelper

class AriesPermissionService : IPermissionService {

    private val TAG = "AriesPermissionService"

    override fun init(context: Context) {
    }

    override fun hasPermission(activity: Activity, vararg perms: String): Boolean {
        // all returns true for an empty perms array, so a call with no permissions reports
        // granted.
        return perms.all { PermissionHelper.hasPermission(activity, it) }
    }

    override fun findMatchPermissionReturnString(perms: Array<String>): String {
        return PermissionUtils.joinPermissionLabels(perms)
    }

    /**
     * A null denial string reaches onPermissionDenied as null rather than as an empty list.
     */
    override fun requestPermission(
        activity: Activity,
        permissions: Array<String>,
        rationale: String?,
        onPermissionAllowed: (() -> Unit)?,
        onPermissionDenied: ((deniedPermissions: List<String>?) -> Unit)?,
    ) {
        // The chain names the denied permissions joined by commas.
        PermissionUtils.buildPermissionChain(activity, permissions, null).request(onPermissionAllowed) { denied ->
            onPermissionDenied?.invoke(denied?.split(","))
        }
    }

}
