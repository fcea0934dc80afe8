/*
 * Handles the home path by optionally toasting the tips query value and reopening the home screen
 * with the original uri attached. It always reports the route as handled.
 */
package app.router2

import android.content.Intent
import android.net.Uri
import app.router.ActivityStarter
import app.router.ActivityStarterAdapter
import app.router3.HorizonSolarHandler
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.HomeActivity
import com.vallenix.horizon.base.extensions.getApplication

/**
 *  首页路由，带有 tips 参数时弹出 Toast
 */
class HomeRoute : HorizonSolarHandler("/home") {
    override fun handleRoute(context: ActivityStarter, uri: Uri): Boolean {
        val tip = uri.getQueryParameter("tips")
        // The toast needs both a non-empty tips value and a starter that wraps an activity.
        if (!tip.isNullOrEmpty() && context is ActivityStarterAdapter) {
            ToastUtils.showToast(tip)
        }

        Intent(getApplication(), HomeActivity::class.java).apply {
            // 清除 HomeActivity 之上的页面
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The full uri travels as intent data, so the home screen can read it.
            data = uri
        }.also {
            context.startActivityForResult2(it, -1)
        }

        return true
    }
}
