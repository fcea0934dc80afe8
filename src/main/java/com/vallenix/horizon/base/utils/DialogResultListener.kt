package com.vallenix.horizon.base.utils

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment

/**
 * Passes a dialog's integer result to callback and ignores results whose request key differs from
 * dialog.resultKey. Both dialog and callback must be assigned before any result arrives, or
 * reading them throws. A missing dialogResult entry reads as 0.
 */
class DialogResultListener : FragmentResultListener {

    lateinit var dialog: BaseDialogFragment
    lateinit var callback: (Int) -> Unit

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == dialog.resultKey) {
            callback.invoke(
                result.getInt("dialogResult")
            )
        }
    }
}
