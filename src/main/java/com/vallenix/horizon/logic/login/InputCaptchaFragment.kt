/*
 * Runs a login screen where the user enters a six-digit SMS code. A full code shows a loading
 * dialog the user cannot cancel and submits the phone number and code through LoginHelper.
 * CaptchaLoginCallback then removes the dialog, and either attaches the login launcher or clears
 * the input. Resend requests go through the activity-scoped LoginViewModel, and its events come
 * back to handleEvent. binding is assigned in onViewCreated before initView and the two collectors
 * start, so they depend on that order. A keyboard listener added in onCreate adjusts padding until
 * onDestroy releases it.
 */
package com.vallenix.horizon.logic.login

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.aries.dp.base.lib.ui.fragment.BaseFragment
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.android.aries.dp.base.lib.utils.dpToPxInt
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.ui.utils.extensions.getStatusBarHeight
import com.vallenix.horizon.R
import com.vallenix.horizon.base.login.LoginManager
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.base.utils.KeyboardStateObserver
import com.vallenix.horizon.base.utils.NumberParseUtils
import com.vallenix.horizon.databinding.FragmentInputCaptchaBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import app.bootstrap.DeviceIdProvider
import display.ImageSizeLimits
import errors.ErrorCodeParser
import retrofit2.HttpException

class InputCaptchaFragment : BaseFragment(), CoroutineScope by MainScope(),
    KeyboardStateObserver.KeyboardStateListener {
    private lateinit var binding: FragmentInputCaptchaBinding
    private val viewModel: LoginViewModel by activityViewModels()

    private lateinit var keyboardStateObserver: KeyboardStateObserver

    private fun initView() {
        val statusBarHeight = activity?.getStatusBarHeight() ?: 0
        // A null activity or a reported height of zero or less falls back to 46dp, so the spacer
        // never collapses.
        binding.statusBarReplacer.layoutParams.height = if (statusBarHeight <= 0) {
            46.dpToPxInt()
        } else {
            statusBarHeight
        }
        binding.ivClose.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.captcha.setOnCodeChangedCallback(object : InputCodeLayout.OnCodeChangedCallback {
            override fun onCodeChanged(code: String, all: Boolean) {
                // Acts only when exactly six characters are present and the layout reports every
                // slot filled; partial input does nothing.
                if (code.length == 6 && all) {
                    binding.captcha.hideKeyboard()
                    val loadingDialog = FragmentUtils.showFragment(
                        requireActivity(),
                        LoginLoadingDialogFragment::class.java, null
                    ) as LoginLoadingDialogFragment
                    // Because the user cannot dismiss the dialog, only CaptchaLoginCallback
                    // removes it, on success or failure.
                    loadingDialog.dialog?.setCancelable(false)
                    LoginHelper().loginWithVerification(
                        viewModel.pageData.phoneNumber,
                        code,
                        CaptchaLoginCallback(this@InputCaptchaFragment),
                    )
                }
            }
        })
        val verifyCodeTimer = VerifyCodeTimer
        // Resumes a running countdown for this number when the screen reopens, counting from the
        // timer's remaining seconds instead of enabling the button again.
        if (!verifyCodeTimer.canResendFor(viewModel.pageData.phoneNumber)) {
            binding.fetchCaptchaBtn.startCountdown(verifyCodeTimer.getRemainingSeconds())
        }
        binding.fetchCaptchaBtn.setOnClickListener {
            binding.captcha.hideKeyboard()
            sendVerifyCode(viewModel.pageData.phoneNumber)
        }
    }

    override fun onKeyboardHidden() { //键盘隐藏
        binding.root.setPadding(0, 0, 0, 0)
    }

    override fun onKeyboardShown(height: Int) { //键盘显示，height 为键盘高度
        // The reported height includes the navigation bar, so it is subtracted; for example, 900
        // px minus 120 px gives 780 px of bottom padding.
        val keyboardHeight = height - ImageSizeLimits.getNavigationBarHeight(requireActivity())
        binding.root.setPadding(0, 0, 0, keyboardHeight)
        // Posting delays the scroll until layout has applied the new padding, so the bottom of the
        // container is measured after the change.
        binding.svContainer.post {
            binding.svContainer.smoothScrollTo(0, binding.svContainer.bottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyboardStateObserver = KeyboardStateObserver.getInstance(activity)
        keyboardStateObserver.addListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.fragment_input_captcha, container, false)

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.captcha.hideKeyboard()
        // Releasing the observer stops keyboard callbacks from reaching this fragment after it is
        // destroyed.
        keyboardStateObserver.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentInputCaptchaBinding.bind(view)
        registerLoginInputObserver()
        initView()
        setUpPhoneNumber()
    }

    fun sendVerifyCode(phoneNumber: String) {
        viewModel.sendVerifyCode(
            NumberParseUtils.parseLong(DeviceIdProvider.getInstance().computeDeviceId()),
            phoneNumber
        )
    }

    private suspend fun handleEvent(event: LoginUiEvent) {
        when (event) {
            is LoginUiEvent.SendVerifyCodeSuccess -> {
                binding.captcha.resetItems()
                // The countdown is keyed by phone number, which canResendFor in initView later
                // checks.
                VerifyCodeTimer.startTimer(event.phoneNumber)
            }
            is LoginUiEvent.SendVerifyCodeError -> {
                // A parsed code of 403 means codes were requested too often; any other code shows
                // the generic server error. Both branches clear the input.
                if (ErrorCodeParser.parseCode(event.message) == 403) {
                    // 发得太频繁了
                    ToastUtils.showToast(R.string.tip_fetch_verify_code_to_many_times)
                } else {
                    ToastUtils.showToast(R.string.tip_server_error)
                }
                binding.captcha.resetItems()
            }
            else -> {}
        }
    }

    private fun registerLoginInputObserver() {
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses collection below STARTED. distinctUntilChanged skips an
            // event equal to the one just handled, so a repeated identical event is not handled
            // twice in a row.
            viewModel.eventFlow2.map { it.event as LoginUiEvent }.distinctUntilChanged()
                .collect { handleEvent(it) }
        }
    }

    private fun setUpPhoneNumber() {
        lifecycleScope.launchWhenStarted {
            // The tip text is rewritten only when the phone number in the page data changes.
            viewModel.pageDataStateFlow.map { it.pageData.phoneNumber }.distinctUntilChanged()
                .collect {
                    binding.tvTip.text = "短信已发送至 $it"
                }
        }
    }

    /**
     * The fragment is held as a field for activity access, while binding comes from the enclosing
     * fragment.
     */
    private inner class CaptchaLoginCallback(private var fragment: InputCaptchaFragment) : LoginCallback {

        override fun onLoginSuccess(phoneNumber: String, info: UserInfo?, isNewUser: Boolean) {
            // Clearing the timer on success means a later login does not inherit this countdown.
            VerifyCodeTimer.reset()
            FragmentUtils.removeFragment(
                fragment.requireActivity(),
                LoginLoadingDialogFragment::class.java
            )
            LoginManager.getLoginLauncher()?.attachActivity(fragment.requireActivity())
        }

        override fun onFailure(e: Throwable?) {
            // Only HTTP 401 shakes the code boxes: translationX steps through 30, -30, 20, -20, 10
            // and -10 back to 0 over 500 ms. Every failure clears the code and removes the dialog.
            if ((e as? HttpException)?.code() == 401) {
                val animator = ObjectAnimator.ofFloat(binding.captcha, "translationX",
                    0f, 30f, -30f, 20f, -20f, 10f, -10f, 0f)
                animator.duration = 500L
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.start()
            }
            binding.captcha.clear()
            FragmentUtils.removeFragment(
                fragment.requireActivity(),
                LoginLoadingDialogFragment::class.java
            )
        }
    }

}
