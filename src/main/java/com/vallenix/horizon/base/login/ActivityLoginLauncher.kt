/*
 * Opens the login screen as an Activity by starting an Intent for loginActivityClass, with the
 * args bundle as extras, from the given context.
 */
package com.vallenix.horizon.base.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

class ActivityLoginLauncher(
    private val loginActivityClass: Class<*>,
    loginSuccessRouter: LoginActivityHost,
    loginCloseRouter: LoginParams,
    args: Bundle,
) : BaseLoginLauncher(loginSuccessRouter, loginCloseRouter, args) {
    override fun attachContext(context: Context) {
        Intent(context, loginActivityClass).apply {
            putExtras(args)
            // Clears the existing task so the login screen becomes the root of a new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }.run(context::startActivity)
    }
}
