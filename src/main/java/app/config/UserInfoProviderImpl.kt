/*
 * Answers the web bridge's user-session and login questions from the stored user info and the user
 * info service, and performs phone-number login. login checks its inputs locally, then runs a
 * LoginHelper verification login and reports the outcome through the ResultCallback as success or
 * a numeric error code. startAuthorization instead routes to the login page with the caller's
 * parameters.
 */
package app.config

import android.app.Activity
import app.bootstrap.MobileValidator
import app.bootstrap.VerifyCodeValidator
import app.bridge.UserSession
import app.bridge2.LoginChecker
import app.router.UrlRouter
import app.text.UserInfoHolder
import app.uri.RouterUtils
import com.vallenix.android.aries.dp.net.lib.exception.HttpStatusException
import com.vallenix.horizon.base.extensions.getUserInfoService
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.logic.login.LoginCallback
import com.vallenix.horizon.logic.login.LoginHelper
import com.bramenia.android.common.webview.bean.LoginRequestBean
import com.bramenia.android.vgo.commonwebapi.webapi.helper.ResultCallback
import com.bramenia.android.vgo.commonwebapi.webapi.helper.UserType

class UserInfoProviderImpl : UserSession, LoginChecker {
    
    override fun isInitialized(): Boolean = false
    
    /**
     * Every parameter value is turned into a string, and key_come_from is added last, so it wins
     * over a key of the same name. For {keyfrom=banner, page=2}, buildUri receives keyfrom=banner,
     * page=2 and key_come_from=banner. A missing keyfrom gives the string "null", because toString
     * on null returns it.
     */
    override fun startAuthorization(activity: Activity, loginParams: Map<*, *>) {
        val extendKeys = mapOf(
            "key_come_from" to loginParams["keyfrom"].toString()
        )
        @Suppress("UNCHECKED_CAST")
        UrlRouter.routeUrlFromActivity(activity, RouterUtils.buildUri("/login", (loginParams as Map<String, Any?>).mapValues { it.value.toString() } + extendKeys))
    }
    
    override fun getUserSign(): String? = UserInfoHolder.getUserInfo()?.avatarId
    
    override fun getUserToken(): String? = UserInfoHolder.getUserInfo()?.gradeText
    
    override fun getDeviceToken(): String? = UserInfoHolder.getUserInfo()?.school
    
    override fun login(
        activity: Activity?,
        bean: LoginRequestBean,
        callback: ResultCallback
    ) {
        // The checks run in order and stop at the first failure: no activity gives 2920, a
        // rejected phone gives 2900 and a rejected code gives 2901.
        if (activity == null) {
            callback.onError(2920)
            return
        }
        
        if (!MobileValidator.checkMobile(activity, bean.phone)) {
            callback.onError(2900)
            return
        }
        
        if (!VerifyCodeValidator.validate(activity, bean.verifyCode)) {
            callback.onError(2901)
            return
        }
        
        val helper = LoginHelper()
        helper.loginWithVerification(
            phoneNumber = bean.phone,
            verification = bean.verifyCode,
            callback = object : LoginCallback {
                override fun onLoginSuccess(
                    phoneNumber: String,
                    userInfo: UserInfo,
                    isNewUser: Boolean
                ) {
                    // The phone, UserInfo and isNewUser values are not passed on; the page only
                    // learns that login succeeded.
                    callback.onSuccess()
                }

                override fun onFailure(e: Throwable) {
                    // HTTP status codes are mapped to the error codes reported to the web page
                    val code = when (e) {
                        is HttpStatusException -> when (e.statusCode) {
                            // A server 401 reports the same 2901 as a locally rejected verify
                            // code. Other statuses and non-HTTP errors fall back to 2920.
                            401 -> 2901
                            403 -> 2903
                            404 -> 2904
                            408 -> 2908
                            else -> 2920
                        }
                        else -> 2920
                    }
                    callback.onError(code)
                }
            }
        )
    }
    
    /**
     * Returns 0 when there is no stored user info or no grade.
     */
    override fun getPlatformId(): Int =
        UserInfoHolder.getUserInfo()?.grade?.value ?: 0
    
    override fun getUserAvatarUrl(): String? =
        getUserInfoService().getUserAvatarUrl()
    
    override fun getUserNickName(): String? =
        getUserInfoService().getUserNickName()
    
    override fun getYtkUserId(): Int =
        getUserInfoService().getYtkUserId()
    
    /**
     * Only role 0 is a student. Any other role, or no user info (treated as -1), maps to PARENT.
     */
    override fun getUserType(): UserType {
            val role = UserInfoHolder.getUserInfo()?.role ?: -1
            return if (role == 0) UserType.STUDENT else UserType.PARENT
        }

    override fun isUserLogin(): Boolean =
        getUserInfoService().isUserLogin()
    
    override fun isUserTrial(): Boolean = false
}
