package app.ui

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast for a string resource id.
 */
object ToastHelper {
    @JvmStatic
    fun showToast(context: Context, textRes: Int) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show()
    }
}
