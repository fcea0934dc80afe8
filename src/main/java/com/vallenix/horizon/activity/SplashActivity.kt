/*
 * Decides where the app opens after launch. If the privacy agreement is unaccepted and basic
 * function mode is off, it shows UserPrivacyAgreementDialog and waits for its fragment result.
 * Otherwise navigateNext routes logged-in users or those in basic mode to home, everyone else to
 * login, and finishes. Back presses are ignored.
 */
package com.vallenix.horizon.activity

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.router.UrlRouter
import app.uri.RouterUtils
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.ui.activity.BaseActivity
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.extensions.userInfoService
import com.vallenix.horizon.databinding.ActivitySplashBinding
import com.vallenix.horizon.dialog.UserPrivacyAgreementDialog

@PageScheme(
    pageName = "开屏页",
    pageRouter = "native://horizon/splash",
    pageScheme = "/splash",
    params = []
)
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun isEdgeToEdgeEnabled(): Boolean {
        return true
    }

    override fun createBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    fun navigateNext() {
        // Either a login or basic function mode is enough to skip the login page.
        if (userInfoService.isUserLogin() || HorizonBasePrefStore.isInBasicFunctionMode()) {
            UrlRouter.routeUrlFromActivity(this, RouterUtils.buildUri("/home"))
        } else {
            UrlRouter.routeUrlFromActivity(this, RouterUtils.buildUri("/login"))
        }
        finish()
    }

    override fun onBackPressed() {
        // 禁止back按钮
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!HorizonBasePrefStore.isPrivacyAgreementAccepted() && !HorizonBasePrefStore.isInBasicFunctionMode()) {
            val dialog: BaseDialogFragment =
                FragmentUtils.showFragment(
                    this,
                    UserPrivacyAgreementDialog::class.java,
                    null
                ) as BaseDialogFragment
            // Because the dialog is the lifecycle owner, the listener is removed once the dialog
            // is destroyed.
            supportFragmentManager.setFragmentResultListener(
                dialog.resultKey,
                dialog,
                FragmentResultListener { requestKey, result ->
                    if (requestKey == dialog.resultKey) {
                        // getInt gives 0 when the dialog sent no dialogResult.
                        val dialogResult: Int = result.getInt("dialogResult")
                        onPrivacyResult(this, dialogResult)
                    }
                }
            )
        } else {
            navigateNext()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * It takes the activity as a parameter, so the listener lambda passes in the activity it
         * was registered from.
         */
        fun onPrivacyResult(activity: SplashActivity, result: Int) {
            // Only a result of 2 is handled: it turns on basic function mode and opens home,
            // then finishes the splash screen. Other results leave the splash screen showing.
            if (result == UserPrivacyAgreementDialog.RESULT_AGREE_WITH_BASIC_FUNCTION_ONLY) {
                // The flag is stored first, so later launches skip the dialog, since onCreate
                // checks basic function mode.
                HorizonBasePrefStore.setInBasicFunctionMode(true)
                UrlRouter.routeUrlFromActivity(activity, RouterUtils.buildUri("/home"))
                activity.finish()
            }
        }
    }
}
