/*
 * One-off login outcomes; Loading and PasswordLoginSuccess are classes, not objects, so each
 * emission is a new instance.
 */
package com.vallenix.horizon.logic.login

import com.vallenix.android.aries.dp.common.service.data.BaseData

sealed class LoginUiEvent: BaseData() {
    class Loading: LoginUiEvent()
    class SendVerifyCodeSuccess(
        val phoneNumber: String
    ): LoginUiEvent()
    class SendVerifyCodeError(val message: String): LoginUiEvent()
    class PasswordLoginSuccess: LoginUiEvent()
    class PasswordLoginError(exception: Throwable?): LoginUiEvent()
}
