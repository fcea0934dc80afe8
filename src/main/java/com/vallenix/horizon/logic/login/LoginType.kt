/*
 * Lists the login modes, each acting as a LoginViewFactory that turns the success router, close
 * router and argument Bundle into a LoginView. VERICODE and PASSWD return identical
 * ActivityLoginLaunchers for LoginActivity, so nothing in these bodies tells them apart beyond the
 * args passed in. QUICK returns a LoginScreenRouter instead, built from the same three inputs.
 */
package com.vallenix.horizon.logic.login

import android.os.Bundle
import com.vallenix.horizon.base.login.ActivityLoginLauncher
import com.vallenix.horizon.base.login.LoginActivityHost
import com.vallenix.horizon.base.login.LoginParams
import com.vallenix.horizon.base.login.LoginView
import com.vallenix.horizon.base.login.LoginViewFactory

enum class LoginType : LoginViewFactory {
    VERICODE {
        override fun generateLoginView(
            loginSuccessRouter: LoginActivityHost,
            loginCloseRouter: LoginParams,
            args: Bundle
        ): LoginView {
            // Passes all three inputs through unchanged; any mode-specific behaviour has to come
            // from the contents of args.
            return ActivityLoginLauncher(
                loginActivityClass = LoginActivity::class.java,
                loginSuccessRouter = loginSuccessRouter,
                loginCloseRouter = loginCloseRouter,
                args = args
            )
        }
    },
    /**
     * Same construction as VERICODE, producing an identical launcher for identical inputs.
     */
    PASSWD {
        override fun generateLoginView(
            loginSuccessRouter: LoginActivityHost,
            loginCloseRouter: LoginParams,
            args: Bundle
        ): LoginView {
            return ActivityLoginLauncher(
                loginActivityClass = LoginActivity::class.java,
                loginSuccessRouter = loginSuccessRouter,
                loginCloseRouter = loginCloseRouter,
                args = args
            )
        }
    },
    QUICK {
        override fun generateLoginView(
            loginSuccessRouter: LoginActivityHost,
            loginCloseRouter: LoginParams,
            args: Bundle
        ): LoginView {
            // QUICK uses LoginScreenRouter instead of an activity launcher.
            return LoginScreenRouter(
                loginSuccessRouter = loginSuccessRouter,
                loginCloseRouter = loginCloseRouter,
                args = args
            )
        }
    }
}
