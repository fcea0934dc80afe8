/*
 * Shows a full-screen translucent progress dialog that cannot be cancelled. Its message text comes
 * from the fragment arguments, or from a default loading string when none is given.
 */
package com.bramenia.android.vgo.basewebapi.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.bridge.IdResources
import com.vallenix.horizon.R.layout as LayoutResources
import com.vallenix.horizon.R.string as StringResources
import app.ui.common.WindowHelper

class LoadingDialogFragment : DialogFragment() {
    companion object

    val message: String
        get() {
            // Falls back to the default loading string when there are no arguments or no "message"
            // entry. It is read each time the dialog is built.
            return arguments?.getString("message") ?: getString(StringResources.vgo_basewebapi_loading)
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar)
        // Inflated with no parent; setContentView then attaches the view as the dialog's entire
        // content.
        val view = LayoutInflater.from(activity).inflate(LayoutResources.vgo_basewebapi_view_solar_progress_dialog, null)
        dialog.setContentView(view)
        // Set inside onCreateDialog, so back presses and outside touches cannot dismiss the
        // dialog; only code can close it.
        isCancelable = false
        val textView = view.findViewById<View>(IdResources.tv_dialog_msg) as TextView
        textView.text = message
        WindowHelper.setupDialog(dialog, view, false)
        return dialog
    }
}
