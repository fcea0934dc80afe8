/*
 * Provides an Android screen for editing environment overrides: a virtual-environment host and a
 * web URL, each with an on/off switch, plus four URLs that have text only. onCreate maps each
 * ConfigType to its input view and wires that view's callbacks to view-model setters. It then
 * starts collectors that push view-model state back into the views while the screen is at least
 * STARTED. Any field can also be filled by QR scan: each type has its own request code, and the
 * scan result is routed back to the matching view by that code. One-off events from the view model
 * show toasts, open a chooser of preset configurations, or refresh the overlay.
 */
package com.vallenix.horizon.configure_test

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bootstrap.VirtualEnvOverlay
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.base.luban.data.QuickEnvConfigItem
import com.vallenix.horizon.base.ui.QrScanActivity
import com.vallenix.horizon.databinding.ActivityEnvironmentConfigBinding
import com.google.zxing.integration.android.IntentIntegrator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EnvironmentConfigActivity :
    Hilt_EnvironmentConfigActivity<ActivityEnvironmentConfigBinding>() {

    companion object {
        /**
         * Launches the screen with a plain intent and no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EnvironmentConfigActivity::class.java))
        }
    }

    /**
     * Asked to refresh its overlay whenever the view model emits UiEvent.Completed.
     */
    @Inject
    lateinit var virtualEnvironmentHintManager: VirtualEnvOverlay

    /**
     * Scoped to this activity by viewModels(), so its state outlives the views.
     */
    private val viewModel: EnvironmentConfigViewModel by viewModels()

    /**
     * Keeps the insertion order of bindInputViews; it is filled in onCreate before any lookup, and
     * every lookup uses ?. so a type with no view is skipped.
     */
    private val inputViews = linkedMapOf<ConfigType, ConfigInputItemView>()

    // 配置项类型枚举
    enum class ConfigType(
        val label: String,
        val description: String?,
        val hasSwitch: Boolean = false
    ) {
        // Only the first two entries set hasSwitch, so only they get a switch callback and an
        // enabled flag from uiState.
        VENV_HOST("虚环境host: ", "虚环境请求host替换，重启App生效", true),
        WEB_URL("webUrl: ", "教室web url替换，重进教室生效", true),
        CREATOR_ONLINE("Creator 在线Url: ", null),
        CREATOR_OFFLINE("Creator 离线Url: ", null),
        COCOS2DX_COMMON("Cocos2dx commonUrl: ", null),
        COCOS2DX_TEMPLATE("Cocos2dx templateUrl: ", null);

        // 扫码请求码
        val qrRequestCode: Int get() = 2000 + ordinal
    }

    override fun isEdgeToEdgeEnabled(): Boolean = false

    override fun createBinding(): ActivityEnvironmentConfigBinding {
        return ActivityEnvironmentConfigBinding.inflate(layoutInflater)
    }

    /**
     * Opens the ZXing scanner with QrScanActivity as the capture screen and the beep off; the
     * result comes back to onActivityResult with the same requestCode.
     */
    private fun startQrScan(requestCode: Int) {
        IntentIntegrator(this).apply {
            setCaptureActivity(QrScanActivity::class.java)
            setBeepEnabled(false)
            setRequestCode(requestCode)
            initiateScan()
        }
    }

    private fun bindInputViews() {
        inputViews[ConfigType.VENV_HOST] = binding.configVenvHost
        inputViews[ConfigType.WEB_URL] = binding.configWebUrl
        inputViews[ConfigType.CREATOR_ONLINE] = binding.configCreatorOnline
        inputViews[ConfigType.CREATOR_OFFLINE] = binding.configCreatorOffline
        inputViews[ConfigType.COCOS2DX_COMMON] = binding.config2dxCommon
        inputViews[ConfigType.COCOS2DX_TEMPLATE] = binding.config2dxTemplate
    }

    /**
     * flowWithLifecycle stops collecting below STARTED and resumes on return, so toasts and
     * dialogs are only shown while the screen is visible.
     */
    private fun observeEvents() {
        lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        is UiEvent.ToastMessage -> ToastUtils.showToast(event.message)
                        is UiEvent.ConfigsLoaded -> showConfigChooser(event.configs)
                        is UiEvent.Completed -> virtualEnvironmentHintManager.updateOverlay(this@EnvironmentConfigActivity)
                    }
                }
        }
    }

    private fun observeUiState() {
        // 更新当前配置文本
        lifecycleScope.launch {
            // distinctUntilChanged sits after flowWithLifecycle, so it remembers the last title
            // across stop and start and skips rewriting an unchanged title on resume.
            viewModel.uiState
                .map { it.currentConfigTitle }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { title ->
                    binding.currentConfigText.text = buildString {
                        append("当前虚环境配置：")
                        // An empty title gets the fallback text; otherwise the title is wrapped in
                        // brackets, so "dev" ends the line as 【dev】.
                        if (title.isEmpty()) {
                            append("无")
                        } else {
                            append("【$title】")
                        }
                    }
                }
        }

        // 绑定输入框状态
        lifecycleScope.launch {
            // Text and switch state are paired so a change to either one re-applies both to the
            // view together.
            viewModel.uiState
                .map { Pair(it.venvHost, it.venvHostEnabled) }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { (text, checked) ->
                    inputViews[ConfigType.VENV_HOST]?.setTextWithSwitch(text, checked)
                }
        }
        lifecycleScope.launch {
            viewModel.uiState
                .map { Pair(it.webUrl, it.webUrlEnabled) }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { (text, checked) ->
                    inputViews[ConfigType.WEB_URL]?.setTextWithSwitch(text, checked)
                }
        }
        // Text-only types call setTextWithSwitch without a flag.
        lifecycleScope.launch {
            viewModel.uiState
                .map { it.creatorOnlineUrl }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { text ->
                    inputViews[ConfigType.CREATOR_ONLINE]?.setTextWithSwitch(text)
                }
        }
        lifecycleScope.launch {
            viewModel.uiState
                .map { it.creatorOfflineUrl }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { text ->
                    inputViews[ConfigType.CREATOR_OFFLINE]?.setTextWithSwitch(text)
                }
        }
        lifecycleScope.launch {
            viewModel.uiState
                .map { it.cocos2dxCommonUrl }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { text ->
                    inputViews[ConfigType.COCOS2DX_COMMON]?.setTextWithSwitch(text)
                }
        }
        lifecycleScope.launch {
            viewModel.uiState
                .map { it.cocos2dxTemplateUrl }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { text ->
                    inputViews[ConfigType.COCOS2DX_TEMPLATE]?.setTextWithSwitch(text)
                }
        }
    }

    // 绑定开关
    private fun applySwitch(configType: ConfigType, isChecked: Boolean) {
        // Types without a switch fall into the empty branch; bindConfigItems only sets this
        // callback where hasSwitch is true.
        when (configType) {
            ConfigType.VENV_HOST -> viewModel.setVenvHostEnabled(isChecked)
            ConfigType.WEB_URL -> viewModel.setWebUrlEnabled(isChecked)
            else -> {}
        }
    }

    // 绑定输入框
    private fun applyText(configType: ConfigType, text: String) {
        // Each type goes to its own setter, so editing one field never overwrites another.
        when (configType) {
            ConfigType.VENV_HOST -> viewModel.setVenvHost(text)
            ConfigType.WEB_URL -> viewModel.setWebUrl(text)
            ConfigType.CREATOR_ONLINE -> viewModel.setCreatorOnlineUrl(text)
            ConfigType.CREATOR_OFFLINE -> viewModel.setCreatorOfflineUrl(text)
            ConfigType.COCOS2DX_COMMON -> viewModel.setCocos2dxCommonUrl(text)
            ConfigType.COCOS2DX_TEMPLATE -> viewModel.setCocos2dxTemplateUrl(text)
        }
    }

    // 绑定配置项
    private fun bindConfigItems() {
        // Walks the enum in declaration order and applies the label and description to each mapped
        // view.
        ConfigType.entries.forEach { configType ->
            inputViews[configType]?.apply {
                bind(ConfigInputItemView.Config(configType.label, configType.description))
                // Each lambda captures its own configType, so every view routes to its own request
                // code and setter.
                onQrScanClick = { startQrScan(configType.qrRequestCode) }
                onTextChanged = { text -> applyText(configType, text) }

                if (configType.hasSwitch) {
                    onSwitchChanged = { checked -> applySwitch(configType, checked) }
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { finish() }
        // The resulting list arrives later as a ConfigsLoaded event, which opens
        // showConfigChooser.
        binding.selectConfigButton.setOnClickListener { viewModel.requestEnvConfigList() }
        binding.clearConfigButton.setOnClickListener { viewModel.clearConfig() }
        // Relies on bindInputViews having run first, as onCreate ensures.
        bindConfigItems()
    }

    private fun showConfigChooser(configList: List<QuickEnvConfigItem>) {
        // Titles keep the order of configList, so the tapped index "which" picks the matching
        // item.
        val items = configList.map { it.title }.toTypedArray()

        AlertDialog.Builder(this)
            .setTitle("选择环境配置")
            .setItems(items) { _, which -> viewModel.applyQuickConfig(configList[which]) }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Cancelled scans fail the RESULT_OK check, and null contents are ignored. The request code is
     * mapped back to its type, e.g. 2001 (2000 + ordinal 1) gives WEB_URL. A code outside 2000 to
     * 2005 matches no type and is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            IntentIntegrator.parseActivityResult(resultCode, data).contents?.let { result ->
                val configType = ConfigType.entries.find { it.qrRequestCode == requestCode }
                configType?.let { type -> inputViews[type]?.setText(result) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views must be mapped before listeners and collectors are set up, since both look them up
        // in inputViews.
        bindInputViews()
        setupClickListeners()
        observeUiState()
        observeEvents()
    }
}
