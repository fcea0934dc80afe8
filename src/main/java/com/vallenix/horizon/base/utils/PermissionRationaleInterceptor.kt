/*
 * Interceptor in a PermissionManager chain that asks the user, through a
 * PermissionRationaleDialogFragment, whether to go on with a permission request. intercept finds
 * the permissions not yet granted and builds the dialog arguments. On confirm it proceeds the
 * chain. On cancel it ends the request by reporting each permission's current grant state to the
 * request's onResult callback. Hosts that are not a FragmentActivity skip the dialog, proceed at
 * once and log an error.
 */
package com.vallenix.horizon.base.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import app.log2.AppLog
import permission.PermissionInterceptor
import permission.PermissionManager

/**
 * 权限“说明”拦截器：
 * - 负责展示对话框，让用户确认是否允许申请
 * - 通过回调 onConfirm 继续执行下一拦截器，
 * - 通过调用 onCancel，只回调被授权/被拒绝的权限
 */
class PermissionRationaleInterceptor(
    private val activity: Activity,
    private val rationaleTitle: String?,
    private val rationale: String?,
    private val positiveText: String?,
    private val negativeText: String?,

    ) : PermissionInterceptor {
    override fun intercept(chain: PermissionManager.Chain) {
        val req = chain.request()
        //获取到没有允许的权限列表
        val needRequestPermissions =
            req.permissions().filter {
                ContextCompat.checkSelfPermission(
                    activity.application,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            }
        //构造参数
        val args = Bundle().apply {
            putString(
                "key_rationale",
                rationale ?: PermissionUtils.buildReasonText(needRequestPermissions)
            )
            putString("key_dialog_positive", positiveText)
            putString("key_dialog_negative", negativeText)
            putString("key_rationale_title", rationaleTitle)
        }

        if (activity is FragmentActivity) {
            val dialog = FragmentUtils.showFragment(
                activity,
                PermissionRationaleDialogFragment::class.java,
                args
            ) as PermissionRationaleDialogFragment
            //用户同意此次权限申请
            dialog.setOnConfirm {
                proceedWithChain(chain)
            }
            //用户拒绝此次权限申请
            dialog.setOnCancel {
                // On cancel the chain is not proceeded; the request finishes here through onResult
                // alone.
                notifyPermissionResults(req, this)
            }
        } else {
            chain.proceed()
            AppLog.error(
                "PermissionRationaleDialogInterceptor",
                activity.javaClass.canonicalName + " is not FragmentActivity!"
            )
        }
    }

    companion object {
        /**
         * 用户同意此次权限申请
         */
        private fun proceedWithChain(chain: PermissionManager.Chain) {
            chain.proceed()
        }

        /**
         * 用户拒绝此次权限申请，彻底返回
         */
        private fun notifyPermissionResults(
            req: PermissionManager.Request,
            rationaleInterceptor: PermissionRationaleInterceptor
        ) {
            // Each permission is checked on its own: with CAMERA granted and RECORD_AUDIO denied,
            // the map is CAMERA to true and RECORD_AUDIO to false.
            val map = HashMap<String, Boolean>()
            req.permissions().forEach {
                val array = arrayOf(it)
                val isAllGranted =
                    PermissionUtils.isAllGranted(rationaleInterceptor.activity, *array)
                map[it] = isAllGranted
            }
            //提供给外部使用
            req.onResult()?.invoke(map)
        }
    }
}
