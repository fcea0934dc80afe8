/*
 * Wraps InputMethodManager for showing or hiding the keyboard on a given view.
 */
package com.vallenix.horizon.base.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for one view.
 */
object KeyboardUtils {

    fun showKeyboard(context: Context, view: View) {
        // Focuses first, because the input method shows only for the focused view.
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Uses the view's window token; when the view is detached, the token is null and nothing is
     * hidden.
     */
    fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
