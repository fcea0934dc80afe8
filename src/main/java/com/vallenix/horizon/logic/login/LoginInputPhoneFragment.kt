/*
 * Runs the phone-number step of login. Text watchers and click handlers write phone, password and
 * agreement edits into the activity-scoped LoginViewModel, and coroutines collecting its
 * pageDataStateFlow write that state back into the views. Submitting either starts a password
 * login or requests an SMS code, gated by the agreement checkbox and VerifyCodeTimer. Events from
 * eventFlow2 then show or remove the loading dialog, show toasts, or move on to LoginActivity's
 * captcha page. binding is assigned only in onViewCreated, so every handler and collector that
 * touches views must start after it, while the keyboard observer lives from onCreate to onDestroy.
 */
package com.vallenix.horizon.logic.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.android.aries.dp.base.lib.utils.NetworkUtils
import com.vallenix.android.aries.dp.base.lib.utils.ScreenUtils
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.ui.utils.extensions.getStatusBarHeight
import com.vallenix.horizon.LayoutResources
import com.vallenix.horizon.base.extensions.appInfoService
import com.vallenix.horizon.base.extensions.isPhoneNumber
import com.vallenix.horizon.base.extensions.setTopMargin
import com.vallenix.horizon.base.login.LoginManager
import com.vallenix.horizon.base.utils.HtmlTextUtils
import com.vallenix.horizon.base.utils.KeyboardStateObserver
import com.vallenix.horizon.base.utils.NumberParseUtils
import com.vallenix.horizon.base.utils.TextListCallback
import com.vallenix.horizon.configure_test.ConfigureTestActivity
import com.vallenix.horizon.databinding.FragmentLoginInputPhoneBinding
import com.vallenix.horizon.review_mode.ReviewModeLogic
import app.bootstrap.AppConfig
import app.bootstrap.DeviceIdProvider
import app.config3.ApiUrls
import app.router.UrlRouter
import app.router3.ContextIntentLauncher
import app.uri.RouterUtils.buildUri
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import display.ImageSizeLimits
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
class LoginInputPhoneFragment : Hilt_LoginInputPhoneFragment(), CoroutineScope,
    KeyboardStateObserver.KeyboardStateListener {
    private lateinit var binding: FragmentLoginInputPhoneBinding
    /**
     * Copied in onCreate from the hosting activity's "isFirstLogin" intent extra; false when the
     * extra or the activity is missing.
     */
    private var isFirstLogin = false
    private lateinit var keyboardStateObserver: KeyboardStateObserver
    @Inject
    lateinit var reviewModeLogic: ReviewModeLogic

    /**
     * Backs coroutineContext for the CoroutineScope interface; the collectors below are launched
     * in lifecycleScope instead.
     */
    private val scope = MainScope()
    /**
     * Scoped to the activity, so the entered phone number and mode outlive this fragment being
     * hidden while the captcha page shows, and refreshPhoneNumber can restore them.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Only changes view-model state; the setUpAgreement collector then copies it onto
     * ivAgreements.
     */
    fun setAgreementSelect(check: Boolean) {
        loginViewModel.setAgreementSelected(check)
    }

    private fun scrollToBottom() {
        // Posted from onKeyboardShown so it runs after the new bottom padding has been laid out.
        binding.svContainer.smoothScrollTo(0, binding.svContainer.bottom)
    }

    private fun togglePasswordVisibility(view: View) {
        val passwordInput = binding.viewInputPassword
        // The custom input view exposes inputType as a string; the right icon's selected state
        // mirrors the visibility so its drawable can show it.
        if (passwordInput.inputType == "textPassword") {
            // Toggle to visible
            passwordInput.inputType = "textVisiblePassword"
            passwordInput.binding.ivRightIcon.isSelected = true
        } else {
            // Toggle to hidden
            passwordInput.inputType = "textPassword"
            passwordInput.binding.ivRightIcon.isSelected = false
        }
    }

    private fun toggleAgreement(view: View) {
        // Reads the current flag from view-model state, not from the view, and flips it.
        setAgreementSelect(!(loginViewModel.pageData as LoginUiState).isAgreementSelect)
    }

    private fun openConfigureTest(view: View) {
        startActivity(Intent(context, ConfigureTestActivity::class.java))
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * With the agreement accepted it submits at once. Otherwise it shows LoginNoAgreementDialog
     * with the current mode and registers for its result, using the dialog as lifecycle owner so
     * the listener goes away with the dialog.
     */
    private fun onLoginClick(view: View) {
        if ((loginViewModel.pageData as LoginUiState).isAgreementSelect) {
            onSubmit()

        } else {
            requireActivity().also { activity ->
                val dialog = FragmentUtils.showFragment(
                    activity,
                    LoginNoAgreementDialog::class.java,
                    bundleOf(
                        "isPasswordLogin" to
                        (loginViewModel.pageData as LoginUiState).isPasswordLogin
                    )

                ) as BaseDialogFragment
                activity.supportFragmentManager.setFragmentResultListener(
                    dialog.resultKey,
                    dialog,
                    { key, bundle ->
                        if (key == dialog.resultKey) {
                            // onNoAgreementConfirmed ignores the int, so any result posted under
                            // the dialog's key counts as consent and submits.
                            onNoAgreementConfirmed(bundle.getInt("dialogResult"))
                        }
                    }
                )
            }
        }
    }

    private fun onNoAgreementConfirmed(result: Int) {
        // The agreement is set before onSubmit, which reads pageData again.
        setAgreementSelect(true)
        onSubmit()
    }

    private fun onAgreementCheckClick(view: View) {
        setAgreementSelect(!binding.ivAgreements.isSelected)
    }

    /**
     * Click handler on the phone input that does nothing.
     */
    private fun onEmptyClick(view: View) {
    }

    private fun onClearPhoneClick(view: View) {
        // Clearing the state alone would leave the old text on screen, so refreshPhoneNumber
        // writes the empty value into the field; its watcher then sets "" again, which
        // distinctUntilChanged filters out.
        loginViewModel.setPhoneNumber("")
        refreshPhoneNumber()
    }

    private fun registerLoginInputObserver() {
        lifecycleScope.launch {
            // Events are collected only while at least STARTED, and an event equal to the previous
            // one is skipped.
            loginViewModel.eventFlow2
                .map { uiEvent -> uiEvent.event }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { event ->
                    when (event) {
                        is LoginUiEvent.Loading -> {
                            // Shown non-cancelable; only the two verify-code branches below remove
                            // it, by class.
                            val fragment = FragmentUtils.showFragment(
                                requireActivity(),
                                VerifyCodeLoginLoadingDialogFragment::class.java,
                                null
                            ) as VerifyCodeLoginLoadingDialogFragment
                            fragment.dialog?.setCancelable(false)
                        }

                        is LoginUiEvent.SendVerifyCodeSuccess -> {
                            FragmentUtils.removeFragment(
                                requireActivity(),
                                VerifyCodeLoginLoadingDialogFragment::class.java
                            )
                            ToastUtils.showSuccessToast("短信验证码已发送")
                            // The timer is keyed by phone number; onSubmit later asks it whether a
                            // new code may be requested for that number.
                            VerifyCodeTimer.startTimer(event.phoneNumber)
                            // Show captcha fragment
                            if (activity is LoginActivity) {
                                (activity as LoginActivity).showCaptchaFragment()
                            }
                        }

                        is LoginUiEvent.SendVerifyCodeError -> {
                            FragmentUtils.removeFragment(
                                requireActivity(),
                                VerifyCodeLoginLoadingDialogFragment::class.java
                            )
                            // Offline always shows the no-network toast, whatever the error
                            // message says.
                            if (NetworkUtils.getInstance()
                                    .isNetworkConnected()
                            ) {
                                // The message is read as a status code: "400" gives the
                                // invalid-mobile toast, "403" the too-many-requests toast, and a
                                // non-numeric "timeout" becomes 0 and falls to the server-error
                                // toast.
                                when (event.message.toIntOrNull() ?: 0) {
                                    400 -> ToastUtils.showToast(com.vallenix.horizon.StringIds.tip_mobile_invalid)
                                    403 -> ToastUtils.showToast(com.vallenix.horizon.StringIds.tip_fetch_verify_code_to_many_times)
                                    else -> ToastUtils.showToast(com.vallenix.horizon.StringIds.tip_server_error)
                                }
                            } else {
                                ToastUtils.showToast(com.vallenix.horizon.StringIds.tip_no_net)
                            }
                        }

                        is LoginUiEvent.PasswordLoginSuccess -> {
                            // With no login launcher registered the safe call does nothing.
                            LoginManager.getLoginLauncher()
                                ?.attachActivity(requireActivity())
                        }

                        is LoginUiEvent.PasswordLoginError -> {
                            ToastUtils.showToast("登陆失败")
                        }

                        else -> {

                        }
                    }
                }
        }
    }

    private fun setUpPhoneNumber() {
        // Each distinct phone value refreshes the submit button and shows the clear icon only for
        // non-blank input; "   " trims to length 0, so the icon is hidden.
        lifecycleScope.launchWhenStarted {
            loginViewModel.pageDataStateFlow
                .map { (it.pageData as LoginUiState).phoneNumber }
                .distinctUntilChanged()
                .collect { phone ->
                    updateSubmitButton()
                    binding.viewInputPhoneNumber.binding.ivRightIcon.run {
                        visibility =
                            if (TextUtils.getTrimmedLength(phone) > 0) View.VISIBLE else View.GONE
                    }
                }
        }
    }

    /**
     * Switches every mode-dependent label and the password field between the two modes; it does
     * not touch the submit button's enabled state.
     */
    fun applyLoginMode(isPasswordLogin: Boolean) {
        binding.tvLoginTitle.setText(
            if (isPasswordLogin) com.vallenix.horizon.StringIds.login_title_password else com.vallenix.horizon.StringIds.login_title_captcha
        )
        binding.tvRegisterTip.visibility =
            if (isPasswordLogin) View.GONE else View.VISIBLE
        binding.viewInputPassword.setVisibility(if (isPasswordLogin) View.VISIBLE else View.GONE)
        binding.tvConfirm.setText(
            if (isPasswordLogin) com.vallenix.horizon.StringIds.login_action_login else com.vallenix.horizon.StringIds.login_action_get_captcha
        )
        binding.tvChangeLoginType.setText(
            if (isPasswordLogin) com.vallenix.horizon.StringIds.change_to_captcha_login else com.vallenix.horizon.StringIds.change_to_password_login
        )
    }

    fun setUpAgreement() {
        lifecycleScope.launchWhenStarted {
            loginViewModel.pageDataStateFlow
                .map { (it.pageData as LoginUiState).isAgreementSelect }
                .distinctUntilChanged()
                .collect { agreementSelect -> binding.ivAgreements.isSelected = agreementSelect }
        }
    }

    fun setupPassword() {
        // One collector applies the login mode; the second keeps the password field and the submit
        // button in step with the stored password.
        lifecycleScope.launch {
            loginViewModel.pageDataStateFlow
                .map { (it.pageData as LoginUiState).isPasswordLogin }
                .distinctUntilChanged()
                .collect { applyLoginMode(it) }
        }
        lifecycleScope.launch {
            loginViewModel.pageDataStateFlow
                .map { (it.pageData as LoginUiState).password }
                .distinctUntilChanged()
                .collect { password ->
                    binding.viewInputPassword.binding.etInput.run {
                        // setText fires the watcher, which stores the same value again, so
                        // comparing first keeps the cursor still while typing. It does rewrite the
                        // field when the watcher stripped spaces: typing "a b" stores "ab", and
                        // the field is reset to "ab".
                        if (this.text.toString() != password) {
                            this.setText(password)
                        }
                    }
                    updateSubmitButton()
                }
        }
    }

    /**
     * Password mode logs in directly. In code mode, a new code is requested only when
     * VerifyCodeTimer allows one for this number; otherwise it just reopens the captcha page for
     * the code already sent.
     */
    fun onSubmit() {
        val state = loginViewModel.pageData as LoginUiState
        if (state.isPasswordLogin) {
            loginViewModel.passwordLogin()
        } else if (VerifyCodeTimer.canResendFor(state.phoneNumber)) {
            sendVerifyCode(state.phoneNumber)
        } else if (activity is LoginActivity) {
            (activity as LoginActivity).showCaptchaFragment()
        }
    }

    /**
     * Example: in password mode with a valid phone and an empty password, the button is disabled;
     * in code mode a valid phone alone enables it.
     */
    fun updateSubmitButton() {
        val state = loginViewModel.pageData as LoginUiState
        val validPhone = state.phoneNumber.isPhoneNumber()
        binding.tvConfirm.isEnabled = if (state.isPasswordLogin) {
            validPhone && state.password.isNotEmpty()
        } else {
            validPhone
        }
    }

    override fun onKeyboardHidden() {
        binding.root.setPadding(0, 0, 0, 0)
    }

    override fun onKeyboardShown(keyboardHeight: Int) {
        // Bottom padding is the keyboard height minus the navigation bar height, e.g. 900 px − 120
        // px gives 780 px.
        binding.root.setPadding(
            0,
            0,
            0,
            keyboardHeight - ImageSizeLimits.getNavigationBarHeight(requireActivity())
        )
        // Posting waits until the padding change has been laid out, so the scroll uses the new
        // size.
        binding.svContainer.post {
            scrollToBottom()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any view exists; its callbacks use binding, so they must not arrive
        // before onViewCreated.
        keyboardStateObserver = KeyboardStateObserver.create(activity)
        keyboardStateObserver.setListener(this)
        val isFirstLogin =
            activity?.intent?.getBooleanExtra("isFirstLogin", false) ?: false
        this.isFirstLogin = isFirstLogin
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            LayoutResources.fragment_login_input_phone,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardStateObserver.release()
        // The timer state lives outside the fragment, so it is cleared when the fragment is
        // destroyed.
        VerifyCodeTimer.reset() // Reset static timer
    }

    /**
     * On being shown again the field is refilled from view-model state, which may have changed
     * while it was hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshPhoneNumber()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All view access starts here. Right after, the status-bar spacer takes the real
        // status-bar height, or 46 dp when that is not positive.
        binding = FragmentLoginInputPhoneBinding.bind(view)

        // Status bar replacer
        binding.statusBarReplacer.layoutParams.height = activity?.getStatusBarHeight()
            ?.takeIf { it > 0 } ?: ToastUtils.dpToPx(46)

        binding.ivClose.setOnClickListener(::onBackClick)
        // Goes through the agreement check before onSubmit.
        binding.tvConfirm.setOnClickListener(::onLoginClick)
        // Set agreement links
        HtmlTextUtils.setHtmlWithLinks(
            binding.tvAgreements,
            "同意" + " <a href=${ApiUrls.userRegisterUrl}>用户注册协议</a>" +
                " 、<a href=${ApiUrls.privacyPolicyUrl}>隐私政策</a>" +
                " 、<a href=${ApiUrls.privacyProtectionUrl}>儿童隐私政策</a>",
            object : TextListCallback {
                // The first entry of texts becomes the url of an /openWebView route with the title
                // bar hidden and an immersive status bar; a null list sends an empty url.
                override fun applyTextList(textView: TextView, texts: List<String?>?) {
                    UrlRouter.routeUrl(
                        ContextIntentLauncher(requireContext()),
                        buildUri(
                            "/openWebView",
                            mapOf(
                                "url" to (texts?.get(0) ?: ""),
                                "hideTitleBar" to "true",
                                "immerseStatusBar" to "true"
                            )
                        )
                    )
                }
            },
            underlined = false,
            Color.parseColor("#00B7FF")
        )

        // Replaced further down, because a view keeps only its last click listener.
        binding.ivAgreements.setOnClickListener(::onAgreementCheckClick)

        binding.viewInputPhoneNumber.binding.etInput.run {
            setOnClickListener(::onEmptyClick)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Spaces are stripped before storing, so "123 4567" is kept as "1234567" and
                    // checked by isPhoneNumber in that form.
                    loginViewModel.setPhoneNumber(s?.toString()?.replace(" ", "") ?: "")
                }
            })
        }
        binding.viewInputPhoneNumber.binding.ivRightIcon.run {
            setOnClickListener(::onClearPhoneClick)
            // Hidden until the phone collector sees a non-blank number.
            visibility = (View.GONE)
        }
        binding.viewInputPassword.binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Spaces are stripped here as well; the password collector then writes the
                // stripped value back into the field.
                loginViewModel.setPassword(s?.toString()?.replace(" ", "") ?: "")
            }
        })
        binding.viewInputPassword.binding.ivRightIcon.setOnClickListener(::togglePasswordVisibility)
        // This listener is the one that stays on ivAgreements, so a tap flips the view-model flag
        // through toggleAgreement.
        binding.ivAgreements.setOnClickListener(::toggleAgreement)

        registerLoginInputObserver()
        if (appInfoService.isNotProduction) {
            // Outside production builds, tapping the title opens the configure-test screen.
            binding.tvLoginTitle.setOnClickListener(::openConfigureTest)
        }

        // awaitReview suspends, so the check runs in a coroutine instead of holding up
        // onViewCreated.
        lifecycleScope.launch {
            // The mode switch is shown only in debug builds or when review mode reports true.
            // Otherwise it stays gone, as the layout declares it.
            if (AppConfig.isDebugMode || reviewModeLogic.awaitReview()) {
                val tvChangeLoginType: TextView = binding.tvChangeLoginType
                tvChangeLoginType.visibility = View.VISIBLE
                tvChangeLoginType.setOnClickListener {
                    // Password mode goes back through resetState and code mode switches through
                    // showPasswordLogin. The button is refreshed here because applyLoginMode does
                    // not update it.
                    if ((loginViewModel.pageData as LoginUiState).isPasswordLogin) {
                        loginViewModel.resetState()
                    } else {
                        loginViewModel.showPasswordLogin()
                    }
                    updateSubmitButton()
                }
            }
        }

        if (!ScreenUtils.isTablet()) {
            // Only phones get the extra 16 dp top margin.
            binding.clInputContainer.setTopMargin(ToastUtils.dpToPx(16))
        }
        // The collectors start before refreshPhoneNumber, which then fills the field from state;
        // its watcher writes back the same value.
        setUpPhoneNumber()
        setupPassword()
        setUpAgreement()
        refreshPhoneNumber()
    }

    fun refreshPhoneNumber() {
        val phone =
            (loginViewModel.pageData as LoginUiState).phoneNumber
        binding.viewInputPhoneNumber.binding.etInput.run {
            setText(phone)
            // Puts the cursor after the last digit.
            setSelection(phone.length)
        }
    }

    fun sendVerifyCode(phoneNumber: String) {
        // The device id string from the provider is converted to a long with NumberParseUtils
        // before the request.
        val deviceId =
            NumberParseUtils.parseLong(DeviceIdProvider.getInstance().computeDeviceId())
        loginViewModel.sendVerifyCode(deviceId, phoneNumber)
    }
}
