/*
 * Runs the login flow and remembers the login view in progress. Callers configure a LoginBuilder
 * from createBuilder and call launch. A logged-in user goes straight to the success router.
 * Otherwise the chosen factory makes a view, which is stored in currentLoginView and attached to
 * the activity until its delegate calls clearLoginView.
 */
package com.vallenix.horizon.base.login

import android.app.Activity
import android.os.Bundle
import com.vallenix.horizon.base.extensions.userInfoService

object LoginManager {
    @JvmStatic
    var currentLoginView: LoginView? = null

    class LoginBuilder {
        /**
         * Must be set through setLoginType before launch when no user is logged in, or reading it
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var loginType: LoginViewFactory
        /**
         * Does nothing itself but is wrapped, so the login-success toast still shows;
         * setLoginSuccessRouter stores its argument without this wrapping.
         */
        private var loginSuccessRouter: LoginActivityHost = NoOpLoginSuccessRouter().withUserInfoCompletion()

        private var loginCloseRouter: LoginParams = DefaultLoginParams()
        private val args: Bundle = Bundle()

        fun setLoginCloseRouter(loginCloseRouter: LoginParams): LoginBuilder {
            this.loginCloseRouter = loginCloseRouter
            return this
        }

        // 登录成功后调用的路由
        fun setLoginSuccessRouter(loginSuccessRouter: LoginActivityHost): LoginBuilder {
            this.loginSuccessRouter = loginSuccessRouter
            return this
        }

        fun setLoginType(loginType: LoginViewFactory): LoginBuilder {
            this.loginType = loginType
            return this
        }

        fun launch(activity: Activity) {
            val isLoginSelected = userInfoService.isUserLogin()
            if (isLoginSelected) {
                loginSuccessRouter.onLoginSuccess(activity)
            } else {
                currentLoginView = loginType.generateLoginView(loginSuccessRouter, loginCloseRouter, args)
                currentLoginView?.attachContext(activity)
            }
        }

        fun putBoolean(
            key: String,
            value: Boolean,
        ): LoginBuilder {
            args.putBoolean(key, value)
            return this
        }

        fun putMap(
            key: String,
            value: Map<*, *>,
        ): LoginBuilder {
            // A HashMap is stored as is; any other Map is copied into a HashMap so the stored
            // value is Serializable.
            if (value is HashMap<*, *>) {
                args.putSerializable(key, value)
            } else {
                args.putSerializable(key, HashMap(value))
            }
            return this
        }

        fun putString(
            key: String,
            value: String?,
        ): LoginBuilder {
            args.putString(key, value)
            return this
        }
    }

    fun createBuilder(): LoginBuilder {
        return LoginBuilder()
    }

    fun clearLoginView(loginView: LoginView) {
        // Clears only when the given view is still current, so an older launcher cannot drop a
        // newer one.
        if (currentLoginView == loginView) {
            currentLoginView = null
        }
    }

    fun getLoginLauncher(): LoginViewDelegate? {
        return currentLoginView?.delegate
    }
}
