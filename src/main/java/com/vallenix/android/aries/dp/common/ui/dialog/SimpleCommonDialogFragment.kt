/*
 * Argument-driven common dialog using another layout, which must still fit the alert binding.
 */
package com.vallenix.android.aries.dp.common.ui.dialog

import com.vallenix.horizon.R.layout as Layouts

open class SimpleCommonDialogFragment : CommonDialogFragment() {

    override fun getLayoutRes(): Int {
        return Layouts.dp_common_ui_base_simple_dialog_alert
    }
}
