/*
 * Builds a debug settings screen where a tester can route to a typed or scanned URL, save that URL
 * as a QR image, switch the backend environment, trigger crashes and hangs, upload logs and view
 * build details. Host switching takes two steps: the three host buttons only change their
 * selection state and the in-memory currentEnv, and the confirm button then decides whether to
 * clear login, persists currentEnv and restarts the app. The URL field is filled from
 * AppPreferences.debugRouterPath and written back there on each route attempt. A scan started with
 * request code 1000 fills the same field through onActivityResult.
 */
package com.vallenix.horizon.configure_test

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.log2.AppLog
import app.bootstrap.AppConfig
import app.bootstrap.VirtualEnvOverlay
import app.config3.Environment2
import app.hlog.HLogImpl
import app.prefs.AppPreferences
import app.router.UrlRouter
import app.uri.RouterUtils
import com.didichuxing.doraemonkit.DoraemonKit
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.MipmapResources
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.extensions.saveImageToAlbum
import com.vallenix.horizon.base.extensions.setDebouncedClickListener
import com.vallenix.horizon.base.extensions.userInfoService
import com.vallenix.horizon.base.ui.QrScanActivity
import com.vallenix.horizon.base.utils.AppRestarter
import com.vallenix.horizon.base.utils.QrCodeUtils
import com.vallenix.horizon.databinding.ActivityConfigureTestBinding
import com.vallenix.horizon.logic.AriesRuntime
import com.vallenix.horizon.logic.RegisterLogic
import com.vallenix.horizon.utils.CpuArchUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.integration.android.IntentIntegrator
import com.tencent.smtt.sdk.QbSdk
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ConfigureTestActivity : Hilt_ConfigureTestActivity<ActivityConfigureTestBinding>() {
    companion object

    private val viewModel by viewModels<ConfigureTestViewModel>()

    override fun isEdgeToEdgeEnabled(): Boolean = false

    /**
     * Used only by showAppInfo, to render the current timestamp as a readable date line in the
     * info dialog.
     */
    private val dateFormat = SimpleDateFormat("yyyy 年 MM 月 dd 日 HH 时 mm 分 ss 秒")

    @JvmField
    var helper: VirtualEnvOverlay? = null
    /**
     * currentEnv starts as the active base URL and then tracks the pending selection. originalEnv
     * keeps that starting value, so the confirm handler can compare the environment before and
     * after.
     */
    private var currentEnv = AppConfig.baseUrl
    private var originalEnv = currentEnv

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.info("ConfigureTestActivity", "onCreate")
        // Runs first, so non-sandbox builds never show the host switcher or the debug-tools entry.
        hideUnsupportedViews()
        binding.composeContainer.setContent {
            ConfigureTestActivityContent(
                viewModel = viewModel
            ) {
            }
        }
        binding.showApkInfoButton.setOnClickListener { showAppInfo() }

        binding.mockActivityConfirmButton.setOnClickListener {
            val url = binding.inputUrl.text.toString()
            // Stored before routing, so the next onCreate fills the field with this URL again.
            AppPreferences.debugRouterPath = url
            UrlRouter.routeUrlFromActivity(this, url)
        }

        binding.createQrcodeButton.setOnClickListener {
            // appendQueryParameter adds to any existing query rather than replacing it. For
            // example, "/page?x=1" becomes "/page?x=1&userId=42".
            val url = Uri.parse(binding.inputUrl.text.toString())
                .buildUpon()
                .appendQueryParameter("userId", userInfoService.getYtkUserId().toString())
                .build()
                .toString()
            // Encodes a 300x300 QR bitmap with the launcher icon passed in as a decoded bitmap,
            // then reports the save result with a toast.
            saveImageToAlbum(QrCodeUtils.encodeBitmap(
                url,
                BarcodeFormat.QR_CODE,
                300,
                300,
                BitmapFactory.decodeResource(resources, MipmapResources.ic_launcher),
            ), successCallback = {
                ToastUtils.showToast("已保存至相册")
            }, failedCallback = {
                ToastUtils.showToast("保存失败，请重试")
            })
        }
        binding.creatorPreview.setOnClickListener {
            UrlRouter.routeUrlFromActivity(this, RouterUtils.buildUri("/creatorPreview"))
        }
        binding.loginButton.setOnClickListener {
            UrlRouter.routeUrlFromActivity(this, RouterUtils.buildUri("/login"))
        }
        binding.logoutButton.setOnClickListener {
            // Forces logout and then closes this screen.
            AriesRuntime.kickOutLogin(this)
            finish()
        }

        // All three buttons share one handler, which tells them apart by view identity.
        binding.onlineHostButton.setOnClickListener { updateEnvSelection(it) }
        binding.testHostButton.setOnClickListener { updateEnvSelection(it) }
        binding.stagingHostButton.setOnClickListener { updateEnvSelection(it) }
        // select default selected button
        when {
            Environment2.isSameEnv(currentEnv, Environment2.TEST_VALUE) ->
                binding.testHostButton.isSelected = true

            Environment2.isSameEnv(currentEnv, Environment2.STAGING_VALUE) ->
                binding.stagingHostButton.isSelected = true

            Environment2.isSameEnv(currentEnv, Environment2.ONLINE_VALUE) ->
                binding.onlineHostButton.isSelected = true
        }
        // The debounce keeps rapid taps from starting several overlapping switch-and-restart
        // sequences.
        binding.changeHostConfirmButton.setDebouncedClickListener {
            lifecycleScope.launch {
                // Login survives only a move between staging and online in either direction. Every
                // other pair clears it, including reconfirming the same environment. For example,
                // online to online clears login because the check needs one side staging and the
                // other online, and test to staging clears it as well.
                if ((Environment2.isSameEnv(originalEnv, Environment2.STAGING_VALUE) &&
                            Environment2.isSameEnv(currentEnv, Environment2.ONLINE_VALUE)) ||
                    (Environment2.isSameEnv(originalEnv, Environment2.ONLINE_VALUE) &&
                            Environment2.isSameEnv(currentEnv, Environment2.STAGING_VALUE))
                ) {
                    // staging 与 online 之间切换时保留登录信息
                } else {
                    // 切环境前退出登录（清空登录信息）
                    withContext(Dispatchers.IO) {
                        // withContext suspends until clearing finishes, so login is gone before
                        // the new environment is saved and the app restarts.
                        AriesRuntime.clearLoginState()
                    }
                }

                // Persisted before the restart, so the restarted process reads the new
                // environment.
                AppPreferences.environmentType = currentEnv

                RegisterLogic.enqueueDefaultCallback()

                // Restart comes last, because everything above must already be stored.
                AppRestarter.restart(this@ConfigureTestActivity)
            }

        }

        binding.inputUrl.setText(AppPreferences.debugRouterPath)
        binding.clearInputUrlButton.setOnClickListener {
            binding.inputUrl.setText("")
        }
        binding.qrScanButton.setOnClickListener {
            // The request code must match the check in onActivityResult, or the scan result is
            // ignored.
            startScan(1000)
        }
        binding.routerX5DebugButton.setOnClickListener {
            val openUrl = "https://debugtbs.qq.com"
            ToastUtils.showToast(openUrl)
            UrlRouter.routeUrlFromActivity(this, openUrl)
        }
        binding.testCrashButton.setOnClickListener {
            // An uncaught Throwable thrown in a click listener ends the process on the main
            // thread.
            throw Throwable("test crash")
        }
        binding.testAnrButton.setOnClickListener {
            // Blocks the main thread for 100 seconds, long enough for the system to report the app
            // as not responding.
            Thread.sleep(100 * 1000L)
        }
        binding.testNativeCrashButton.setOnClickListener {
            // Looks up a method named crash by reflection and invokes it with a null receiver,
            // which reflection accepts only for static methods.
            Class.forName("dalvik.system.VMDebug")
                .getMethod("crash")
                .invoke(null)
        }
        binding.testLogUploadButton.setOnClickListener {
            val manager = HLogImpl.getInstance()
            manager.uploadAllLog({ progress ->

            }) { result ->
                runOnUiThread {
                    if (result) {
                        ToastUtils.showToast("上传成功")
                    } else {
                        ToastUtils.showToast("上传失败")
                    }
                }
            }
        }
        binding.openDebugToolsButton.setOnClickListener {
            if (DoraemonKit.isShow) {
                ToastUtils.showToast("DoKit已经打开了")
            } else {
                DoraemonKit.show()
            }
        }
        binding.showCocosContentButton.setOnClickListener {
            // Flips the stored flag, then reads it back from the store, so the toast shows the
            // value that was actually saved.
            HorizonBasePrefStore.setCocosContentDebugPanel(
                !HorizonBasePrefStore.isCocosContentDebugPanel())
            ToastUtils.showToast(
                if (HorizonBasePrefStore.isCocosContentDebugPanel()) {
                    "已打开"
                } else {
                    "已关闭"
                }
            )
        }
    }

    private fun hideUnsupportedViews() {
        // Sandbox builds keep both views visible.
        if (!AppConfig.isSandbox) {
            // outside the sandbox, hide host switching and the debug tools entry
            binding.changeHostLayout.visibility = View.GONE
            binding.openDebugToolsButton.visibility = View.GONE
        }
    }

    private fun showAppInfo() {
        val timestamp = System.currentTimeMillis()
        val tbsVersion = QbSdk.getTbsVersion(applicationContext)
        // Reported as enabled unless the system WebView has been forced from outside.
        val tbsEnable = !QbSdk.getIsSysWebViewForcedByOuter()

        // Bitness is shown separately from the raw arch string and the real-ARM/real-x86 checks
        // below, so a tester can compare them side by side.
        val arch = if (CpuArchUtils.is64Bit()) "64位" else "32位"
        val date = dateFormat.format(Date(timestamp))
        val isNotProduction = AppConfig.isSandbox
        val isTestEnvironment = AppConfig.isBaseUrlDefault
        val cpuArch = CpuArchUtils.arch()
        val isRealARMArch = CpuArchUtils.isRealArmArch()
        val isRealX86Arch = CpuArchUtils.isRealX86Arch()

        // trimIndent removes the shared leading indent, so each interpolated value sits on its own
        // unindented line.
        val appInfo = """
            版本信息：1.3.2
            打包时间：2026 02-27 18:03:36
            提交信息：a4ac2439 release/1.3.1
            提交时间：2026-02-27 17:56:17 +0800
            BUILD_TYPE：production
            CPU架构：$arch
            本地时间戳：$timestamp
            $date
            isNotProduction: $isNotProduction
            isTestEnvironment: $isTestEnvironment
            tbsVersion: $tbsVersion
            tbsEnable: $tbsEnable
            cpuArch: $cpuArch
            isRealARMArch: $isRealARMArch
            isRealX86Arch: $isRealX86Arch
        """.trimIndent()
        AlertDialog.Builder(this@ConfigureTestActivity)
            .setTitle("应用信息")
            .setMessage(appInfo)
            .setPositiveButton("确定", null)
            .setNeutralButton("复制") { _, _ ->
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("应用信息", appInfo)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showToast("已复制到剪切板")
            }.show()
    }

    private fun startScan(requestCode: Int) {
        // IntentIntegrator launches QrScanActivity as the capture screen, with the beep turned
        // off. The result comes back through onActivityResult under the given request code.
        val intentIntegrator = IntentIntegrator(this)
        intentIntegrator.setCaptureActivity(QrScanActivity::class.java)
        intentIntegrator.setBeepEnabled(false)
        intentIntegrator.setRequestCode(requestCode)
        intentIntegrator.initiateScan()
    }

    /**
     * Each branch acts only when the tapped button is not already selected. Tapping the selected
     * button is therefore a no-op and never leaves zero buttons selected. After any state-changing
     * tap, exactly one button is selected and currentEnv matches it.
     */
    private fun updateEnvSelection(view: View) {
        if (view == binding.testHostButton) {
            if (!binding.testHostButton.isSelected) {
                binding.testHostButton.isSelected = true
                binding.onlineHostButton.isSelected = false
                binding.stagingHostButton.isSelected = false
                currentEnv = Environment2.TEST_VALUE
            }
        } else if (view == binding.onlineHostButton) {
            if (!binding.onlineHostButton.isSelected) {
                binding.testHostButton.isSelected = false
                binding.onlineHostButton.isSelected = true
                binding.stagingHostButton.isSelected = false
                currentEnv = Environment2.ONLINE_VALUE
            }
        } else if (view == binding.stagingHostButton) {
            if (!binding.stagingHostButton.isSelected) {
                binding.testHostButton.isSelected = false
                binding.onlineHostButton.isSelected = false
                binding.stagingHostButton.isSelected = true
                currentEnv = Environment2.STAGING_VALUE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold, so a cancelled scan or any other request code leaves the URL
        // field untouched.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            val qrCode = IntentIntegrator.parseActivityResult(resultCode, data)
            binding.inputUrl.setText(qrCode.contents)
        }
    }

    /**
     * Supplies the inflated view binding that the base class exposes as binding.
     */
    override fun createBinding(): ActivityConfigureTestBinding {
        return ActivityConfigureTestBinding.inflate(layoutInflater)
    }

}
