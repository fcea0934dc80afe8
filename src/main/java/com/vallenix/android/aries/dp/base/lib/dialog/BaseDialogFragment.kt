/*
 * Builds its Dialog through the abstract createDialog, clears the window background, and then
 * calls the onDialogReady hook. It clears the dismissed flag when the dialog or view is created
 * and sets it again when the view is destroyed. On each dismissal it runs dismissCallback, and it
 * can post an integer result through the fragment result API under resultKey.
 */
package com.vallenix.android.aries.dp.base.lib.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

abstract class BaseDialogFragment : DialogFragment() {

    companion object {
        const val DIALOG_RESULT = "dialogResult"
    }

    protected var dismissed = true
    open fun isDialogCancelable(): Boolean = true
    protected var dismissCallback: (() -> Unit) = { }
    /**
     * Defaults to the runtime class name, so different subclasses post under different keys unless
     * this is overridden.
     */
    open val resultKey: String get() = javaClass.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isDialogCancelable is read only here, once per onCreate.
        setCancelable(isDialogCancelable())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(savedInstanceState)
        // The transparent window background leaves only the dialog's content drawn, and the call
        // is skipped if there is no window.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        onDialogReady(dialog)
        dismissed = false
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissed = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after super has handled the dismissal.
        dismissCallback.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissed = false
    }

    abstract fun createDialog(savedInstanceState: Bundle?): Dialog

    open fun onDialogReady(dialog: Dialog) {}

    /**
     * Posts the result before dismissing. A listener for resultKey reads the value with
     * getInt(DIALOG_RESULT).
     */
    fun dismissWithResult(dialogResult: Int) {
        sendResult(dialogResult)
        dismiss()
    }

    fun sendResult(dialogResult: Int) {
        setFragmentResult(resultKey, Bundle().apply { putInt(DIALOG_RESULT, dialogResult) })
    }

}
