/*
 * Shows one CommonIpTeacherDialog for the server's warning. The dialog can't be cancelled, so the
 * user must pick a button. The negative button asks the view model to record again and tags the
 * request with AdultVoicePopup.
 */
package com.vallenix.horizon.voice_record

import androidx.fragment.app.FragmentActivity
import com.vallenix.horizon.base.dialog.CommonIpTeacherDialog
import com.vallenix.horizon.voice_record.repository.AdultVoiceWarningData
import com.vallenix.horizon.R.drawable as DrawableResources
import com.vallenix.horizon.R.string as StringResources

/**
 * The warning after a save whose voice the server took for an adult's. The voice is already saved:
 * the positive choice keeps it (onSaveSuccess), the other records again.
 */
object VoiceWarningDialogs {
    fun show(
        host: FragmentActivity,
        warningData: AdultVoiceWarningData,
        viewModel: VoiceRecordViewModel,
        positiveText: String,
        onSaveSuccess: () -> Unit
    ) {
        // The message lists each reason and then the tip text, one per line: reasons a and b with
        // tip t give three lines, a, b, t.
        CommonIpTeacherDialog.show(
            activity = host,
            title = host.getString(StringResources.voice_record_adult_voice_warning_title),
            teacherDrawable = DrawableResources.teacher_dialog_voice_record_fail,
            message = (warningData.failReasons + warningData.tipText).joinToString("\n"),
            positiveButtonText = positiveText,
            negativeButtonText = host.getString(StringResources.voice_collect_re_record),
            cancelable = false,
            onPositive = onSaveSuccess,
            onNegative = { viewModel.retryRecording("AdultVoicePopup") }
        )
    }
}
