/*
 * Declares permission checks and requests for an Activity; requestPermission reports through
 * nullable callbacks, the denied one getting a possibly null list, and rationale defaults to null.
 */
package com.vallenix.android.aries.dp.common.service.permission

import android.app.Activity
import com.vallenix.android.aries.dp.service.iinterface.IDPService

interface IPermissionService : IDPService {
    fun hasPermission(activity: Activity, vararg perms: String): Boolean
    fun findMatchPermissionReturnString(perms: Array<String>): String

    fun requestPermission(
        activity: Activity,
        permissions: Array<String>,
        rationale: String? = null,
        onPermissionAllowed: (() -> Unit)?,
        onPermissionDenied: ((deniedPermissions: List<String>?) -> Unit)?
    )
}
