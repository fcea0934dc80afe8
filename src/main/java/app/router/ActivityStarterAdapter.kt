/*
 * Adapts an Activity to ActivityStarter by forwarding startActivityForResult2 to
 * startActivityForResult.
 */
package app.router

import android.app.Activity
import android.content.Intent

class ActivityStarterAdapter(val activity: Activity) : ActivityStarter {
    override fun startActivityForResult2(intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }
}
