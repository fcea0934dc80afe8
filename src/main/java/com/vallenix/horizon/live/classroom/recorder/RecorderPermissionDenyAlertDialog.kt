package com.vallenix.horizon.live.classroom.recorder

import com.vallenix.horizon.base.ui.PermissionDenyAlertDialog

/**
 * 麦克风异常提示框
 */
class RecorderPermissionDenyAlertDialog : PermissionDenyAlertDialog() {

    override val title: String get() = "麦克风异常"

    override val message: String get() = "麦克风出现异常，请退出后重进"

    /**
     * Null positive text, so exit is the only labelled action.
     */
    override val positiveText: String? get() = null

    override val negativeText: String get() = "退出教室"
}
