/*
 * Runs the login flow: a phone-entry fragment and a captcha fragment take turns in one container,
 * and the activity leaves for the home route once a login success event arrives. A phone number
 * stored in the companion before launch is passed to the view model in onCreate. The activity is
 * registered with the default EventBus from onCreate until onDestroy, so onLoginSuccessEvent can
 * only fire in between. Each fragment switch hides whatever is visible, then adds or shows the
 * target in the same transaction.
 */
package com.vallenix.horizon.logic.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import org.greenrobot.eventbus.EventBus
import app.router.UrlRouter
import app.uri.RouterUtils
import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.horizon.IdResources
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.base.extensions.setCardAlphaAnimations
import com.vallenix.horizon.base.login.LoginUtils
import com.vallenix.horizon.databinding.ActivityLoginBinding
import com.vallenix.horizon.logic.AppVersionLogic
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
@PageScheme(pageRouter = "native://horizon/login", pageScheme = "/login", pageName = "登录页面", params = [])
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    private val viewModel by viewModels<LoginViewModel>()
    var phoneFragment: LoginInputPhoneFragment? = null
    var captchaFragment: InputCaptchaFragment? = null

    companion object {
        // Handed to the view model when the activity is created.
        private var pendingArgument: String? = null
        fun setPendingArgument(value: String?) {
            pendingArgument = value
        }

        /**
         * Opens login as the only page of a new task, with the phone number filled in.
         */
        fun startWithPhone(phone: String?) {
            // Stored before startActivity because onCreate, which reads it, runs only after this
            // call returns.
            setPendingArgument(phone)
            val context = getApplication()
            context.startActivity(
                Intent(context, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    override fun isEdgeToEdgeEnabled(): Boolean {
        return true
    }

    fun navigateHome() {
        UrlRouter.routeUrlFromActivity(
            this,
            RouterUtils.buildUri(
                path = "/home"
            )
        )
        // Finishing removes login from the task, so Back on the home page does not come back here.
        finish()
    }

    fun showInputPhoneFragment() {
        val transaction = supportFragmentManager.beginTransaction().apply {
            // Hiding first keeps just one of the two fragments visible once the transaction
            // commits.
            hideFragments(this)
            setCardAlphaAnimations()
        }

        if (phoneFragment == null) {
            phoneFragment = LoginInputPhoneFragment()
            // Only the first call adds a new instance; later calls show the kept one instead of
            // stacking duplicates.
            transaction.add(IdResources.fl_container, phoneFragment!!)
        } else {
            transaction.show(phoneFragment!!)
        }

        // This commit does not throw if the activity state is already saved, but the change may be
        // lost on restore.
        transaction.commitAllowingStateLoss()
    }

    fun showCaptchaFragment() {
        val transaction = supportFragmentManager.beginTransaction().apply {
            hideFragments(this)
            setCardAlphaAnimations()
        }

        if (captchaFragment == null) {
            captchaFragment = InputCaptchaFragment()
        }

        // Checking isAdded covers an instance that still exists after a back-stack pop removed it,
        // so it gets added again.
        if (captchaFragment?.isAdded == false) {
            transaction.add(IdResources.fl_container, captchaFragment!!)
            // Pressing Back reverses this transaction, which removes the captcha and shows the
            // phone fragment again.
            transaction.addToBackStack(null)
        } else {
            transaction.show(captchaFragment!!)
        }

        transaction.commitAllowingStateLoss()
    }

    fun hideFragments(transaction: FragmentTransaction) {
        if (phoneFragment?.isVisible == true) {
            transaction.hide(phoneFragment!!)
        }
        if (captchaFragment?.isVisible == true) {
            transaction.hide(captchaFragment!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.navigationBarColor = Color.WHITE
        EventBus.getDefault().register(this)
        AppVersionLogic.showUpdateDialog(this, force = false)

        if (savedInstanceState == null) {
            showInputPhoneFragment()
        }

        // A null pending argument becomes an empty phone number.
        viewModel.setPhoneNumber(pendingArgument.orEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(loginSuccessEvent: LoginUtils) {
        navigateHome()
    }

    override fun createBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }
}
