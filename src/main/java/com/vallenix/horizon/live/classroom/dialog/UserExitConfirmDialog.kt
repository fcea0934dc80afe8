/*
 * Shows a leave-class confirmation built on CommonIpTeacherDialog. The companion's show puts the
 * title, message, both button labels and a teacher drawable into a bundle under string keys. It
 * opens the dialog through FragmentUtils and casts the result back to this type. Then it wires the
 * buttons: continuing to study adds no action, and leaving runs the caller's callback.
 */
package com.vallenix.horizon.live.classroom.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.horizon.R

class UserExitConfirmDialog : CommonIpTeacherDialog() {
    companion object {
        /**
         * @param activity context
         * @param onNegativeButtonClick 点离开教室按钮的监听
         *
         */
        fun show(activity: FragmentActivity, onNegativeButtonClick: () -> Unit) {
            (FragmentUtils.showFragment(
                activity,
                UserExitConfirmDialog::class.java,
                bundleOf(
                    "key_dialog_title" to activity.getString(R.string.horizon_live_leave_class_confirm_dialog_title),
                    "key_dialog_message" to activity.getString(R.string.horizon_live_leave_class_confirm_dialog_desc),
                    "key_dialog_positive_button_text" to activity.getString(R.string.horizon_live_continue_study),
                    "key_dialog_negative_button_text" to activity.getString(R.string.horizon_live_leave_room),
                    "key_dialog_teacher_drawable" to R.drawable.horizon_live_teacher_dialog_back,
                )
            ) as UserExitConfirmDialog).apply {
                // The continue-studying button gets an empty handler, so it triggers no extra
                // action here.
                setOnPositiveClick {
                    // 无需额外处理
                }
                // Only the leave-room button runs the caller's lambda.
                setOnNegativeClick(onNegativeButtonClick)
            }
        }
    }

}
