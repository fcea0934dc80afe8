/*
 * Opens the verification-code login screen, passing isFirstLogin, key_come_from and an extras map
 * built from the query parameters. Nothing is launched unless the starter wraps an activity, yet
 * the route always reports success.
 */
package app.router2

import android.net.Uri
import app.router.ActivityStarter
import app.router.ActivityStarterAdapter
import app.router3.HorizonSolarHandler
import com.vallenix.horizon.base.login.DefaultLoginSuccessRouter
import com.vallenix.horizon.base.login.LoginManager
import com.vallenix.horizon.base.login.LoginRequest
import com.vallenix.horizon.logic.login.LoginType

/**
 *  this supports the following params:
 *
 *      1. @param isFirstLogin indicate whether the logining user is the first time to login
 *      2. @param key_come_from
 *
 *  all other params are passed on as "extras".
 */
class LoginRoute : HorizonSolarHandler("/login") {
    override fun handleRoute(context: ActivityStarter, uri: Uri): Boolean {
        if (context is ActivityStarterAdapter) {
            // Only key_come_from is filtered out, so isFirstLogin is also copied into extras, and
            // a parameter without a value maps to an empty string.
            val map = uri.queryParameterNames
                .filter { it != "key_come_from" }
                .associateWith { uri.getQueryParameter(it) ?: "" }
            // getBooleanQueryParameter treats false and 0 as false and any other present value as
            // true, defaulting to false when absent.
            LoginManager.createBuilder()
                .putBoolean("isFirstLogin", uri.getBooleanQueryParameter("isFirstLogin", false))
                .putString("key_come_from", uri.getQueryParameter("key_come_from"))
                .putMap("extras", map)
                .setLoginSuccessRouter(DefaultLoginSuccessRouter())
                .setLoginCloseRouter(LoginRequest())
                .setLoginType(LoginType.VERICODE)
                .setLoginCloseRouter(LoginRequest())
                .launch(context.activity)
        }
        return true
    }
}
