/*
 * Implements TipDisplayer by showing the given string resource as a toast through ToastHelper.
 */
package app.bridge2

import android.content.Context
import app.ui.ToastHelper

class AppLauncherImpl : TipDisplayer {
    override fun showTip(context: Context, resId: Int) {
        ToastHelper.showToast(context, resId)
    }
}
