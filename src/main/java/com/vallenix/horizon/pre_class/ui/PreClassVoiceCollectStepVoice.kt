/*
 * Renders the voice-recording step of the pre-class voice collection flow and turns the recorder's
 * one-shot events into dialogs or step advancement. The composable reads VoiceRecordViewModel's UI
 * state to lay out the recorder, and while recording it also shows re-record and next-step
 * buttons. A LaunchedEffect feeds the events flow into VoiceCollectEventCollector, which hands
 * each event to handleVoiceCollectEvent. Saving shows a non-cancelable loading dialog that is
 * dismissed when RecordingFinished arrives; the step then advances, shows a failure dialog chosen
 * from PreClassVoiceSubmitResult, or shows an adult-voice warning. Every dialog needs a
 * FragmentActivity host.
 */
package com.vallenix.horizon.pre_class.ui

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.vallenix.android.aries.dp.base.lib.utils.FragmentLauncher
import com.vallenix.horizon.base.compose.AppShapes
import com.vallenix.horizon.base.compose.ColorPalette
import com.vallenix.horizon.base.dialog.CommonIpTeacherDialog
import com.vallenix.horizon.base.ui.CommonLoadingDialogFragment
import com.vallenix.horizon.pre_class.PreClassVoiceCollectStep
import com.vallenix.horizon.pre_class.PreClassVoiceCollectViewModel
import com.vallenix.horizon.pre_class.PreClassVoiceSubmitResult
import com.vallenix.horizon.voice_record.QualityCheckFailDialog
import com.vallenix.horizon.voice_record.VoiceRecordEvent
import com.vallenix.horizon.voice_record.UploadWarning
import com.vallenix.horizon.voice_record.VoiceRecordUi
import com.vallenix.horizon.voice_record.VoiceRecordUiState
import com.vallenix.horizon.voice_record.FailReason
import com.vallenix.horizon.voice_record.VoiceRecordViewModel
import com.vallenix.horizon.voice_record.VoiceWarningDialogs

import kotlinx.coroutines.flow.FlowCollector

import app.compose.modifiers.wrapContentCenter
import com.vallenix.horizon.R

@Composable
fun PreClassVoiceCollectStepVoice(viewModel: PreClassVoiceCollectViewModel) {
    // Obtained through the Compose viewModel() helper, so the recorder keeps its state across
    // recompositions while the same ViewModelStoreOwner is in scope.
    val voiceRecordViewModel: VoiceRecordViewModel =
        viewModel()
    // Collection stops while the lifecycle is below STARTED, so the layout reflects the latest
    // state once the screen is visible again.
    val recordUiStateFlow = voiceRecordViewModel.uiStateFlow.collectAsStateWithLifecycle()
    val activity = LocalActivity.current
    // Keyed on Unit, so collection starts once when this composable enters composition and is
    // cancelled when it leaves. The collector keeps the activity and view models captured at that
    // first composition.
    LaunchedEffect(Unit) {
        voiceRecordViewModel.events.collect(VoiceCollectEventCollector(activity, viewModel, voiceRecordViewModel))
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // A single recording check drives both the recorder's top padding (184 dp while recording,
        // 156 dp otherwise) and whether the button row is shown at all.
        val isRecording = recordUiStateFlow.value is VoiceRecordUiState.VoiceRecordUiStateRecording
        VoiceRecordUi(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = if (isRecording) 184.dp else 156.dp),
            model = voiceRecordViewModel,
            frogSource = "voiceRecordPage",
        )
        if (isRecording) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 40.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.voice_collect_re_record),
                    color = Color(0xCC191919),
                    fontSize = 16.sp,
                    modifier =
                        Modifier
                            .size(164.dp, 48.dp)
                            .background(
                                color = Color(0xFFF3F3F3),
                                shape = AppShapes.buttonShape()
                            )
                            .clickable {
                                // Asks the recorder view model to restart; unlike the dialog paths
                                // below, no reason string is passed here.
                                voiceRecordViewModel.retryRecording()
                            }
                            .wrapContentCenter()
                )
                Text(
                    text = stringResource(id = R.string.pre_class_voice_collect_next_step),
                    color = ColorPalette.primaryButtonTextColor(),
                    fontSize = 16.sp,
                    modifier =
                        Modifier
                            .padding(start = 16.dp)
                            .size(164.dp, 48.dp)
                            .background(
                                color = ColorPalette.primaryButtonBackgroundColor(),
                                shape = AppShapes.buttonShape()
                            )
                            .clickable {
                                // Already-selected audio advances at once without saving.
                                // Otherwise a save starts, and the loading dialog appears only
                                // when saveVoice returns true; the RecordingFinished event later
                                // dismisses that dialog.
                                if (voiceRecordViewModel.isCurrentAudioSelected()) {
                                    viewModel.advanceStep(PreClassVoiceCollectStep.Voice)
                                } else {
                                    val showed =
                                        voiceRecordViewModel.saveVoice()
                                    if (showed) {
                                        // If the local activity is null or is not a
                                        // FragmentActivity, showSavingDialog returns without
                                        // showing anything.
                                        showSavingDialog(true, activity)
                                    }
                                }
                            }
                            .wrapContentCenter()
                )
            }
        }
    }
}

/**
 * Adapts the recorder's event flow to a FlowCollector so LaunchedEffect can pass it straight to
 * collect; it holds the activity and both view models for as long as collection runs.
 */
internal class VoiceCollectEventCollector(
    private val activity: Activity?,
    private val viewModel: PreClassVoiceCollectViewModel,
    private val voiceRecordViewModel: VoiceRecordViewModel,
) : FlowCollector<VoiceRecordEvent> {
    /**
     * Events arrive one at a time. Each is handled synchronously by showing a dialog or calling a
     * view model, so emit returns without suspending.
     */
    override suspend fun emit(value: VoiceRecordEvent) {
        handleVoiceCollectEvent(
            event = value,
            activity = activity,
            viewModel = viewModel,
            voiceRecordViewModel = voiceRecordViewModel,
        )
    }
}

private fun handleVoiceCollectEvent(
    event: VoiceRecordEvent,
    activity: Activity?,
    viewModel: PreClassVoiceCollectViewModel,
    voiceRecordViewModel: VoiceRecordViewModel,
) {
    // When the host is not a FragmentActivity, every event is ignored, RecordingFinished included,
    // and nothing advances.
    val fragmentActivity = activity as? FragmentActivity ?: return
    when (event) {
        // The positive button moves on past the failed start. No onNegative callback is passed
        // here, unlike PlayFailed.
        VoiceRecordEvent.StartRecordingFailed -> {
            CommonIpTeacherDialog.show(
                activity = fragmentActivity,
                title = fragmentActivity.getString(
                    R.string.pre_class_voice_collect_start_recording_fail_title
                ),
                message = fragmentActivity.getString(
                    R.string.pre_class_voice_collect_start_recording_fail_desc
                ),
                teacherDrawable = R.drawable.teacher_dialog_voice_record_fail,
                positiveButtonText = fragmentActivity.getString(R.string.pre_class_voice_collect_next_step),
                negativeButtonText = fragmentActivity.getString(R.string.pre_class_voice_collect_retry),
                cancelable = false,
                onPositive = {
                    viewModel.advanceStep(PreClassVoiceCollectStep.Voice)
                },
            )
        }

        // Direct submit follows the same selected-or-save rule as the next-step button, while
        // re-record passes the reason "others".
        VoiceRecordEvent.PlayFailed -> {
            CommonIpTeacherDialog.show(
                activity = fragmentActivity,
                title = fragmentActivity.getString(
                    R.string.pre_class_voice_collect_play_fail_title
                ),
                message = fragmentActivity.getString(
                    R.string.pre_class_voice_collect_play_fail_desc
                ),
                teacherDrawable = R.drawable.teacher_dialog_voice_record_fail,
                positiveButtonText = fragmentActivity.getString(R.string.pre_class_voice_collect_direct_submit),
                negativeButtonText = fragmentActivity.getString(R.string.voice_collect_re_record),
                cancelable = false,
                onPositive = {
                    if (voiceRecordViewModel.isCurrentAudioSelected()) {
                        viewModel.advanceStep(PreClassVoiceCollectStep.Voice)
                    } else {
                        val showed =
                            voiceRecordViewModel.saveVoice()
                        if (showed) {
                            showSavingDialog(true, fragmentActivity)
                        }
                    }
                },
                onNegative = {
                    voiceRecordViewModel.retryRecording("others")
                }
            )
        }

        is VoiceRecordEvent.RecordingFinished -> {
            // The saving dialog is dismissed first on every RecordingFinished, even if it was
            // never shown, because dismissal is keyed only on the fragment class.
            showSavingDialog(false, fragmentActivity)
            // Upload failure takes priority over any warning, and a warning takes priority over
            // advancing. For example, isUploaded false with a warning present shows only the
            // failure dialog.
            if (event.isUploaded.not()) {
                showVoiceCollectFailDialog(
                    result = event.failReason,
                    viewModel = viewModel,
                    activity = fragmentActivity,
                    onReportQualityCheckPopup = voiceRecordViewModel::retryRecording,
                )
                return
            }
            // The warning is checked only after a successful upload.
            val checkResult = event.warning
            if (checkResult != null) {
                showAdultVoiceWarning(
                    userCheckResult = checkResult,
                    activity = fragmentActivity,
                    voiceRecordViewModel = voiceRecordViewModel,
                    onContinue = {
                        viewModel.advanceStep(PreClassVoiceCollectStep.Voice)
                    }
                )
                return
            }
            // An upload with no warning moves straight to the next step.
            viewModel.advanceStep(PreClassVoiceCollectStep.Voice)
        }
    }
}

/**
 * Passes the fail reason through viewModel.handleFailure and shows one dialog for each resulting
 * case. The re-record callback gets the reason "QualityCheckPopup" from the quality-check dialog
 * and "others" from the teacher dialogs.
 */
private fun showVoiceCollectFailDialog(
    result: FailReason?,
    viewModel: PreClassVoiceCollectViewModel,
    activity: FragmentActivity,
    onReportQualityCheckPopup: (type: String) -> Unit,
) {
    // This when is used as a statement with no else, so a result type not listed here would show
    // nothing.
    when (val failure = viewModel.handleFailure(result)) {
        is PreClassVoiceSubmitResult.QualityCheckFailed -> {
            // Only the quality-check dialog gets the failure's detailed reason, and it offers
            // re-recording only, with no next-step path.
            QualityCheckFailDialog.show(
                activity = activity,
                qualityCheckFailData = failure.reason,
                onReRecord = { onReportQualityCheckPopup.invoke("QualityCheckPopup") },
            )
        }

        // The positive button still advances without audio, so a quality-check failure does not
        // block the flow.
        PreClassVoiceSubmitResult.QualityCheckNoAudio -> {
            CommonIpTeacherDialog.show(
                activity = activity,
                title = activity.getString(
                    R.string.voice_record_quality_check_fail_title
                ),
                message = activity.getString(
                    R.string.pre_class_voice_collect_quality_check_fail_desc
                ),
                teacherDrawable = R.drawable.teacher_dialog_voice_record_fail,
                positiveButtonText = activity.getString(R.string.pre_class_voice_collect_next_step),
                negativeButtonText = activity.getString(R.string.voice_collect_re_record),
                cancelable = false,
                onPositive = {
                    viewModel.advanceStep(PreClassVoiceCollectStep.Voice)
                },
                onNegative = {
                    onReportQualityCheckPopup.invoke("others")
                }
            )
        }

        // A failed save also offers advancing or re-recording; it is handled like the no-audio
        // case but uses the save-failure texts.
        PreClassVoiceSubmitResult.SaveFailed -> {
            CommonIpTeacherDialog.show(
                activity = activity,
                title = activity.getString(R.string.voice_record_save_fail_title),
                message = activity.getString(
                    R.string.pre_class_voice_collect_save_fail_desc
                ),
                teacherDrawable = R.drawable.teacher_dialog_voice_record_fail,
                positiveButtonText = activity.getString(R.string.pre_class_voice_collect_next_step),
                negativeButtonText = activity.getString(R.string.voice_collect_re_record),
                cancelable = false,
                onPositive = {
                    viewModel.advanceStep(PreClassVoiceCollectStep.Voice)
                },
                onNegative = {
                    onReportQualityCheckPopup.invoke("others")
                }
            )
        }
    }
}

/**
 * Only AdultVoiceWarning is handled. onContinue runs as onSaveSuccess, so advancing depends on
 * VoiceWarningDialogs reporting a successful save.
 */
private fun showAdultVoiceWarning(
    userCheckResult: UploadWarning,
    activity: FragmentActivity,
    voiceRecordViewModel: VoiceRecordViewModel,
    onContinue: () -> Unit,
) {
    when (userCheckResult) {
        is UploadWarning.AdultVoiceWarning -> {
            val confidence = userCheckResult.data
            VoiceWarningDialogs.show(
                host = activity,
                warningData = confidence,
                viewModel = voiceRecordViewModel,
                positiveText = activity.getString(R.string.pre_class_voice_collect_next_step),
                onSaveSuccess = onContinue,
            )
        }
    }
}

/**
 * With true, launches the loading dialog fragment with the saving text and cancelable set to false
 * through bundle keys. With false, dismisses whichever instance of that fragment class is showing.
 */
private fun showSavingDialog(show: Boolean, activity: Activity?) {
    // Shadows the nullable parameter, so the code below works only with a FragmentActivity; any
    // other host makes both showing and dismissing do nothing.
    val activity = activity as? FragmentActivity ?: return
    if (show) {
        FragmentLauncher.show(
            activity,
            CommonLoadingDialogFragment::class.java,
            bundleOf(
                "loadingText" to activity.getString(R.string.voice_collect_saving),
                "cancelable" to false
            )
        )
    } else {
        FragmentLauncher.dismiss(
            activity,
            CommonLoadingDialogFragment::class.java,
        )
    }
}
