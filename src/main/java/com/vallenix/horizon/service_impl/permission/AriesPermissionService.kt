package com.vallenix.horizon.service_impl.permission

import android.app.Activity
import android.content.Context
import com.vallenix.android.aries.dp.common.service.permission.IPermissionService
import com.vallenix.horizon.base.utils.PermissionUtils
import permissions.PermissionHelper

class AriesPermissionService : IPermissionService {

    private val TAG = "AriesPermissionService"

    override fun init(context: Context) {
    }

    override fun hasPermission(activity: Activity, vararg perms: String): Boolean {
        // Spreads the vararg so the helper receives each permission as a separate argument.
        return PermissionHelper.hasPermissions(
            activity, *perms
        )
    }

    override fun findMatchPermissionReturnString(perms: Array<String>): String {
        return PermissionUtils.joinPermissionLabels(perms)
    }

    override fun requestPermission(
        activity: Activity,
        permissions: Array<String>,
        rationale: String?,
        onPermissionAllowed: (() -> Unit)?,
        onPermissionDenied: ((errorMsg: String?) -> Unit)?,
    ) {
        // Both callbacks are nullable and are passed to the chain unchanged.
        PermissionUtils.buildPermissionChain(activity, permissions, null).request(
            onPermissionAllowed,
            onPermissionDenied
        )
    }

}
