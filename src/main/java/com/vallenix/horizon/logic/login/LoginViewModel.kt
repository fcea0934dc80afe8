/*
 * Holds the login page state and turns user actions into UI events. Each setter replaces pageData
 * with a copy that has one field changed. sendVerifyCode runs the request on IO inside a flow,
 * sending Loading first and then SendVerifyCodeSuccess or SendVerifyCodeError. passwordLogin hands
 * the current phone and password to LoginHelper and maps its callback to PasswordLoginSuccess or
 * PasswordLoginError.
 */
package com.vallenix.horizon.logic.login

import androidx.lifecycle.viewModelScope
import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.android.aries.dp.base.lib.arch.PageViewModel
import com.vallenix.android.aries.dp.base.lib.utils.RsaUtils
import com.vallenix.horizon.base.extensions.catchWithNetworkHandler
import com.vallenix.horizon.base.userinfo.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.log2.AppLog
import retrofit2.HttpException

class LoginViewModel : PageViewModel<LoginUiState, LoginUiEvent>() {
    
    private val verifyCodeSender = LoginVerifyCodeRepository()

    private var verifyCodeJob: Job? = null

    private val loginHelper = LoginHelper()

    override fun createInitialPageData() = PageData(
        pageData = LoginUiState(),
    )

    fun setAgreementSelected(isAgreementSelect: Boolean) {
        pageData = pageData.copy(isAgreementSelect = isAgreementSelect)
    }

    fun resetState() {
        pageData = pageData.copy(isPasswordLogin = false)
    }

    fun showPasswordLogin() {
        // Switching to password mode also clears any password typed earlier.
        pageData = pageData.copy(isPasswordLogin = true, password = "")
    }

    fun sendVerifyCode(yfd_u: Long?, phoneNumber: String) {
        // The previous job is cancelled first, so on a repeated tap only the newest request sends
        // events.
        verifyCodeJob?.cancel()
        verifyCodeJob = viewModelScope.launch {
            flow {
                // The phone number is RSA-encrypted before sending, while the plain number is kept
                // for the success event.
                verifyCodeSender.requestVerifyCode(
                    yfd_u,
                    RsaUtils.encrypt(phoneNumber),
                )
                emit(Unit)
            }
                .flowOn(Dispatchers.IO)
                .onStart { sendEvent(LoginUiEvent.Loading()) }
                .catchWithNetworkHandler(false) { _, error, _ ->
                    AppLog.logError("LoginViewModel", "getVerifyCode error", error)
                    // Only HTTP errors yield a status code, so a 403 response gives "403"; any
                    // other exception passes no code.
                    val httpCode =
                        if (error is HttpException) error.code().toString() else ""
                    sendEvent(LoginUiEvent.SendVerifyCodeError(httpCode))
                }
                .collect { sendEvent(LoginUiEvent.SendVerifyCodeSuccess(phoneNumber)) }
        }
    }

    fun passwordLogin() {
        // pageData is read once, so edits made after this call do not change the submitted
        // credentials.
        val state = pageData
        loginHelper.loginWithPassword(
            state.phoneNumber,
            state.password,
            object : LoginCallback {
                override fun onLoginSuccess(
                    phoneNumber: String,
                    userInfo: UserInfo,
                    needSetPwd: Boolean
                ) {
                    sendEvent(LoginUiEvent.PasswordLoginSuccess())
                }

                override fun onFailure(error: Throwable) {
                    sendEvent(LoginUiEvent.PasswordLoginError(error))
                }
            },
            {}
        )
    }

    fun setPassword(password: String) {
        pageData = pageData.copy(password = password)
    }

    fun setPhoneNumber(phoneNumber: String) {
        pageData = pageData.copy(phoneNumber = phoneNumber)
    }
}
