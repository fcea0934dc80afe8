/*
 * Wraps a request's onGranted and onResult callbacks so that every requested permission is
 * recorded through PermissionUtils.rememberPermissions before the earlier callback runs. It then
 * passes the request on down the chain.
 */
package com.vallenix.horizon.base.utils

import permission.PermissionInterceptor
import permission.PermissionManager

class PermissionSaveInterceptor : PermissionInterceptor {
    override fun intercept(chain: PermissionManager.Chain) {
        val req = chain.request()

        // The earlier callbacks are read before they are replaced, so each wrapper calls the old
        // callback rather than itself. A null earlier callback is skipped.
        val onGrantedCallback = req.onGranted()
        req.setOnGranted {
            saveGrantedPermissions(req, onGrantedCallback)
        }

        val onResultCallback = req.onResult()
        req.setOnResult {
            saveGrantedPermissionsWithResult(req, onResultCallback, it)
        }
        //执行下一拦截器
        chain.proceed()
    }

    private companion object{
        private fun saveGrantedPermissionsWithResult(
            req: PermissionManager.Request,
            onResultCallback: ((Map<String, Boolean>) -> Unit)?,
            it: Map<String, Boolean>
        ) {
            val perms = req.permissions()
            PermissionUtils.rememberPermissions(*perms)
            onResultCallback?.invoke(it)
        }

        private fun saveGrantedPermissions(req: PermissionManager.Request,onGrantedCallback:(() -> Unit)?) {
            val perms = req.permissions()
            PermissionUtils.rememberPermissions(*perms)
            onGrantedCallback?.invoke()
        }
    }
}
