/*
 * A voice-management screen where the user hears their saved voice, records it again and saves the
 * new take. Two activity-scoped view models split the work. VoiceManageViewModel loads the stored
 * voice and reports loading and failure. VoiceRecordViewModel handles playback, recording and
 * saving, and reports results through its events. onCreate starts the collectors, clears the
 * recorder's audio, then asks for the saved voice; its URL reaches the recorder through the
 * AudioLoaded event. The Compose-backed `loading` flag links the collectors and the UI:
 * re-recording sets it, a successful save clears it, and the bottom bar reads it to pick which
 * buttons to draw.
 */
package com.vallenix.horizon.voice_record

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.vallenix.android.aries.dp.base.lib.utils.FragmentLauncher
import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.horizon.base.compose.AppShapes
import com.vallenix.horizon.base.compose.BaseComposeActivity
import com.vallenix.horizon.base.compose.ColorPalette
import com.vallenix.horizon.base.compose.widget.Toolbar
import com.vallenix.horizon.base.dialog.CommonIpTeacherDialog
import com.vallenix.horizon.base.ui.CommonLoadingDialogFragment

import app.toast.ToastHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import lifecycle.ActivityLifecycleHelper

import com.vallenix.horizon.R.drawable as ImageResources
import com.vallenix.horizon.R.string as StringResources

import app.compose.modifiers.wrapContentCenter

/**
 * Registers this screen with the page router under the given router and scheme paths, and declares
 * no parameters.
 */
@PageScheme(
    pageName = "声音管理",
    pageRouter = "native://horizon/voiceManage",
    pageScheme = "/voiceManage",
    params = []
)
class VoiceManageActivity : BaseComposeActivity() {

    /**
     * Both models come from viewModels(), so they are scoped to this activity and live through
     * configuration changes.
     */
    private val recordViewModel: VoiceRecordViewModel by viewModels()
    private val manageViewModel: VoiceManageViewModel by viewModels()
    /**
     * Compose state, so every write recomposes Content. It is set to true only by the re-record
     * button and set to false only on the two save-success paths. Failed saves leave it unchanged.
     */
    private var loading by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and pairs with afterResume in onResume.
        ActivityLifecycleHelper.beforeCreate(this)
        super.onCreate(savedInstanceState)
        // Collectors are launched before loadUserVoice so they are already running when the load
        // starts emitting.
        setUpActions()
        // Clears any audio the recorder holds, so it shows nothing until AudioLoaded supplies the
        // saved voice's URL.
        recordViewModel.setAudioFile(null)
        manageViewModel.loadUserVoice()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleHelper.afterResume(this)
    }

    private fun setUpActions() {
        lifecycleScope.launch {
            // Each emitted Boolean shows or hides the blocking loading dialog with the
            // manage-loading text.
            manageViewModel.loadingFlow.collect {
                showLoadingDialog(it, getString(StringResources.voice_manage_loading))
            }
        }
        lifecycleScope.launch {
            // Only AudioLoaded is matched by type. Any other manage event falls into else, which
            // shows the network toast, suspends two seconds and closes the screen. Events sent
            // during that delay wait until the collector resumes.
            manageViewModel.events.collect {
                when (it) {
                    is VoiceManageEvent.AudioLoaded -> {
                        recordViewModel.setAudioFile(Uri.parse(it.url))
                    }

                    else -> {
                        ToastHelper.show(
                            this@VoiceManageActivity,
                            getString(StringResources.network_not_available)
                        )
                        // The pause keeps the toast on screen briefly before finish() removes the
                        // activity.
                        delay(2000)
                        finish()
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Turns recorder outcomes into dialogs and toasts. Only the three event types listed
            // are handled here.
            recordViewModel.events.collect {
                when (it) {
                    is VoiceRecordEvent.RecordingFinished -> {
                        // Hides the saving dialog opened from onSave, whether the upload succeeded
                        // or not.
                        showLoadingDialog(false, getString(StringResources.voice_collect_saving))
                        if (!it.isUploaded) {
                            // A quality-check failure opens a dialog listing the reasons, and its
                            // action retries with the "QualityCheckPopup" source tag. Every other
                            // failure reason opens the generic save-fail dialog.
                            when (val reason = it.failReason) {
                                is FailReason.QualityCheckFailed -> {
                                    QualityCheckFailDialog.show(
                                        this@VoiceManageActivity,
                                        reason.reasons
                                    ) {
                                        recordViewModel.retryRecording("QualityCheckPopup")
                                    }
                                }
                                else -> {
                                    showSaveFailDialog()
                                }
                            }
                        } else {
                            // A successful upload that carries a warning goes to the warning
                            // dialog and leaves `loading` unchanged. With no warning, `loading` is
                            // cleared and the success toast is shown at once.
                            it.warning?.let { warning ->
                                showAdultVoiceWarning(warning)
                            } ?: run {
                                loading = false
                                ToastHelper.show(
                                    this@VoiceManageActivity,
                                    getString(StringResources.voice_manage_save_success)
                                )
                            }
                        }
                    }

                    VoiceRecordEvent.PlayFailed -> {
                        ToastHelper.show(
                            this@VoiceManageActivity,
                            getString(StringResources.voice_manage_play_fail)
                        )
                    }

                    is VoiceRecordEvent.StartRecordingFailed -> {
                        ToastHelper.show(
                            this@VoiceManageActivity,
                            getString(StringResources.voice_manage_start_recording_fail)
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the single non-cancelable CommonLoadingDialogFragment through
     * FragmentLauncher, which identifies it by class. The loading text is passed in the argument
     * bundle when showing. Hiding takes no text.
     */
    private fun showLoadingDialog(isVisible: Boolean, loadingText: String) {
        if (isVisible) {
            FragmentLauncher.show(
                this,
                CommonLoadingDialogFragment::class.java,
                bundleOf(
                    "loadingText" to loadingText,
                    "cancelable" to false
                )
            )
        } else {
            FragmentLauncher.dismiss(this, CommonLoadingDialogFragment::class.java)
        }
    }

    /**
     * The positive button retries recording with the "others" source tag. No handler is passed for
     * the cancel button.
     */
    private fun showSaveFailDialog() {
        CommonIpTeacherDialog.show(
            activity = this,
            title = getString(StringResources.voice_record_save_fail_title),
            teacherDrawable = ImageResources.teacher_dialog_voice_record_fail,
            message = getString(StringResources.voice_manage_save_fail),
            positiveButtonText = getString(StringResources.voice_collect_re_record),
            negativeButtonText = getString(StringResources.cancel),
            onPositive = { recordViewModel.retryRecording("others") }
        )
    }

    /**
     * Only AdultVoiceWarning is handled. Any other UploadWarning subtype falls through the when
     * and shows nothing. The dialog gets the record model itself, and its onSaveSuccess callback
     * clears `loading` and shows the same success toast as the no-warning path.
     */
    private fun showAdultVoiceWarning(warning: UploadWarning) {
        when (warning) {
            is UploadWarning.AdultVoiceWarning -> {
                val warningData = warning.data
                VoiceWarningDialogs.show(
                    host = this,
                    warningData = warningData,
                    viewModel = recordViewModel,
                    positiveText = getString(StringResources.voice_manage_keep_saved_voice),
                    onSaveSuccess = {
                        loading = false
                        ToastHelper.show(
                            this,
                            getString(StringResources.voice_manage_save_success)
                        )
                    }
                )
            }
        }
    }

    /**
     * Collects the recorder's UI state in a lifecycle-aware way, so the bottom bar appears and
     * disappears with the recording state.
     */
    @Composable
    override fun Content() {
        val state by recordViewModel.uiStateFlow.collectAsStateWithLifecycle()
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first inside the Box, so the white fill sits behind the column that follows.
            Background()
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Toolbar(
                    onLeftIconClick = {
                        finish()
                    },
                    title = stringResource(StringResources.voice_manage_title),
                    modifier = Modifier.statusBarsPadding()
                )
                // Content is held to a fixed 524dp width and centred horizontally under the
                // toolbar.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .width(524.dp)
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .padding(top = 80.dp)
                            .fillMaxWidth(),
                    ) {
                        // The recording widget renders from recordViewModel and is tagged with the
                        // "voiceManagePage" source.
                        VoiceRecordUi(
                            model = recordViewModel,
                            modifier = Modifier.fillMaxWidth(),
                            frogSource = "voiceManagePage"
                        )

                        // The bottom bar is composed only while the state is
                        // VoiceRecordUiStateRecording. onSave opens the saving dialog only when
                        // saveVoice() returns true, and RecordingFinished later hides that dialog.
                        if (state is VoiceRecordUiState.VoiceRecordUiStateRecording) {
                            VoiceManageBottomBar(
                                isLoading = loading,
                                onReRecord = {
                                    loading = true
                                    recordViewModel.retryRecording()
                                },
                                onSave = {
                                    if (recordViewModel.saveVoice()) {
                                        showLoadingDialog(
                                            true, getString(StringResources.voice_collect_saving)
                                        )
                                    }
                                }
                            )
                        }
                    }

                    Spacer(modifier = Modifier.weight(1f))

                    Text(
                        text = stringResource(StringResources.voice_manage_record_title),
                        fontSize = 12.sp,
                        color = ColorPalette.titleColor(),
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = stringResource(StringResources.voice_manage_record_desc),
                        modifier = Modifier.padding(top = 8.dp, bottom = 48.dp),
                        fontSize = 12.sp,
                        color = ColorPalette.descColor(),
                        lineHeight = 18.sp,
                    )
                }
            }
        }
    }

    /**
     * A plain full-size white backdrop for the page.
     */
    @Composable
    fun Background() {
        Box(modifier = Modifier.fillMaxSize().background(Color.White))
    }

    /**
     * Builds the action row from isLoading. When isLoading is false, it shows only the re-record
     * button in normal colours. After re-record is tapped, `loading` becomes true. The re-record
     * button then turns grey but stays clickable, and a confirm button that calls onSave appears
     * 16dp to its right.
     */
    @Composable
    fun VoiceManageBottomBar(
        isLoading: Boolean,
        onReRecord: () -> Unit,
        onSave: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .padding(top = 60.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(StringResources.voice_collect_re_record),
                modifier = Modifier
                    .size(164.dp, 48.dp)
                    .background(
                        color = if (isLoading) Color(0xFFF3F3F3) else ColorPalette.buttonBackground(),
                        shape = AppShapes.buttonShape()
                    )
                    .clickable { onReRecord() }
                    .wrapContentCenter(),
                color = if (isLoading) Color(0xCC191919) else ColorPalette.actionTextColor(),
                fontSize = 16.sp
            )
            // The confirm button exists only while isLoading is true, so it is hidden again once a
            // save success clears `loading`.
            if (isLoading) {
                Text(
                    text = stringResource(StringResources.voice_manage_confirm),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(164.dp, 48.dp)
                        .background(
                            color = ColorPalette.buttonBackground(),
                            shape = AppShapes.buttonShape()
                        )
                        .clickable { onSave() }
                        .wrapContentCenter(),
                    fontSize = 16.sp,
                    color = ColorPalette.actionTextColor()
                )
            }
        }
    }
}
