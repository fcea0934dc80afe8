/*
 * Two hooks the activity calls itself, rather than lifecycle callbacks: beforeCreate once from its
 * creation, and afterResume from every resume.
 */
package lifecycle

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * What the screens that don't extend the aries or compose base activities do around their own
 * creation and resume, so that they behave like the rest of the app: locked to sensor landscape
 * from creation, and full screen (system bars hidden, brought back by a swipe) after every resume,
 * because the bars come back while the activity is left.
 */
object ActivityLifecycleHelper {
    fun beforeCreate(activity: Activity) {
        // Sensor landscape allows either landscape side as the device rotates, but never portrait.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    fun afterResume(activity: Activity) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // Set before hide so this hide already uses it: a swipe shows the bars for a while,
            // and they hide again on their own.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}
