/*
 * Passes its success host, close params and argument bundle straight to BaseLoginLauncher, and
 * overrides attachContext to do nothing, so the given context is ignored.
 */
package com.vallenix.horizon.logic.login

import android.content.Context
import android.os.Bundle
import com.vallenix.horizon.base.login.BaseLoginLauncher
import com.vallenix.horizon.base.login.LoginActivityHost
import com.vallenix.horizon.base.login.LoginParams

internal class LoginScreenRouter(
    loginSuccessRouter: LoginActivityHost,
    loginCloseRouter: LoginParams,
    args: Bundle
) : BaseLoginLauncher(
    loginSuccessRouter,
    loginCloseRouter,
    args
) {
    override fun attachContext(context: Context) {
    }
}
