/*
 * Provides a screen for viewing and setting seven environment values, a venv host and several
 * URLs, mainly from QR scans, and mirrors the view model's state back into the input views. Each
 * ConfigType is paired with an input view in configViews. A type's request code carries a scan
 * result back to the matching view model setter. State flows out of the view model through one
 * collector per field, while one-shot events show toasts or a quick-config picker. Changes that
 * can alter the venv host go through applyChange, which refreshes the activity when the displayed
 * host differs afterwards.
 */
package com.vallenix.horizon.configure_test.env_config

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import apm.AppCreateTimer
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.base.luban.data.QuickEnvConfigItem
import com.vallenix.horizon.base.ui.BaseBindingActivity
import com.vallenix.horizon.base.ui.QrScanActivity
import com.vallenix.horizon.base.utils.ActivityRefresher
import com.vallenix.horizon.configure_test.ConfigInputItemView
import com.vallenix.horizon.databinding.ActivityEnvironmentConfigBinding
import com.google.zxing.integration.android.IntentIntegrator
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.android.core.m1_2
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.vallenix.horizon.R
import virtualenv.VirtualEnvironmentHintManager

@AndroidEntryPoint
class EnvironmentConfigActivity : BaseBindingActivity<ActivityEnvironmentConfigBinding>() {
    @Inject
    lateinit var virtualEnvironmentHintManager: VirtualEnvironmentHintManager

    private val viewModel: EnvironmentConfigViewModel by viewModels()
    private var connectivityManager: ConnectivityManager? = null

    /**
     * Every availability, loss or capability change on the default network makes the view model
     * re-read the IP. The callback is registered in onCreate and removed in onDestroy, so it lives
     * only as long as this activity.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            viewModel.refreshNetworkIp()
        }

        override fun onLost(network: Network) {
            viewModel.refreshNetworkIp()
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            viewModel.refreshNetworkIp()
        }
    }

    /**
     * Declaration order matters because qrRequestCode is derived from ordinal. VENV_HOST scans
     * with 2000 and COCOS2DX_TEMPLATE with 2006, so reordering entries changes the code each type
     * uses. The label is both the input's caption and the prefix of the scheme-error toast.
     */
    enum class ConfigType(val label: String) {
        VENV_HOST("服务端虚环境(host)"),
        WEB_URL("H5 教室内虚环境(完整url)"),
        OUT_ROOM_H5_PREFIX("H5 教室外虚环境(url前缀)"),
        CREATOR_ONLINE("Creator 在线Url"),
        CREATOR_OFFLINE("Creator 离线Url"),
        COCOS2DX_COMMON("Cocos2dx commonUrl"),
        COCOS2DX_TEMPLATE("Cocos2dx templateUrl");

        // Each type scans with its own request code so the result can be routed back to it
        val qrRequestCode: Int
            get() = ordinal + 2000
    }

    /**
     * Filled once by initConfigViews. Every other lookup uses ?., so a type missing here is
     * silently skipped rather than failing.
     */
    private val configViews = mutableMapOf<ConfigType, ConfigInputItemView>()

    override fun createBinding() = ActivityEnvironmentConfigBinding.inflate(layoutInflater)

    override fun useDefaultBehavior() = false

    private fun initConfigViews() {
        binding.run {
            configViews[ConfigType.VENV_HOST] = configVenvHost
            configViews[ConfigType.WEB_URL] = configWebUrl
            configViews[ConfigType.OUT_ROOM_H5_PREFIX] = configOutRoom
            configViews[ConfigType.CREATOR_ONLINE] = configCreatorOnline
            configViews[ConfigType.CREATOR_OFFLINE] = configCreatorOffline
            configViews[ConfigType.COCOS2DX_COMMON] = configCocos2dxCommon
            configViews[ConfigType.COCOS2DX_TEMPLATE] = configCocos2dxTemplate
        }
    }

    /**
     * Launches one collector per field. flowWithLifecycle pauses collection below STARTED.
     * distinctUntilChanged sits downstream of it, so it keeps its last value across restarts, and
     * a view receives setText only when its field actually changes, not each time the screen
     * returns to the foreground.
     */
    private fun observeUiState() {
        lifecycleScope.launch {
            // The three network fields are compared together as a Triple, so a change to any one
            // of them redraws the whole IP block.
            viewModel.uiState().map { Triple(it.networkIp, it.isNetworkIpValid, it.networkWarningMessage) }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { (ip, isValid, warningMessage) -> showNetworkIp(ip, isValid, warningMessage) }
        }

        lifecycleScope.launch {
            viewModel.uiState().map { it.venvHost }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { configViews[ConfigType.VENV_HOST]?.setText(it) }
        }

        lifecycleScope.launch {
            viewModel.uiState().map { it.webUrl }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { configViews[ConfigType.WEB_URL]?.setText(it) }
        }

        lifecycleScope.launch {
            viewModel.uiState().map { it.creatorOnlineUrl }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { configViews[ConfigType.CREATOR_ONLINE]?.setText(it) }
        }

        lifecycleScope.launch {
            viewModel.uiState().map { it.creatorOfflineUrl }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { configViews[ConfigType.CREATOR_OFFLINE]?.setText(it) }
        }

        lifecycleScope.launch {
            viewModel.uiState().map { it.cocos2dxCommonUrl }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { configViews[ConfigType.COCOS2DX_COMMON]?.setText(it) }
        }

        lifecycleScope.launch {
            viewModel.uiState().map { it.cocos2dxTemplateUrl }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { configViews[ConfigType.COCOS2DX_TEMPLATE]?.setText(it) }
        }

        lifecycleScope.launch {
            viewModel.uiState().map { it.outRoomH5Prefix }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { configViews[ConfigType.OUT_ROOM_H5_PREFIX]?.setText(it) }
        }
    }

    /**
     * Events are collected only while STARTED and are handled on the main thread through
     * lifecycleScope.
     */
    private fun observeEvents() {
        lifecycleScope.launch {
            viewModel.events()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        is EnvironmentConfigEvent.ShowToast -> {
                            ToastUtils.show(event.message)
                        }
                        is EnvironmentConfigEvent.ShowConfigPicker -> {
                            showConfigPicker(event.configList)
                        }
                    }
                }
        }
    }

    private fun registerNetworkCallback() {
        // getSystemService may return null, which leaves the field null and makes both
        // registration and unregistration no-ops.
        connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Blank hosts collapse to an empty string. For example, changing venvHost from "" to "  "
     * counts as no change and triggers no refresh.
     */
    private fun displayUrl(state: EnvironmentConfigUiState): String {
        return state.venvHost.takeIf { it.isNotBlank() } ?: ""
    }

    // Refreshes the activity when the change altered the effective venv host
    private fun applyChange(changeAction: () -> Unit) {
        // Both snapshots read the state's current value, so a change is detected only if
        // changeAction updates that state before returning. An update made later is not seen here.
        val urlBeforeChange = displayUrl(viewModel.uiState().value)
        changeAction()
        val urlAfterChange = displayUrl(viewModel.uiState().value)

        // Host "a" becoming "b" refreshes. Editing any other field never does, since displayUrl
        // reads only venvHost.
        if (urlBeforeChange != urlAfterChange) {
            ActivityRefresher.refresh(this)
        }
    }

    private fun bindConfigInputs() {
        // Gives each entry its label and a scan button tagged with that type's request code, which
        // onActivityResult later maps back to the type.
        ConfigType.entries.forEach { type ->
            configViews[type]?.run {
                bind(ConfigInputItemView.Item(type.label))
                setOnQrScanClick { startQrScan(type.qrRequestCode) }
            }
        }
    }

    private fun bindClicks() {
        binding.run {
            back.setOnClickListener { finish() }
            resetDefaultBtn.setOnClickListener {
                // Not wrapped in applyChange, so this never triggers an activity refresh, even if
                // the venv host changes.
                viewModel.resetAll()
            }
            saveBtn.setOnClickListener {
                // restoreDefaults runs through applyChange, so the activity is refreshed when that
                // call changes the venv host.
                applyChange {
                    viewModel.restoreDefaults()
                }
            }
        }

        // Input bindings look up configViews, so initConfigViews must have run first.
        bindConfigInputs()
    }

    private fun startQrScan(requestCode: Int) {
        // The scan opens QrScanActivity without a beep and returns through onActivityResult with
        // the given request code.
        val integrator = IntentIntegrator(this).apply {
            setCaptureActivity(QrScanActivity::class.java)
            setBeepEnabled(false)
            setRequestCode(requestCode)
        }
        integrator.initiateScan()
    }

    private fun showConfigPicker(configList: List<QuickEnvConfigItem>) {
        AlertDialog.Builder(this)
            .setTitle("选择环境配置")
            .setItems(configList.map { config -> config.title }.toTypedArray()) { _, which ->
                applyChange { viewModel.applyQuickConfig(configList[which]) }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the measured span includes the base class setup.
        AppCreateTimer.onActivityCreateStart(this)
        super.onCreate(savedInstanceState)
        // Must precede bindClicks and observeUiState, since both look views up through configViews
        // and would otherwise skip them.
        initConfigViews()
        bindClicks()
        observeUiState()
        observeEvents()
        registerNetworkCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkCallbackSafely()
    }

    override fun onResume() {
        super.onResume()
        AppCreateTimer.onActivityResumeEnd(this)
    }

    private fun unregisterNetworkCallbackSafely() {
        // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
        // registered. It is caught and logged so destruction continues.
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            m1_2.g("EnvironmentConfig", "Failed to unregister network callback", e)
        }
    }

    /**
     * There are four outcomes. An empty IP with a warning shows the block with a warning border
     * and an unavailable message. An empty IP without a warning hides the block. A valid IP shows
     * the valid border and hides the warning. An invalid IP shows the IP with a warning border and
     * the message.
     */
    private fun showNetworkIp(ip: String, isValid: Boolean, warningMessage: String) {
        binding.run {
            if (ip.isEmpty()) {
                if (warningMessage.isNotEmpty()) {
                    networkIpDisplay.visibility = View.VISIBLE
                    networkIpDisplay.setBackgroundResource(R.drawable.shape_network_warning_border)
                    networkIpText.text = "当前内网 IP: 无法获取"
                    networkWarning.visibility = View.VISIBLE
                    networkWarning.text = warningMessage
                } else {
                    networkIpDisplay.visibility = View.GONE
                }
            } else {
                networkIpDisplay.visibility = View.VISIBLE
                networkIpText.text = "当前内网 IP: $ip"

                if (isValid) {
                    networkIpDisplay.setBackgroundResource(R.drawable.shape_network_valid_border)
                    networkWarning.visibility = View.GONE
                } else {
                    networkIpDisplay.setBackgroundResource(R.drawable.shape_network_warning_border)
                    networkWarning.visibility = View.VISIBLE
                    networkWarning.text = warningMessage
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed scans end here without changing anything.
        if (resultCode != RESULT_OK) {
            return
        }
        val result = IntentIntegrator.parseActivityResult(resultCode, intent)
        // Null contents means nothing was scanned.
        val scanText = result.contents ?: return
        // Request codes outside 2000 to 2006 belong to other requests and are ignored.
        val type = ConfigType.entries.firstOrNull { it.qrRequestCode == requestCode } ?: return
        if (type != ConfigType.VENV_HOST && scanText.isNotBlank() && !scanText.startsWith("http://") && !scanText.startsWith("https://")) {
            ToastUtils.show("${type.label}需以 http:// 或 https:// 开头")
            return
        }

        // The view shows the scanned text at once. The state collector sets it again only if the
        // field's value differs from the last one it delivered.
        configViews[type]?.setText(scanText)
        when (type) {
            // Only the venv host feeds displayUrl, so only this branch is wrapped in applyChange.
            ConfigType.VENV_HOST -> {
                applyChange {
                    viewModel.setVenvHost(scanText)
                }
            }

            ConfigType.WEB_URL -> viewModel.setWebUrl(scanText)
            ConfigType.CREATOR_ONLINE -> viewModel.setCreatorOnlineUrl(scanText)
            ConfigType.CREATOR_OFFLINE -> viewModel.setCreatorOfflineUrl(scanText)
            ConfigType.COCOS2DX_COMMON -> viewModel.setCocos2dxCommonUrl(scanText)
            ConfigType.COCOS2DX_TEMPLATE -> viewModel.setCocos2dxTemplateUrl(scanText)
            ConfigType.OUT_ROOM_H5_PREFIX -> viewModel.setOutRoomH5Prefix(scanText)
        }
    }

    companion object {
        /**
         * Starts the screen with an intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, EnvironmentConfigActivity::class.java)
            context.startActivity(intent)
        }
    }
}
