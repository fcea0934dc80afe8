/*
 * Shared base for login launchers: it keeps the routers and args and gives the login screen a new
 * delegate on each call, whose attachActivity runs the success route.
 */
package com.vallenix.horizon.base.login

import android.app.Activity
import android.os.Bundle

/**
 * BaseLoginLauncher：LoginView 的基础实现，统一封装登录成功回调。
 * @param loginSuccessRouter 业务自定义的登录成功后的路由逻辑
 * @param args           透传给登录页的参数
 */
abstract class BaseLoginLauncher(
    protected val loginSuccessRouter: LoginActivityHost,
    private val loginCloseRouter: LoginParams,
    protected val args: Bundle,
) : LoginView {
    // 登录页使用的统一回调，每次获取都新建
    override fun getDelegate(): LoginViewDelegate =
            object : LoginViewDelegate {
                // A null activity skips routing but still unregisters this launcher, if it is
                // still LoginManager's current view.
                override fun attachActivity(loginActivity: Activity?) {
                    // 登录成功的消息回调
                    loginActivity?.let { loginSuccessRouter.onLoginSuccess(it) }
                    // 释放登录界面的引用
                    LoginManager.clearLoginView(this@BaseLoginLauncher)
                }
            }
}
