/*
 * Shows a one-button dialog saying the login has expired and asking the user to log in again.
 * Confirming runs the base dialog's click handling first and then the app runtime's logout.
 */
package com.vallenix.horizon.service_impl.network

import androidx.compose.runtime.internal.StabilityInferred
import com.vallenix.android.aries.dp.common.ui.dialog.CommonDialogFragment
import app.AppContext

@StabilityInferred(parameters = 1)
class LogoutAlertDialog : CommonDialogFragment() {
    override fun getMessage(): String? = "登录已失效，请重新登录"

    override fun getPositiveText(): String? = "确定"

    override fun onPositiveClick() {
        super.onPositiveClick()
        AppContext.appRuntimeDelegate.onLogout()
    }
}
