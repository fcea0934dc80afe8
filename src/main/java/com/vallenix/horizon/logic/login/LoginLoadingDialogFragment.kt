/*
 * Loading dialog that only supplies its own fixed message text.
 */
package com.vallenix.horizon.logic.login

import com.vallenix.android.aries.dp.common.ui.dialog.LoadingBlackDialogFragment

class LoginLoadingDialogFragment : LoadingBlackDialogFragment() {
    override fun getMessage(): String = "正在加载"
}
