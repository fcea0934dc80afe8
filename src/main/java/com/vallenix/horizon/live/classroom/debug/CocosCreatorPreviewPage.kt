/*
 * Debug screen that scans a QR code holding JSON, parses it into CreatorPreviewData and hands it
 * to the view model, which is bound to the page's web view. The view model's URL flow drives page
 * loads through PreviewStateCollector, while two boolean flows toggle the visibility of the web
 * view and the scan button. ClassroomLifecycleManager is started in onCreate and stopped in
 * onDestroy, bracketing the page's life.
 */
package com.vallenix.horizon.live.classroom.debug

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.base.ui.QrScanActivity
import com.vallenix.horizon.live.classroom.ClassroomLifecycleManager
import com.vallenix.horizon.live.databinding.HorizonLiveActivityTestCocosCreatorBinding
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.zxing.integration.android.IntentIntegrator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CocosCreatorPreviewPage : Hilt_CocosCreatorPreviewPage<HorizonLiveActivityTestCocosCreatorBinding>() {

    @Inject
    lateinit var viewModel: CocosCreatorPreviewViewModel

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun createBinding(): HorizonLiveActivityTestCocosCreatorBinding =
        HorizonLiveActivityTestCocosCreatorBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with stop() in onDestroy, so each start is matched when the page is destroyed.
        ClassroomLifecycleManager.start()
        binding.ivBack.setOnClickListener {
            finish()
        }
        setupWebView()
        setupQrScanner()
        // Collection starts only after the web view has been bound to the view model.
        collectFlow()
    }

    private fun setupWebView() {
        binding.web.apply {
            clearCache(true)
            enableFileAccess()
            viewModel.bindWebView(this)
        }
    }

    private fun setupQrScanner() {
        binding.scanButton.setOnClickListener {
            // Request code 1 is the value onActivityResult checks for.
            startQrScan(1)
        }
    }

    private fun startQrScan(reqCode: Int) {
        val intent = IntentIntegrator(this).apply {
            captureActivity = QrScanActivity::class.java
            setBeepEnabled(false)
            setRequestCode(reqCode)
        }
        intent.initiateScan()
    }

    private fun collectFlow() {
        // URL变化监听
        lifecycleScope.launch {
            // Each flow gets its own coroutine because collect suspends until its flow completes,
            // so a single coroutine would never reach the later collectors; lifecycleScope cancels
            // all three when the activity is destroyed.
            viewModel.urlFlow.collect(
                PreviewStateCollector(binding)
            )
        }

        // 加载状态监听
        lifecycleScope.launch {
            // The web view's visibility follows _isReady: true shows it and false removes it from
            // the layout.
            viewModel._isReady.collect(
                WebVisibilityCollector(binding)
            )
        }

        // 准备状态监听
        lifecycleScope.launch {
            // The scan button's visibility follows the isReady flow.
            viewModel.isReady.collect(
                ScanVisibilityCollector(binding)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ClassroomLifecycleManager.stop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1) {
            val scanResult = IntentIntegrator.parseActivityResult(resultCode, data)
            try {
                // Only malformed JSON is caught and shown as an error toast; any other failure
                // from parsing or load is not handled here.
                val previewData = Gson().fromJson(scanResult.contents, CreatorPreviewData::class.java)
                viewModel.load(previewData)
            } catch (e: JsonSyntaxException) {
                ToastUtils.showErrorToast(e.message)
            }
        }
    }

}
