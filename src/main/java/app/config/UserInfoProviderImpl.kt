package app.config

import android.app.Activity
import app.bootstrap.MobileValidator
import app.bootstrap.VerifyCodeValidator
import app.bridge.UserSession
import app.bridge2.LoginChecker
import app.delegate.UserDelegate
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

class UserInfoProviderImpl : UserSession, UserDelegate, LoginChecker {
    
    /**
     * Always reports false.
     */
    override val isInitialized: Boolean
        get() = false
    
    override fun login(activity: Activity, loginParams: Map<String, Any>) {
        // A missing "keyfrom" entry becomes the literal string "null", because toString on null
        // returns "null".
        val extendKeys = mapOf(
            "key_come_from" to loginParams["keyfrom"].toString()
        )
        // With map plus, extendKeys wins on a key clash; the original "keyfrom" entry is kept as
        // well.
        UrlRouter.routeUrlFromActivity(activity, RouterUtils.buildUri("/login", loginParams + extendKeys))
    }
    
    override val userSign: String? get() = UserInfoHolder.getUserInfo()?.avatarId
    
    override val apeToken: String? get() = UserInfoHolder.getUserInfo()?.gradeText
    
    override val deviceToken: String? get() = UserInfoHolder.getUserInfo()?.school
    
    override fun login(
        activity: Activity?,
        bean: LoginRequestBean,
        callback: ResultCallback
    ) {
        // Error codes sent to the page: 2920 means no activity or an unmapped failure, 2900 an
        // invalid phone and 2901 an invalid verification code.
        if (activity == null) {
            callback.onFailure(2920)
            return
        }
        
        if (!MobileValidator.checkMobile(activity, bean.phone)) {
            callback.onFailure(2900)
            return
        }
        
        if (!VerifyCodeValidator.validate(activity, bean.verifyCode)) {
            callback.onFailure(2901)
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
                    // Only success is reported; the user info and the new-user flag are not passed
                    // on.
                    callback.onSuccess()
                }

                override fun onFailure(e: Throwable) {
                    // HTTP status codes are mapped to the error codes reported to the web page
                    val code = when (e) {
                        is HttpStatusException -> when (e.statusCode) {
                            // The code is the status with 2900 added, e.g. 404 becomes 2904; 401
                            // becomes 2901, the same code as an invalid verification code.
                            401 -> 2901
                            403 -> 2903
                            404 -> 2904
                            408 -> 2908
                            else -> 2920
                        }
                        else -> 2920
                    }
                    callback.onFailure(code)
                }
            }
        )
    }
    
    override val platformId: Int
        get() = UserInfoHolder.getUserInfo()?.grade?.value ?: 0
    
    override val userAvatarUrl: String
        get() = getUserInfoService().userAvatarUrl
    
    override val userNickName: String
        get() = getUserInfoService().userNickName
    
    override val ytkUserId: Int
        get() = getUserInfoService().ytkUserId
    
    override val userType: UserType
        get() {
            // A missing role becomes -1, so only role 0 counts as STUDENT and everything else,
            // including no user, is PARENT.
            val role = UserInfoHolder.getUserInfo()?.role ?: -1
            return if (role == 0) UserType.STUDENT else UserType.PARENT
        }

    override val isUserLogin: Boolean
        get() = getUserInfoService().isUserLogin
    
    /**
     * Always reports false.
     */
    override val isUserTrial: Boolean
        get() = false
}
