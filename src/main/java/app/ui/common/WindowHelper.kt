/*
 * Prepares dialog windows for full-screen use. setupDialog sets fitsSystemWindows on the content
 * and passes the dialog's window to setupWindow. setupWindow clears the background, fills the
 * screen and then applies the immersive flags. A null window is skipped at each step.
 */
package app.ui.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Window setup shared by the full-screen dialogs: transparent, edge to edge, system bars hidden.
 */
object WindowHelper {

    @JvmStatic
    fun applyImmersiveStyle(window: Window?) {
        window ?: return
        // The layout flags let content draw behind the bars, and in sticky immersive mode a swipe
        // shows the bars only briefly before they hide again.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    @JvmStatic
    fun setupWindow(window: Window?) {
        window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        applyImmersiveStyle(window)
    }

    @JvmStatic
    fun setupDialog(dialog: Dialog, contentView: View, fitsSystemWindows: Boolean) {
        contentView.fitsSystemWindows = fitsSystemWindows
        setupWindow(dialog.window)
    }

    /**
     * Without root insets the answer is false. A navigation bar that is visible but has no bottom
     * inset, such as one on the side, also counts as none.
     */
    @JvmStatic
    fun hasNavigationBar(decorView: View): Boolean {
        val insets = ViewCompat.getRootWindowInsets(decorView) ?: return false
        return insets.isVisible(WindowInsetsCompat.Type.navigationBars()) &&
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
    }
}
