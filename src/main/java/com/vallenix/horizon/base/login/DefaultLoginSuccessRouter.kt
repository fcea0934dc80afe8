/*
 * After login, resets the home page through AppNavigator and then dispatches any pending route
 * through a starter adapter built on the given activity.
 */
package com.vallenix.horizon.base.login

import android.app.Activity
import navigator.AppNavigator
import app.router.ActivityStarterAdapter
import app.uri.PendingRouteHolder

/** 默认的登录成功路由：重置首页并投放待处理的路由 */
class DefaultLoginSuccessRouter : LoginActivityHost {
    override fun onLoginSuccess(activity: Activity) {
        AppNavigator.resetHomePage()
        PendingRouteHolder.routePending(ActivityStarterAdapter(activity))
    }
}
