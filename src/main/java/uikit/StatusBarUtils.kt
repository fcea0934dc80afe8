/*
 * Sets status bar layout, colour and icon shade through window flags and decor view system UI
 * flags; each change ORs in or masks out its own bit and keeps the rest.
 */
package uikit

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Status bar helpers of the web container.
 */
object StatusBarUtils {

    /**
     * Lets the content lay out under the status bar (immersive layout); the page then pads itself.
     */
    @JvmStatic
    fun setImmersiveLayout(activity: Activity, decorView: View) {
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            // LAYOUT_STABLE keeps insets steady when bars show or hide; LAYOUT_FULLSCREEN draws
            // content under the status bar.
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Draws the status bar transparent over the content.
     */
    @JvmStatic
    fun setTransparentStatusBar(window: Window) {
        // Translucent status must be cleared and bar backgrounds drawn by the window, or
        // statusBarColor has no effect.
        @Suppress("DEPRECATION")
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Dark status bar text (icons) when [dark], light otherwise.
     */
    @JvmStatic
    fun setStatusBarDarkText(activity: Activity, decorView: View, dark: Boolean) {
        @Suppress("DEPRECATION")
        val flags = decorView.systemUiVisibility
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = if (dark) {
            // LIGHT_STATUS_BAR asks for dark icons on a light bar, which is why dark sets it.
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // inv() clears only that bit, so other flags, such as those from setImmersiveLayout,
            // stay.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Makes the status bar text white; true when the window now shows it so.
     */
    @JvmStatic
    fun isStatusBarLight(window: Window): Boolean {
        // A window whose context is not an Activity returns false with nothing changed.
        setStatusBarDarkText(window.context as? Activity ?: return false, window.decorView, false)
        @Suppress("DEPRECATION")
        return window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == 0
    }

    /**
     * Makes the status bar text dark; true when the window now shows it so.
     */
    @JvmStatic
    fun isStatusBarDark(window: Window): Boolean {
        setStatusBarDarkText(window.context as? Activity ?: return false, window.decorView, true)
        @Suppress("DEPRECATION")
        return window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
    }
}
