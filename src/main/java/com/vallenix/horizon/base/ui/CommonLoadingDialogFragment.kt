/*
 * Configured only through its arguments Bundle. A missing Bundle or key gives an empty message and
 * a cancelable dialog, since both overrides fall back to defaults.
 */
package com.vallenix.horizon.base.ui

import com.vallenix.android.aries.dp.common.ui.dialog.LoadingWhiteDialogFragment

/**
 * The loading dialog the screens show while they save or upload. The text under the icon comes
 * from the "loadingText" argument (none: the icon alone); "cancelable" false keeps back from
 * closing it.
 */
class CommonLoadingDialogFragment : LoadingWhiteDialogFragment() {

    override fun getMessage(): String = arguments?.getString("loadingText").orEmpty()

    override fun isDialogCancelable(): Boolean = arguments?.getBoolean("cancelable", true) ?: true
}
