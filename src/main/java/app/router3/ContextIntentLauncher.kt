/*
 * Starts activities from any Context: an Activity starts for a result with the given request code,
 * while any other context starts plainly, dropping the code and any result.
 */
package app.router3

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.router.ActivityStarter

class ContextIntentLauncher(private val context: Context) : ActivityStarter {
    override fun startActivityForResult2(intent: Intent, requestCode: Int) {
        if (this.context is Activity) {
            this.context.startActivityForResult(intent, requestCode)
        } else {
            this.context.startActivity(intent)
        }
    }
}
