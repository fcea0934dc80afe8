/*
 * Black loading dialog that overrides only its message, which reads "Sending".
 */
package com.vallenix.horizon.logic.login

import com.vallenix.android.aries.dp.common.ui.dialog.LoadingBlackDialogFragment

class VerifyCodeLoginLoadingDialogFragment : LoadingBlackDialogFragment() {

    override fun getMessage(): String = "正在发送"
}
