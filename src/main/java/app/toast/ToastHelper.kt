package app.toast

import android.content.Context
import android.view.Gravity

import com.vallenix.android.aries.dp.base.lib.supertoasts.SuperToast

import com.vallenix.horizon.R.drawable as Drawables
import com.vallenix.horizon.base.extensions.application

/**
 *
 * @description Toast 的封装
 */
object ToastHelper {
    // For callers that reach the helper through a singleton accessor
    val instance: ToastHelper get() = this

    /**
     * Passing icon 0 means no icon resource is given. Every toast from here replaces any toast
     * already on screen.
     */
    fun showToast(context: Context, text: String, icon: Int = 0, duration: Int = 2000) {
        // 清除掉旧的 Toast 使得新 Toast 能够及时显示
        SuperToast.cancelAll()

        // 使用新的 Toast，在未设置外观的情形下使用 SuperToast 库默认的外观
        val toast = SuperToast.make(context, text, icon, duration)
        // Toasts are always centred with no offset.
        toast.setPosition(Gravity.CENTER, 0, 0)
        toast.isShowing = true
        toast.show()
    }

    fun showNeutral(context: Context, text: String) {
        // This is the same as the other helpers but without an icon.
        showToast(context, text, duration = 2000)
    }

    fun showError(context: Context, text: String) {
        showToast(context, text, Drawables.dp_base_lib_icon_toast_wrong, 2000)
    }

    fun showSuccess(context: Context, text: String) {
        showToast(context, text, Drawables.dp_base_lib_icon_toast_right, 2000)
    }

    fun showWarning(context: Context, text: String) {
        showToast(context, text, Drawables.dp_base_lib_icon_toast_wrong, 2000)
    }

    fun show(context: Context, text: String) {
        showNeutral(context, text)
    }

    // Shown on the application context, for callers without one at hand
    fun show(text: String) {
        showNeutral(application, text)
    }
}
