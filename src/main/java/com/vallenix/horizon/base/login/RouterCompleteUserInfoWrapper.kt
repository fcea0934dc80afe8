/*
 * Decorates a login-success router: it runs the wrapped router first, then posts a success toast
 * on the main thread.
 */
package com.vallenix.horizon.base.login

import android.app.Activity
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 登录成功路由的 Wrapper：先执行原路由，再提示登录成功。
 */
class RouterCompleteUserInfoWrapper(
    private val realRouter: LoginActivityHost,
) : LoginActivityHost {
    override fun onLoginSuccess(activity: Activity) {
        realRouter.onLoginSuccess(activity)
        // Launching on Dispatchers.Main queues the toast, so it runs after the wrapped router's
        // synchronous work has returned.
        MainScope().launch(Dispatchers.Main) {
            ToastUtils.showToast("登录成功")
        }
    }
}
