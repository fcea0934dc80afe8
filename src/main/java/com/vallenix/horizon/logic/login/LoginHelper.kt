/*
 * Performs password and verification-code login on a background coroutine. Each flow RSA-encrypts
 * the phone number and secret, calls the account API for a LoginInfoVO, then calls the profile
 * login for user info. On success it stores the login info, user info and phone, posts a
 * LoginUtils event and then calls onLoginSuccess. Any thrown exception goes to a handler that
 * switches to the main thread, reports the failure, clears session cookies and picks a toast from
 * the status code.
 */
package com.vallenix.horizon.logic.login

import app.log2.AppLog
import app.AppContext
import app.network.api.ApiServiceFactory
import app.prefs.AppPreferences
import app.text.UserInfoHolder
import com.vallenix.android.aries.dp.base.lib.utils.LogEntry
import com.vallenix.android.aries.dp.base.lib.utils.RsaUtils
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.net.lib.exception.AriesApiException
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.base.login.LoginUtils
import com.vallenix.horizon.base.utils.NumberParseUtils
import com.vallenix.horizon.logic.AriesRuntime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import app.bootstrap.DeviceIdProvider

class LoginHelper {

    /**
     * The value is sent to the profile login as verifyType.
     */
    enum class LoginType(val value: Int) {
        PASSWORD(1), QUICK_LOGIN(2), VERIFICATION(3)
    }

    fun loginWithPassword(
        phoneNumber: String,
        password: String,
        callback: LoginCallback,
        verificationLogin:()->Unit,
        newUser: Boolean = true
    ) {
        // This only fires for exceptions left uncaught in the launched coroutine. It relaunches on
        // Main so that onFailure and the toasts run on the main thread.
        val exceptionHandler = CoroutineExceptionHandler { _, t ->
            GlobalScope.launch(Dispatchers.Main) {
                callback.onFailure(t)
                AppLog.logError("LoginHelper", "Login Failed", t)

                // Cookies are cleared on every failure, even when the account call succeeded and
                // only the profile call failed.
                AriesRuntime.clearSessionCookies()

                // status 3610003 falls back to verification-code login
                if (t is AriesApiException && t.statusCode == 3610003) {
                    verificationLogin()
                } else if (!LogEntry.getInstance().isNetworkAvailable()) {
                    ToastUtils.showErrorToast(StringIds.tip_no_net)
                } else if (t is HttpException && t.code() == 400) {
                    ToastUtils.showErrorToast(StringIds.tip_mobile_invalid)
                } else if (t is HttpException && (t.code() == 401 || t.code() == 412)) {
                    ToastUtils.showErrorToast(StringIds.tip_password_error)
                } else if (t is HttpException && t.code() == 403) {
                    ToastUtils.showErrorToast("访问过频")
                } else if (t is HttpException && t.code() == 404) {
                    ToastUtils.showErrorToast(StringIds.tip_no_register)
                } else {
                    ToastUtils.showErrorToast(StringIds.tip_server_error)
                }
                // This check is separate from the chain above, so a 410 first shows the
                // server-error toast from the final else and then calls handleGone.
                if (t is HttpException && t.code() == 410) {
                    AppContext.appRuntimeDelegate.handleGone()
                }
            }
        }

        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            // The encrypted value shadows the parameter, while the raw phoneNumber is still used
            // later for savePhone and the callback.
            val password = RsaUtils.encrypt(password)
            val phone = RsaUtils.encrypt(phoneNumber)

            val vo = ApiServiceFactory.createYtkAccountApi()
                .passwordLogin(NumberParseUtils.parseLong(DeviceIdProvider.getInstance().computeDeviceId()), phone, password)

            // execute() runs synchronously on this IO thread. A non-success response is rethrown
            // as an HttpException so that the handler sees its code, and body() may still be null.
            val userInfo = ApiServiceFactory.createProfileApi().login(
                verifyType = LoginType.PASSWORD.value
            ).execute().apply {
                if (this.isSuccessful.not()) {
                    throw HttpException(this)
                }
            }.body()

            // A null vo or userInfo skips storing that value, but the login still counts as a
            // success.
            vo?.let { AppPreferences.loginInfo = it }
            userInfo?.let { UserInfoHolder.saveUserInfo(it) }

            AriesRuntime.savePhone(phoneNumber)

            // Subscribers get the event before the callback runs.
            EventBus.getDefault().post(LoginUtils())

            // Unlike onFailure, this runs on the IO thread. isNewUser defaults to true when vo is
            // null.
            callback.onLoginSuccess(phoneNumber, userInfo, vo?.isNewUser ?: true)
        }
    }

    fun loginWithVerification(
        phoneNumber: String,
        verification: String,
        callback: LoginCallback,
        newUser: Boolean = true
    ) {
        // This matches the password handler except that there is no fallback call, 401 means a
        // wrong code, 408 means an expired code, and 412 falls to the server-error toast.
        val exceptionHandler = CoroutineExceptionHandler { _, t ->
            GlobalScope.launch(Dispatchers.Main) {
                callback.onFailure(t)
                AppLog.logError("LoginHelper", "Login Failed", t)

                AriesRuntime.clearSessionCookies()

                if (!LogEntry.getInstance().isNetworkAvailable()) {
                    ToastUtils.showErrorToast(StringIds.tip_no_net)
                } else if (t is HttpException && t.code() == 400) {
                    ToastUtils.showErrorToast(StringIds.tip_mobile_invalid)
                } else if (t is HttpException && t.code() == 401) {
                    ToastUtils.showErrorToast(StringIds.tip_veri_code_error)
                } else if (t is HttpException && t.code() == 403) {
                    ToastUtils.showErrorToast("访问过频")
                } else if (t is HttpException && t.code() == 404) {
                    ToastUtils.showErrorToast(StringIds.tip_no_register)
                } else if (t is HttpException && t.code() == 408) {
                    ToastUtils.showErrorToast(StringIds.tip_veri_code_outdate)
                } else {
                    ToastUtils.showErrorToast(StringIds.tip_server_error)
                }
                if (t is HttpException && t.code() == 410) {
                    AppContext.appRuntimeDelegate.handleGone()
                }
            }
        }

        GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
            val verificationEnc = RsaUtils.encrypt(verification)
            val phoneNumberEnc = RsaUtils.encrypt(phoneNumber)

            val vo = ApiServiceFactory.createYtkAccountApi().verificationLogin(
                NumberParseUtils.parseLong(DeviceIdProvider.getInstance().computeDeviceId()),
                phoneNumberEnc,
                verificationEnc,
                true
            )

            val userInfo = ApiServiceFactory.createProfileApi().login(
                verifyType = LoginType.VERIFICATION.value
            ).execute().apply {
                if (isSuccessful.not()) {
                    throw HttpException(this)
                }
            }.body()

            // Storage, the event and the callback follow the same order as in the password flow.
            vo?.let { AppPreferences.loginInfo = it }
            userInfo?.let { UserInfoHolder.saveUserInfo(it) }

            AriesRuntime.savePhone(phoneNumber)

            EventBus.getDefault().post(LoginUtils())

            callback.onLoginSuccess(phoneNumber, userInfo, vo?.isNewUser ?: true)
        }
    }
}
