/*
 * Shows the log upload page and draws it from the view model's upload state. onCreate wires up the
 * toolbar, the upload button, back handling and a lifecycle-bound state collector. Each emitted
 * state goes through render, which switches the progress group, the upload button, the warning
 * text and the coloured status text. The upload button resets an error state before it asks the
 * view model to start. An error state fades in an overlay that hides itself after three seconds or
 * when tapped.
 */
package com.vallenix.horizon.log

import com.vallenix.horizon.R
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.vallenix.android.aries.dp.base.lib.ui.activity.BasePageActivity
import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.horizon.log.databinding.ActivityLogUploadLayoutBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 日志上传页面
 */
@PageScheme(
    pageName = "日志上传页面",
    pageRouter = "native://horizon/log",
    pageScheme = "/log",
    params = []
)
class LogUploadActivity : BasePageActivity<ActivityLogUploadLayoutBinding>() {

    /**
     * Scoped to this activity by viewModels(), so the upload state outlives configuration changes
     * and collection resumes from the current value.
     */
    private val viewModel: LogUploadViewModel by viewModels()

    /**
     * Pending auto-hide of the error overlay. It is replaced on each new error and cancelled
     * whenever the overlay is hidden or the activity is destroyed.
     */
    private var errorJob: Job? = null

    override fun createBinding(): ActivityLogUploadLayoutBinding {
        return ActivityLogUploadLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setupToolbar()
        bindClickListeners()
        registerBackHandler()
        observeUiState()
    }

    override fun onDestroy() {
        super.onDestroy()
        errorJob?.cancel()
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // Collects only while the activity is at least STARTED and restarts on each start.
            // Because stateFlow is a StateFlow, the latest state is rendered again on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { render(it) }
            }
        }
    }

    private fun bindClickListeners() {
        binding.btnUpload.setOnClickListener {
            // From an error, the state goes back to initial first. startUpload itself ignores taps
            // while an upload is already running.
            if (viewModel.stateFlow.value is UploadState.ErrorState) {
                viewModel.reset()
            }
            viewModel.startUpload()
        }

        // A tap hides the overlay at once and cancels the pending auto-hide.
        binding.errorOverlay.setOnClickListener { hideErrorOverlay() }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun hideErrorOverlay() {
        errorJob?.cancel()
        errorJob = null
        // Fades out only when the overlay is shown, so calling this for every rendered state does
        // not animate an overlay that is already hidden.
        if (binding.errorOverlay.visibility == View.VISIBLE) {
            binding.errorOverlay.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction { binding.errorOverlay.visibility = View.GONE }
                .start()
        }
    }

    private fun showErrorOverlay() {
        binding.errorOverlay.visibility = View.VISIBLE
        binding.errorOverlay.alpha = 0f
        binding.errorOverlay.animate()
            .alpha(1f)
            .setDuration(200)
            .start()

        // Restarts the three-second timer so that a repeated error gets its full display time. The
        // visibility check skips the hide if a tap has already removed the overlay.
        errorJob?.cancel()
        errorJob = lifecycleScope.launch {
            delay(3000)
            if (binding.errorOverlay.visibility == View.VISIBLE) {
                hideErrorOverlay()
            }
        }
    }

    private fun render(state: UploadState) {
        // Every state starts with the overlay hidden, and only the error branch shows it again.
        hideErrorOverlay()

        val isUploading = state is UploadState.UploadingState
        val isSuccess = state is UploadState.SuccessState

        // The progress group stays visible after success, so the full bar and the 100% status
        // remain on screen. The button appears only in the initial and error states.
        binding.progressGroup.visibility = if (isUploading || isSuccess) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val isInitial = state is UploadState.InitialState
        val isError = state is UploadState.ErrorState

        binding.btnUpload.visibility = if (isInitial || isError) {
            View.VISIBLE
        } else {
            View.GONE
        }

        when (state) {
            is UploadState.InitialState -> {
                binding.btnUpload.text = getString(R.string.log_upload_button_text)
                binding.progressBar.progress = 0
            }

            is UploadState.UploadingState -> {
                // Switches to a determinate bar and animates it to the new percentage.
                binding.progressBar.isIndeterminate = false
                binding.progressBar.setProgress(state.progress, true)
                // The warning is shown while uploading and hidden on success. The initial and
                // error states leave it as it was.
                binding.tvUploadWarning.visibility = View.VISIBLE
                showUploadingProgress(state.progress)
            }

            is UploadState.SuccessState -> {
                binding.progressBar.progress = 100
                binding.tvUploadWarning.visibility = View.GONE
                showSuccessStatus()
            }

            is UploadState.ErrorState -> {
                binding.btnUpload.text = getString(R.string.log_upload_button_retry)
                showErrorOverlay()
            }
        }
    }

    private fun showUploadingProgress(progress: Int) {
        // The format string receives the percentage, and the matching "N%" text is then searched
        // for in the result so that it can be highlighted.
        val fullText = String.format(getString(R.string.log_upload_status_uploading_format), progress)
        val percentStr = "$progress%"
        setStatusText(fullText, percentStr)
    }

    private fun showSuccessStatus() {
        val fullText = getString(R.string.log_upload_status_success)
        val percentStr = "100%"
        setStatusText(fullText, percentStr)
    }

    /**
     * Colours the text before the first match of highlightText in normalColor and the rest in
     * highlightColor. For example, "Uploading 45%" with "45%" gives indices 0–10 normal and 10–13
     * highlighted. If there is no match, the text is set without spans.
     */
    private fun setStatusText(text: String, highlightText: String) {
        val spannable = SpannableString(text)
        val startIndex = text.indexOf(highlightText)

        if (startIndex != -1) {
            val normalColor = Color.parseColor("#191919")
            val highlightColor = Color.parseColor("#FF7E1E")

            spannable.setSpan(
                ForegroundColorSpan(normalColor),
                0,
                startIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The highlight runs to the end of the text, not just across highlightText, so any
            // text after the match is coloured too.
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                startIndex,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvProgressStatus.text = spannable
    }

}
