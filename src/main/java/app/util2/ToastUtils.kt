/*
 * Shows short toasts and converts pixels to dp from display metrics, which getDisplayMetrics reads
 * through the getWindowManager extension; that extension casts the context to Activity, so
 * getDisplayMetrics and pxToDp throw ClassCastException for other contexts.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast

object ToastUtils   {

    @JvmStatic
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        context.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics)
        return displayMetrics
    }

    fun Context.getWindowManager(): WindowManager {
        return (this as Activity).getWindowManager()
    }


    /**
     * 数值除以屏幕密度
     */
    fun pxToDp(act: Context, px: Int): Int {
        val displayMetrics = getDisplayMetrics(act)
        // Truncates toward zero: 100 px at density 2.625 is 38.09, returned as 38.
        return (px / displayMetrics.density).toInt()
    }

}
