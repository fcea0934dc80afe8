/*
 * Toast.makeText needs a thread with a Looper, normally the main thread.
 */
package notice

import android.content.Context
import android.widget.Toast

/**
 * Short notices for developers, shown as a toast.
 */
object NoticeHelper {
    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
