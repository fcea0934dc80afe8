/*
 * Supplies the microphone-failure title and message, plus an exit-classroom negative label, to the
 * base permission-deny dialog; no positive label is given.
 */
package com.vallenix.horizon.live.classroom.recorder

import com.vallenix.horizon.base.ui.PermissionDenyAlertDialog

/**
 * 麦克风异常提示框
 */
class RecorderPermissionDenyAlertDialog : PermissionDenyAlertDialog() {

    override fun getTitle(): String = "麦克风异常"

    override fun getMessage(): String = "麦克风出现异常，请退出后重进"

    override fun getPositiveText(): String? = null

    override fun getNegativeText(): String = "退出教室"
}
