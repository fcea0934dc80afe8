package com.vallenix.horizon.service_impl.network

import androidx.compose.runtime.internal.StabilityInferred
import com.vallenix.android.aries.dp.common.ui.dialog.CommonDialogFragment
import runtime.RuntimeDelegate

@StabilityInferred(parameters = 1)
class LogoutAlertDialog : CommonDialogFragment() {
    override val message = "登录已失效，请重新登录"
    override val positiveText = "确定"

    /**
     * Logout runs on every confirm, after the base click handling.
     */
    override fun onPositiveClick() {
        super.onPositiveClick()
        RuntimeDelegate.instance.logout()
    }
}
