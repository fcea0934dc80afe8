package uikit

import android.app.Activity
import android.view.View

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
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
