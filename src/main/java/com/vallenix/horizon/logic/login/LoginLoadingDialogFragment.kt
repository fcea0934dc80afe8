package com.vallenix.horizon.logic.login

import com.vallenix.android.aries.dp.common.ui.dialog.LoadingBlackDialogFragment

class LoginLoadingDialogFragment : LoadingBlackDialogFragment() {
    /**
     * Replaces the text the base loading dialog displays.
     */
    override val loadingText: String
        get() = "正在加载"
}
