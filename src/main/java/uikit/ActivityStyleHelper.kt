/*
 * Runs the two StatusBarUtils steps in order: transparency first, then text colour on the decor
 * view.
 */
package uikit

import android.app.Activity

/**
 * Applies the web screens' window style: a transparent status bar over the page, with dark text
 * when [darkText].
 */
object ActivityStyleHelper {

    fun apply(activity: Activity, darkText: Boolean) {
        StatusBarUtils.setTransparentStatusBar(activity.window)
        StatusBarUtils.setStatusBarDarkText(activity, activity.window.decorView, darkText)
    }
}
